/*
 * Drives MainActivity through its lifecycle and its views. It checks that each control writes
 * AppSettings at once and that leaving the screen restarts the lock service only while the lock is
 * enabled. It also covers the exceptions list, the menu, the help screen and the daily
 * interstitial. Views are clicked or edited directly, and results are read back from AppSettings,
 * ExceptionDatabase and the shadows of the application, the notification manager and dialogs.
 */
package com.milalio.wavescreenlock.view;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ads.TutorialActivity;
import com.milalio.wavescreenlock.R;
import com.milalio.wavescreenlock.common.AppSettings;
import com.milalio.wavescreenlock.common.ExceptionDatabase;
import com.milalio.wavescreenlock.service.WaveLockService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void settingsAreSavedAndTheServiceRestartsWithThemOnLeave() {
        AppSettings.saveEnabled(true);
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // The activity publishes itself in a static field while it is alive, and destroy clears it
        // again, as checked at the end.
        assertEquals(activity, MainActivity.context);

        // Each click flips a setting away from its default: notifications and pause-during-call go
        // off, don't-lock goes on, and the mode moves from normal to multi-wave.
        activity.findViewById(R.id.cb_notification).performClick();
        activity.findViewById(R.id.cb_pause_during_call).performClick();
        activity.findViewById(R.id.cb_dont_lock).performClick();
        activity.findViewById(R.id.rb_multi_wave).performClick();
        ((EditText) activity.findViewById(R.id.et_number_of_waves)).setText("3");
        ((EditText) activity.findViewById(R.id.et_wave_reset_time)).setText("800");
        // The text edits are already saved without leaving the screen, so the fields store their
        // value on each change: "3" and "800" read back as numbers.
        assertFalse(AppSettings.isNotificationEnabled());
        assertFalse(AppSettings.isPauseDuringCallEnabled());
        assertTrue(AppSettings.isDontLockEnabled());
        assertTrue(AppSettings.isMultiWaveModeActive());
        assertFalse(AppSettings.isNormalModeActive());
        assertFalse(AppSettings.isFlipCoverModeActive());
        assertEquals(3, AppSettings.getNumberOfWaves());
        assertEquals(800, AppSettings.getWaveResetTime());

        // Storage keeps the modes exclusive as well, so choosing flip cover clears multi-wave.
        activity.findViewById(R.id.rb_flip_cover).performClick();
        assertTrue(AppSettings.isFlipCoverModeActive());
        assertFalse(AppSettings.isMultiWaveModeActive());

        // Clears the starts made during setup, so that the pause is the only possible source of
        // the next started service.
        shadowOf(app).clearStartedServices();
        controller.pause();
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(WaveLockService.class.getName(), restart.getComponent().getClassName());
        // Starting the service from the restart intent posts no ongoing notification, which shows
        // the notifications-off setting reached the service.
        Robolectric.buildService(WaveLockService.class, restart).create().startCommand(0, 1);
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0));

        controller.stop().destroy();
        assertNull(MainActivity.context);
    }

    @Test
    public void leavingWhileDisabledDoesNotStartTheService() {
        ActivityController<MainActivity> controller = launch();
        shadowOf(app).clearStartedServices();
        controller.pause();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void savedValuesAreShownAndAnEmptyNumberIsReportedNotSaved() {
        AppSettings.saveDontLockEnabled(true);
        MainActivity activity = launch().get();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_dont_lock)).isChecked());
        // With nothing saved, the screen shows normal mode and the default values 1 and 500.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_normal)).isChecked());
        EditText waves = (EditText) activity.findViewById(R.id.et_number_of_waves);
        assertEquals("1", waves.getText().toString());
        assertEquals("500", ((EditText) activity.findViewById(R.id.et_wave_reset_time)).getText().toString());

        // Clearing the field puts the empty-number error on it and keeps the stored 1, rather than
        // throwing as saveNumberOfWaves does.
        waves.setText("");
        assertEquals(app.getString(R.string.empty_number), waves.getError().toString());
        assertEquals(1, AppSettings.getNumberOfWaves());
    }

    @Test
    public void thresholdFollowsTheSensorRangeAndIsHiddenWithoutASensor() {
        // No sensor is registered yet, so the threshold row is gone.
        MainActivity withoutSensor = launch().get();
        assertEquals(View.GONE, withoutSensor.findViewById(R.id.ll_threshold).getVisibility());

        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensor).setMaximumRange(5f);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(sensor);
        SeekBar threshold = (SeekBar) launch().get().findViewById(R.id.sb_threshold);
        // The bar's maximum is the sensor range 5, and its start of 2 is the default 2.5 cut to a
        // whole step; moving it to 4 saves threshold 4.
        assertEquals(5, threshold.getMax());
        assertEquals(2, threshold.getProgress());
        threshold.setProgress(4);
        assertEquals(4f, AppSettings.getSensorThreshold(sensor), 0f);
    }

    @Test
    public void excludedAppIsAddedFromTheLaunchableAppsAndRemovedByLongPress() {
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.example.game";
        game.activityInfo.name = "com.example.game.Main";
        game.nonLocalizedLabel = "Game";
        // The package manager shadow returns this entry for the launcher query, so Game can appear
        // in the add dialog.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), game);
        MainActivity activity = launch().get();

        activity.findViewById(R.id.bt_add_exception).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The item is found by its label, so the test does not depend on where Game falls among
        // the listed apps.
        int index = Arrays.asList(shadowOf(dialog).getItems()).indexOf("Game");
        shadowOf(dialog).clickOnItem(index);
        assertEquals("com.example.game", ExceptionDatabase.getAllExceptions().get(0).getPackageName());
        ListView list = (ListView) activity.findViewById(R.id.lv_exceptions);
        assertEquals("Game", list.getAdapter().getItem(0));

        // A long press at position 0 deletes the entry from the database and leaves the adapter
        // empty.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertTrue(ExceptionDatabase.getAllExceptions().isEmpty());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void menuOpensTutorialAndHelpWhoseUpButtonGoesBack() {
        MainActivity activity = launch().get();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_tutorial));
        assertEquals(TutorialActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_help));
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        // Robolectric records started activities without creating them, so the help intent is
        // built and launched here directly.
        HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        assertNotNull(findText(helpActivity.getWindow().getDecorView(), app.getString(R.string.help_text)));
        assertTrue((helpActivity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The home item is handled, returning true, and it finishes the help screen.
        assertTrue(helpActivity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(helpActivity.isFinishing());
    }

    @Test
    public void interstitialShowsOnceADayWithoutALicence() {
        launch();
        // Idling the main looper runs the posted work that shows the interstitial dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(AppSettings.isAdShownToday());

        // A second launch on the same day shows no new dialog, so the count stays at 1.
        launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string, or null if
     * none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
