/*
 * Each control is filled from AppSettings in onCreate and then writes its value back on every
 * change, so the screen has no save step. Initial values are set before each listener is attached,
 * so filling the screen saves nothing. The excluded apps come from ExceptionDatabase. The list is
 * rebuilt from the database after every insert or delete, which keeps row positions matching the
 * exceptions field.
 */
package com.milalio.wavescreenlock.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.ads.AdHelper;
import com.ads.TutorialActivity;
import com.milalio.wavescreenlock.R;
import com.milalio.wavescreenlock.common.AppSettings;
import com.milalio.wavescreenlock.common.ExceptionDatabase;
import com.milalio.wavescreenlock.model.ExcludedApp;
import com.milalio.wavescreenlock.service.WaveLockService;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen: edits what WaveLockService reads when it starts, and the excluded apps. Leaving
 * the screen restarts the service while it is enabled, so the changes take effect.
 */
public class MainActivity extends ActionBarActivity {

	/** Set while this screen exists; ServiceActionReceiver reads it. */
	public static Context context;

	/**
	 * Rebuilt by showExceptions together with exceptions, so a row position in this list indexes
	 * that array.
	 */
	private ListView exceptionList;
	private ArrayList<ExcludedApp> exceptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;

		// The interstitial shows at most once a day, and never with a licence.
		if (!AppSettings.checkLicence(this) && !AppSettings.isAdShownToday()) {
			// Marking the ad as shown right after showing it means a recreated screen on the same
			// day skips it.
			AdHelper.showIntreistal(this);
			AppSettings.markAdShown();
		}

		bindCheckBoxes();
		bindMode();
		bindNumber((EditText) findViewById(R.id.et_number_of_waves), AppSettings.getNumberOfWaves(), true);
		bindNumber((EditText) findViewById(R.id.et_wave_reset_time), AppSettings.getWaveResetTime(), false);
		bindThreshold();
		bindExceptions();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The service reads its settings only when it starts.
		if (AppSettings.isEnabled()) {
			Intent intent = new Intent(getApplicationContext(), WaveLockService.class);
			// Stopping first matters because startService on a running service does not recreate
			// it, so the new settings would not be picked up.
			stopService(intent);
			startService(intent);
		}
	}

	@Override
	protected void onDestroy() {
		// Clearing the static field stops it from holding a destroyed activity.
		context = null;
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_help:
				startActivity(new Intent(this, HelpActivity.class));
				return true;
			case R.id.action_tutorial:
				startActivity(new Intent(this, TutorialActivity.class));
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void bindCheckBoxes() {
		CheckBox notification = (CheckBox) findViewById(R.id.cb_notification);
		// The box is checked before its listener is attached, so this initial value is not saved
		// back.
		notification.setChecked(AppSettings.isNotificationEnabled());
		notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				AppSettings.saveNotificationEnabled(checked);
			}
		});
		CheckBox pauseDuringCall = (CheckBox) findViewById(R.id.cb_pause_during_call);
		pauseDuringCall.setChecked(AppSettings.isPauseDuringCallEnabled());
		pauseDuringCall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				AppSettings.savePauseDuringCallEnabled(checked);
			}
		});
		CheckBox dontLock = (CheckBox) findViewById(R.id.cb_dont_lock);
		dontLock.setChecked(AppSettings.isDontLockEnabled());
		dontLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				AppSettings.saveDontLockEnabled(checked);
			}
		});
	}

	private void bindMode() {
		RadioGroup mode = (RadioGroup) findViewById(R.id.rg_mode);
		// Multi wave is tested before flip cover, and normal is the default when neither flag is
		// set, whatever the normal flag holds.
		if (AppSettings.isMultiWaveModeActive()) {
			mode.check(R.id.rb_multi_wave);
		} else if (AppSettings.isFlipCoverModeActive()) {
			mode.check(R.id.rb_flip_cover);
		} else {
			mode.check(R.id.rb_normal);
		}
		mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// All three flags are written on every change, so at most one of them is true
				// afterwards.
				AppSettings.saveNormalModeActive(checkedId == R.id.rb_normal);
				AppSettings.saveMultiWaveModeActive(checkedId == R.id.rb_multi_wave);
				AppSettings.saveFlipCoverModeActive(checkedId == R.id.rb_flip_cover);
			}
		});
	}

	/**
	 * The save methods parse the Editable and throw on empty text, so an empty field is reported
	 * on the field and not saved.
	 */
	private void bindNumber(final EditText field, int value, final boolean numberOfWaves) {
		// The text is set before the watcher is added, so the stored value is not written straight
		// back.
		field.setText(String.valueOf(value));
		field.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Any non-empty text is saved on each keystroke, so typing "12" saves 1 and then
				// 12.
				if (editable.length() == 0) {
					field.setError(getString(R.string.empty_number));
				} else if (numberOfWaves) {
					AppSettings.saveNumberOfWaves(editable);
				} else {
					AppSettings.saveWaveResetTime(editable);
				}
			}
		});
	}

	private void bindThreshold() {
		Sensor sensor = ((SensorManager) getSystemService(SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_PROXIMITY);
		// Devices without a proximity sensor get no threshold row and no listener.
		if (sensor == null) {
			findViewById(R.id.ll_threshold).setVisibility(View.GONE);
			return;
		}
		SeekBar threshold = (SeekBar) findViewById(R.id.sb_threshold);
		// The casts drop any fraction, so a value of 3.7 becomes 3.
		threshold.setMax((int) AppSettings.getSensorMaximumRange(sensor));
		threshold.setProgress((int) AppSettings.getSensorThreshold(sensor));
		threshold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// While the bar is dragged, every step is saved, not only the final position.
				AppSettings.saveSensorThreshold(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	private void bindExceptions() {
		exceptionList = (ListView) findViewById(R.id.lv_exceptions);
		showExceptions();
		exceptionList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Deletion goes by the row's id, and then the whole list is reread so positions
				// stay aligned.
				ExceptionDatabase.delete(exceptions.get(position).getId());
				showExceptions();
				return true;
			}
		});
		findViewById(R.id.bt_add_exception).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chooseException();
			}
		});
	}

	private void showExceptions() {
		// Replacing the array and the adapter together keeps list positions valid for the
		// long-click handler.
		exceptions = ExceptionDatabase.getAllExceptions();
		List<String> labels = new ArrayList<String>();
		for (ExcludedApp app : exceptions) {
			labels.add(app.getLabel());
		}
		exceptionList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
	}

	/** Lists the launchable installed apps; the chosen one is excluded. */
	private void chooseException() {
		final PackageManager packageManager = getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// An app with more than one launcher activity shows up once for each of them.
		final List<ResolveInfo> apps = packageManager.queryIntentActivities(launcher, 0);
		final String[] labels = new String[apps.size()];
		for (int i = 0; i < labels.length; i++) {
			// The labels array keeps the same order as apps, so the dialog's which index picks
			// both the label and its package.
			labels[i] = apps.get(i).loadLabel(packageManager).toString();
		}
		new AlertDialog.Builder(this)
				.setTitle(R.string.add_excluded_app)
				.setItems(labels, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The chosen activity's package name is what gets stored, together with
						// its shown label.
						ExceptionDatabase.insert(apps.get(which).activityInfo.packageName, labels[which]);
						showExceptions();
					}
				})
				.show();
	}
}
