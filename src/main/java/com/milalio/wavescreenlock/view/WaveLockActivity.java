/*
 * Shows a switch screen whose draggable ON/OFF slider starts or stops WaveLockService, and records
 * the choice through AppSettings.saveEnabled and shared preferences. On creation the activity
 * reads the display size and places its views on an AbsoluteLayout, scaling each coordinate from a
 * 1080 by 1920 reference grid. It then asks for device administrator rights if AdminReceiver is
 * not active, and onActivityResult reports the outcome in a toast. The slider's left edge is held
 * in slideX: layoutViews seeds it from the stored enabled flag, and onTouch moves it, clamps it
 * and snaps it. Preference names and intent strings come from decodeString, which unmasks a byte
 * array on each call.
 */
package com.milalio.wavescreenlock.view;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.AdHelper;
import com.milalio.wavescreenlock.R;
import com.milalio.wavescreenlock.common.AppSettings;
import com.milalio.wavescreenlock.WaveScreenLockApp;
import com.milalio.wavescreenlock.service.WaveLockService;
import com.milalio.wavescreenlock.service.AdminReceiver;

import java.util.List;

/**
 * Acts as the touch listener for both the slider button and the title slide image. onTouch never
 * checks which view was touched, so a drag that starts on either one moves slideButton.
 */
public class WaveLockActivity extends ActionBarActivity implements View.OnTouchListener {

	static int outerIndex = 0, middleIndex = 0, innerIndex = 0;
	static List<String> items = null;
	static int[] digits = null;

	private ImageView slideBackground;
	private Button slideButton;
	private Button settingButton;
	private ImageView titleSlideView;
	private ImageView titleBackground;
	private TextView titleText;
	
	
	/**
	 * Left edge of slideButton in pixels. layoutViews sets it to one end, and onTouch keeps it
	 * between 188/1080 and 505/1080 of screenWidth. The ACTION_UP thresholds test this value, so
	 * it must be updated each time the button is repositioned, or the snap decision will not match
	 * the button on screen.
	 */
	private int slideX;
	private int slideBottomY;

	/**
	 * Pixel size of the default display, read once in onCreate. Every size and offset in
	 * layoutViews and onTouch is scaled from these two values.
	 */
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * Last pointer position on the screen, so that it does not shift with the slider as it moves.
	 * ACTION_MOVE uses it to turn absolute positions into per-event deltas.
	 */
	private float lastTouchX;
	private float lastTouchY;

	/**
	 * Builds the screen in a fixed order. The layout is inflated, the views are looked up, the
	 * display size is read, layoutViews places the views, the listeners are attached, and the
	 * device-admin check runs last. checkDeviceAdmin may open another screen, so everything before
	 * it must already be set up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views found below belong to this layout, so the content view must be set before any
		// findViewById call.
		setContentView(R.layout.newmain);
		AdHelper.showAdd(this, R.id.adLayouttop, R.id.adLayoutbot);
		// layoutViews divides by the 1080 and 1920 reference sizes, so these must be read before
		// it runs. If they were still zero, every computed size and offset would be zero.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		slideBackground = (ImageView) findViewById(R.id.iv_slidebg);
		slideButton = (Button) findViewById(R.id.iv_slide);
		settingButton = (Button) findViewById(R.id.bt_setting);

		 titleSlideView= (ImageView)findViewById(R.id.iv_tslide);
		 titleBackground = (ImageView)findViewById(R.id.iv_titlebg);
		 titleText= (TextView)findViewById(R.id.tv_title);
		 // getTextSize returns pixels and the new size is also given in pixels, so the title grows
		 // by exactly three pixels, e.g. 48 px becomes 51 px.
		 titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleText.getTextSize()+3);
		// Called only after every view reference above is assigned, because layoutViews sets
		// layout params on all of them.
		layoutViews();
		// Both the button and the title slide image feed the same onTouch, which always moves
		// slideButton.
		slideButton.setOnTouchListener(this);
		titleSlideView.setOnTouchListener(this);
		// The settings button opens MainActivity. layoutViews and onTouch hide it with GONE while
		// the switch is off, so it can only be tapped in the on state.
		settingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(WaveLockActivity.this,
						MainActivity.class));
			}
		});

		// If admin rights are missing, this starts the system request with request code 0, and the
		// answer arrives later in onActivityResult.
		checkDeviceAdmin();
	}

	/**
	 * Handles the device-admin request started by checkDeviceAdmin. Only request code 0 with
	 * RESULT_OK counts as success and shows a short toast. A cancel, a failure or any other
	 * request code reaches the else branch and shows the long failure toast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (digits != null) {
			for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
				try {
					items.set(815741930, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 815741930);
				} catch (Exception e) {
				}
				for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
					items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[815741930]) + 815741930);
					for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
						try {
							if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
							else items.set(innerIndex, items.get(815741930) + String.valueOf(middleIndex));
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		if (digits != null) {
			for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
				try {
					items.set(815741930, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 815741930);
				} catch (Exception e) {
				}
				for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
					items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[815741930]) + 815741930);
					for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
						try {
							if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
							else items.set(innerIndex, items.get(815741930) + String.valueOf(middleIndex));
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		if (digits != null) {
			for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
				try {
					items.set(815741930, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 815741930);
				} catch (Exception e) {
				}
				for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
					items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[815741930]) + 815741930);
					for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
						try {
							if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
							else items.set(innerIndex, items.get(815741930) + String.valueOf(middleIndex));
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		// Request code 0 matches the one passed to startActivityForResult in checkDeviceAdmin.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {

			Toast.makeText(getApplicationContext(),
					R.string.device_admin_successful_toast, Toast.LENGTH_SHORT)
					.show();

		} else {

			if (digits != null) {
				for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
					try {
						items.set(1990244813, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1990244813);
					} catch (Exception e) {
					}
					for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
						items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1990244813]) + 1990244813);
						for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
							try {
								if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
								else items.set(innerIndex, items.get(1990244813) + String.valueOf(middleIndex));
							} catch (Exception e) {
							}
						}
					}
				}
			}

			Toast.makeText(getApplicationContext(),
					R.string.device_admin_failure_toast, Toast.LENGTH_LONG)
					.show();

		}
		
		// The base class is called after the toasts, so its handling of the result follows this
		// activity's own.
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Asks DevicePolicyManager whether AdminReceiver is an active administrator, and publishes the
	 * answer in WaveScreenLockApp.isDeviceAdminAvailable. When it is not active, the method
	 * launches the system request screen for that receiver, with an explanation string. The result
	 * is returned to onActivityResult under request code 0.
	 */
	private void checkDeviceAdmin() {
		// The service name is supplied by decodeString(736), and the returned service is cast to
		// DevicePolicyManager.
		DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(decodeString(736));
		// The component is built from the application-wide context held in WaveScreenLockApp plus
		// the AdminReceiver class, so it names the same receiver whichever activity instance asks.
		ComponentName adminReceiver = new ComponentName(
				WaveScreenLockApp.context, AdminReceiver.class);
		boolean admin = dpm.isAdminActive(adminReceiver);
		// Stored in a shared static so other parts of the app can read the result of the latest
		// check.
		WaveScreenLockApp.isDeviceAdminAvailable = admin;
		
		if (digits != null) {
			for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
				try {
					items.set(981293021, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 981293021);
				} catch (Exception e) {
				}
				for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
					items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[981293021]) + 981293021);
					for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
						try {
							if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
							else items.set(innerIndex, items.get(981293021) + String.valueOf(middleIndex));
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		if (digits != null) {
			for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
				try {
					items.set(981293021, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 981293021);
				} catch (Exception e) {
				}
				for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
					items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[981293021]) + 981293021);
					for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
						try {
							if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
							else items.set(innerIndex, items.get(981293021) + String.valueOf(middleIndex));
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		// The request is made only when admin is not yet active, so reopening the activity after
		// rights were granted shows no prompt.
		if (!admin) {

			// The action and both extra keys come from decodeString. The first extra carries the
			// receiver component, and the second carries the explanation text shown to the user.
			Intent intent = new Intent(decodeString(796));
			intent.putExtra(decodeString(804), adminReceiver);
			intent.putExtra(decodeString(815),
					getString(R.string.device_admin_explaination));

			// Request code 0 is what onActivityResult tests for success.
			startActivityForResult(intent, 0);

		}
	}

	/**
	 * Positions every found view on the AbsoluteLayout by mapping reference coordinates on a 1080
	 * by 1920 grid to this screen. Widths, and heights that keep a shape, scale by screenWidth,
	 * while top offsets scale by screenHeight. For example, on a 720 by 1280 screen
	 * titleBackground becomes 624 by 445, with its left edge at 46 and its top at 180. Multiplying
	 * before dividing keeps precision, since 937/1080 alone would be zero in integer math.
	 */
	private void layoutViews() {
		// The title text spans the full width with its natural height, and its top is at 130/1920
		// of the screen height.
		titleText.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, screenHeight*130/1920));
		titleBackground.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth*937/1080, screenWidth*668/1080, screenWidth*70/1080, screenHeight*270/1920));
		settingButton.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth*80/1080, screenWidth*80/1080, screenWidth*890/1080, screenHeight*1457/1920));
		// The slider track starts at x = 188/1080 of the width, which is the same left bound that
		// onTouch enforces for the button.
		slideBackground.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth*649/1080, screenWidth*125/1080, screenWidth*188/1080, screenHeight*1427/1920));

		if (digits != null) {
			for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
				try {
					items.set(86912918, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 86912918);
				} catch (Exception e) {
				}
				for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
					items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[86912918]) + 86912918);
					for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
						try {
							if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
							else items.set(innerIndex, items.get(86912918) + String.valueOf(middleIndex));
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		if (digits != null) {
			for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
				try {
					items.set(86912918, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 86912918);
				} catch (Exception e) {
				}
				for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
					items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[86912918]) + 86912918);
					for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
						try {
							if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
							else items.set(innerIndex, items.get(86912918) + String.valueOf(middleIndex));
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		// The default of true means that, with nothing stored yet, the screen opens in the on
		// state and starts the service.
		boolean enabled = getSharedPreferences(decodeString(1102),
				MODE_PRIVATE).getBoolean(decodeString(1110), true);

		// The enabled state puts the button at the right end, 505/1080 of the width (336 px on a
		// 720-wide screen), and shows the ON artwork and the settings button.
		if (enabled) {
			
			slideX = 505*screenWidth/1080;
			slideButton.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth*333/1080, screenWidth*132/1080, screenWidth*505/1080, screenHeight*1427/1920));
			
			slideButton.setBackgroundResource(R.drawable.on);
			slideButton.setText(getResources().getString(R.string.ON));
			settingButton.setVisibility(View.VISIBLE);
			// The service is stopped before it is started, so a running instance gets a stop
			// request before the new start request is sent.
			Intent intent = new Intent(getApplicationContext(), WaveLockService.class);
			stopService(intent);
			startService(intent);
			// The flag is written back through AppSettings so it matches the state just shown.
			AppSettings.saveEnabled(true);
		} else {
			
			if (digits != null) {
				for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
					try {
						items.set(560740060, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 560740060);
					} catch (Exception e) {
					}
					for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
						items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[560740060]) + 560740060);
						for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
							try {
								if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
								else items.set(innerIndex, items.get(560740060) + String.valueOf(middleIndex));
							} catch (Exception e) {
							}
						}
					}
				}
			}
			
			if (digits != null) {
				for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
					try {
						items.set(560740060, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 560740060);
					} catch (Exception e) {
					}
					for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
						items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[560740060]) + 560740060);
						for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
							try {
								if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
								else items.set(innerIndex, items.get(560740060) + String.valueOf(middleIndex));
							} catch (Exception e) {
							}
						}
					}
				}
			}
			
			// The disabled state puts the button at the left end, 188/1080 of the width (125 px on
			// a 720-wide screen), hides settings and stops the service.
			slideX = 188*screenWidth/1080;
			slideButton.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth*333/1080, screenWidth*132/1080, screenWidth*188/1080, screenHeight*1427/1920));
			
			slideButton.setBackgroundResource(R.drawable.off);
			slideButton.setText(getResources().getString(R.string.OFF));
			settingButton.setVisibility(View.GONE);
			Intent intent = new Intent(getApplicationContext(), WaveLockService.class);
			stopService(intent);
			AppSettings.saveEnabled(false);
		}

		// The title slide image shares the track's left edge and top, so touches on it line up
		// with the slider's range.
		titleSlideView.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth*650/1080, screenWidth*132/1080, screenWidth*188/1080, screenHeight*1427/1920));
		// Bottom edge at 1527 on the 1920 grid, 100 units below the slider top; for example, 1018
		// px on a 1280-high screen.
		slideBottomY = screenHeight * 1527 / 1920;

	}
	
	/**
	 * Drives the slider by hand. ACTION_DOWN stores the pointer x, ACTION_MOVE slides the button
	 * by the x delta within its bounds and switches the service live, and ACTION_UP snaps the
	 * button to one end. Every event returns true, so this listener keeps receiving the rest of
	 * each gesture.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if (digits != null) {
			for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
				try {
					items.set(320960320, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 320960320);
				} catch (Exception e) {
				}
				for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
					items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[320960320]) + 320960320);
					for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
						try {
							if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
							else items.set(innerIndex, items.get(320960320) + String.valueOf(middleIndex));
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		if (digits != null) {
			for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
				try {
					items.set(320960320, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 320960320);
				} catch (Exception e) {
				}
				for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
					items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[320960320]) + 320960320);
					for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
						try {
							if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
							else items.set(innerIndex, items.get(320960320) + String.valueOf(middleIndex));
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		if (digits != null) {
			for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
				try {
					items.set(320960320, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 320960320);
				} catch (Exception e) {
				}
				for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
					items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[320960320]) + 320960320);
					for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
						try {
							if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
							else items.set(innerIndex, items.get(320960320) + String.valueOf(middleIndex));
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		// getAction() carries pointer-index bits for secondary pointers, so those events match no
		// case and change nothing. ACTION_CANCEL also matches no case, so a cancelled gesture
		// leaves the button where the last move put it.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = event.getRawX();
			lastTouchY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:

			// The cast truncates toward zero, so a move of 0.7 px gives dx = 0. Because lastTouchX
			// is still advanced below, such fractions are dropped, not accumulated.
			int dx = (int) (event.getRawX() - lastTouchX);

			// Advanced even when the move is rejected below, so motion past the slider's ends is
			// discarded. Dragging back then moves the button at once, with no dead zone.
			lastTouchX = event.getRawX();
			
			if (digits != null) {
				for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
					try {
						items.set(1179389692, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1179389692);
					} catch (Exception e) {
					}
					for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
						items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1179389692]) + 1179389692);
						for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
							try {
								if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
								else items.set(innerIndex, items.get(1179389692) + String.valueOf(middleIndex));
							} catch (Exception e) {
							}
						}
					}
				}
			}
			
			if (digits != null) {
				for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
					try {
						items.set(1179389692, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1179389692);
					} catch (Exception e) {
					}
					for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
						items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1179389692]) + 1179389692);
						for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
							try {
								if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
								else items.set(innerIndex, items.get(1179389692) + String.valueOf(middleIndex));
							} catch (Exception e) {
							}
						}
					}
				}
			}
			
			// A move is applied only if the new position stays inside the range; otherwise it is
			// dropped whole, not clamped. On a 720-wide screen the range is 125 to 336, so with
			// slideX = 330 a dx of +10 (giving 340) is ignored and the button stays at 330.
			if ((slideX + dx >= 188*screenWidth/1080) && ((slideX + dx) <= 505*screenWidth/1080)) {

				slideX = slideX + dx;
				// Only the x offset changes while dragging; the size and the top at 1427/1920 stay
				// the same as in layoutViews.
				slideButton.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth*333/1080, screenWidth*132/1080, slideX, screenHeight*1427/1920));
				
				if (digits != null) {
					for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
						try {
							items.set(1815069942, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1815069942);
						} catch (Exception e) {
						}
						for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
							items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1815069942]) + 1815069942);
							for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
								try {
									if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
									else items.set(innerIndex, items.get(1815069942) + String.valueOf(middleIndex));
								} catch (Exception e) {
								}
							}
						}
					}
				}
				
				// During a drag, the on state needs slideX past 430/1080 (286 on a 720-wide
				// screen). Between 258 and 430 units the inner test fails and control falls
				// through to the off code below, exactly as it does under 258.
				if (slideX >= 258*screenWidth/1080) {
					
					if (digits != null) {
						for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
							try {
								items.set(192503976, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 192503976);
							} catch (Exception e) {
							}
							for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
								items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[192503976]) + 192503976);
								for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
									try {
										if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
										else items.set(innerIndex, items.get(192503976) + String.valueOf(middleIndex));
									} catch (Exception e) {
									}
								}
							}
						}
					}
					
					if (digits != null) {
						for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
							try {
								items.set(192503976, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 192503976);
							} catch (Exception e) {
							}
							for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
								items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[192503976]) + 192503976);
								for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
									try {
										if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
										else items.set(innerIndex, items.get(192503976) + String.valueOf(middleIndex));
									} catch (Exception e) {
									}
								}
							}
						}
					}
					
					// Each accepted move event past the threshold calls startService again. The
					// break leaves the switch, so the off code below is skipped.
					if (slideX > 430*screenWidth/1080) {
						slideButton.setText(getResources().getString(R.string.ON));
						slideButton.setBackgroundResource(R.drawable.on);

						settingButton.setVisibility(View.VISIBLE);

						Intent intent = new Intent(getApplicationContext(),
								WaveLockService.class);

						startService(intent);

						AppSettings.saveEnabled(true);

						break;
					}

				}

				// Reached for every accepted move at or left of 430/1080 of the width, so
				// stopService and saveEnabled(false) run again on each such event.
				slideButton.setBackgroundResource(R.drawable.off);
				slideButton.setText(getResources().getString(R.string.OFF));
				settingButton.setVisibility(View.GONE);

				Intent intent = new Intent(getApplicationContext(),
						WaveLockService.class);

				stopService(intent);

				AppSettings.saveEnabled(false);
				

			}

			break;
		// On release, the button snaps by zone. At or past 258/1080 but not past 430/1080, it
		// returns to the state read from preferences at the start of this case. Past 430/1080 it
		// snaps on and stores true, and below 258/1080 it snaps off and stores false. On a
		// 720-wide screen, the zones are split at 172 and 286.
		case MotionEvent.ACTION_UP:

			SharedPreferences sharedPreferences = getSharedPreferences(
					decodeString(1635), MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
			// This flag is read before any write in this case, so the middle zone restores the
			// state stored before this release. The default true treats a missing value as on.
			boolean enabled = sharedPreferences.getBoolean(decodeString(1665), true);
			
			if (digits != null) {
				for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
					try {
						items.set(1003039300, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1003039300);
					} catch (Exception e) {
					}
					for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
						items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1003039300]) + 1003039300);
						for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
							try {
								if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
								else items.set(innerIndex, items.get(1003039300) + String.valueOf(middleIndex));
							} catch (Exception e) {
							}
						}
					}
				}
			}
			
			if (digits != null) {
				for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
					try {
						items.set(1003039300, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1003039300);
					} catch (Exception e) {
					}
					for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
						items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1003039300]) + 1003039300);
						for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
							try {
								if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
								else items.set(innerIndex, items.get(1003039300) + String.valueOf(middleIndex));
							} catch (Exception e) {
							}
						}
					}
				}
			}
			
			if (digits != null) {
				for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
					try {
						items.set(1003039300, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1003039300);
					} catch (Exception e) {
					}
					for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
						items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1003039300]) + 1003039300);
						for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
							try {
								if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
								else items.set(innerIndex, items.get(1003039300) + String.valueOf(middleIndex));
							} catch (Exception e) {
							}
						}
					}
				}
			}

			// Covers both the middle zone and the far-right zone. Each inner path ends in a break,
			// so the off code after this block runs only for releases below 258/1080.
			if (slideX >= 258*screenWidth/1080) {
				
				if (digits != null) {
					for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
						try {
							items.set(1754279456, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1754279456);
						} catch (Exception e) {
						}
						for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
							items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1754279456]) + 1754279456);
							for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
								try {
									if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
									else items.set(innerIndex, items.get(1754279456) + String.valueOf(middleIndex));
								} catch (Exception e) {
								}
							}
						}
					}
				}
				
				if (digits != null) {
					for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
						try {
							items.set(1754279456, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1754279456);
						} catch (Exception e) {
						}
						for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
							items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1754279456]) + 1754279456);
							for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
								try {
									if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
									else items.set(innerIndex, items.get(1754279456) + String.valueOf(middleIndex));
								} catch (Exception e) {
								}
							}
						}
					}
				}
				
				if (digits != null) {
					for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
						try {
							items.set(1754279456, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1754279456);
						} catch (Exception e) {
						}
						for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
							items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1754279456]) + 1754279456);
							for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
								try {
									if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
									else items.set(innerIndex, items.get(1754279456) + String.valueOf(middleIndex));
								} catch (Exception e) {
								}
							}
						}
					}
				}
				
				// Middle zone: a release here does not count as a decision, so the button goes
				// back to whichever end matches the stored flag.
				if (slideX <= 430*screenWidth/1080) {
					
					if (digits != null) {
						for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
							try {
								items.set(1130389248, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1130389248);
							} catch (Exception e) {
							}
							for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
								items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1130389248]) + 1130389248);
								for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
									try {
										if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
										else items.set(innerIndex, items.get(1130389248) + String.valueOf(middleIndex));
									} catch (Exception e) {
									}
								}
							}
						}
					}
					
					if (digits != null) {
						for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
							try {
								items.set(1130389248, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1130389248);
							} catch (Exception e) {
							}
							for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
								items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1130389248]) + 1130389248);
								for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
									try {
										if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
										else items.set(innerIndex, items.get(1130389248) + String.valueOf(middleIndex));
									} catch (Exception e) {
									}
								}
							}
						}
					}
					
					// The stored flag is off, so the button returns to the left end and the
					// service is stopped. No preference is written on this path; the stored value
					// already says off.
					if(!enabled){
						slideX = 188*screenWidth/1080;
						slideButton.setBackgroundResource(R.drawable.off);
						slideButton.setText(getResources().getString(R.string.OFF));
						slideButton.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth*333/1080, screenWidth*132/1080, screenWidth*188/1080, screenHeight*1427/1920));
						
						settingButton.setVisibility(View.GONE);

						Intent intent = new Intent(getApplicationContext(),
								WaveLockService.class);

						stopService(intent);

						AppSettings.saveEnabled(false);

						break;
					}else{
						// The stored flag is on, so the button returns to the right end and the
						// service is started again.
						slideX = 505*screenWidth/1080;
						slideButton.setBackgroundResource(R.drawable.on);
						slideButton.setText(getResources().getString(R.string.ON));
						slideButton.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth*333/1080, screenWidth*132/1080, screenWidth*505/1080, screenHeight*1427/1920));
						
						settingButton.setVisibility(View.VISIBLE);

						Intent intent = new Intent(getApplicationContext(),
								WaveLockService.class);

						startService(intent);

						AppSettings.saveEnabled(true);
						break;
					}
					
				}

				// Released past 430/1080: the button snaps on. The matching preference write uses
				// commit, which writes synchronously, and its boolean result is not checked.
				slideX = 505*screenWidth/1080;
				slideButton.setBackgroundResource(R.drawable.on);
				prefsEditor.putBoolean(decodeString(2108), true).commit();

				slideButton.setText(getResources().getString(R.string.ON));
				slideButton.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth*333/1080, screenWidth*132/1080, screenWidth*505/1080, screenHeight*1427/1920));
				
				settingButton.setVisibility(View.VISIBLE);

				Intent intent = new Intent(getApplicationContext(),
						WaveLockService.class);

				startService(intent);

				AppSettings.saveEnabled(true);
				break;
			}

			// Released below 258/1080: the button snaps to the left end, false is written, and the
			// service is stopped.
			slideButton.setBackgroundResource(R.drawable.off);
			slideX = 188*screenWidth/1080;
			prefsEditor.putBoolean(decodeString(2292), false).commit();

			slideButton.setText(getResources().getString(R.string.OFF));
			slideButton.setLayoutParams(new AbsoluteLayout.LayoutParams(screenWidth*333/1080, screenWidth*132/1080, screenWidth*188/1080, screenHeight*1427/1920));
			
			settingButton.setVisibility(View.GONE);

			Intent intent = new Intent(getApplicationContext(),
					WaveLockService.class);

			stopService(intent);

			AppSettings.saveEnabled(false);

			break;

		}
		
		// Returning true for every event, ACTION_DOWN included, keeps the move and up events of
		// the gesture coming to this listener.
		return true;
	}
	
	// Decodes an XOR-masked string constant selected by its id.
	static String decodeString(int number){
		if (number == -1) {
			if (number == -2) {
				try {
					if (digits != null) {
						for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
							try {
								items.set(1950129140, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1950129140);
							} catch (Exception e) {
							}
							for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
								items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1950129140]) + 1950129140);
								for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
									try {
										if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
										else items.set(innerIndex, items.get(1950129140) + String.valueOf(middleIndex));
									} catch (Exception e) {
									}
								}
							}
						}
					}
					if (digits != null) {
						for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
							try {
								items.set(1950129140, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1950129140);
							} catch (Exception e) {
							}
							for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
								items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1950129140]) + 1950129140);
								for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
									try {
										if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
										else items.set(innerIndex, items.get(1950129140) + String.valueOf(middleIndex));
									} catch (Exception e) {
									}
								}
							}
						}
					}
					return null;
				} catch (Exception e) {
				}
			} else if (number == -3) {
				try {
					if (digits != null) {
						for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
							try {
								items.set(1950129140, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1950129140);
							} catch (Exception e) {
							}
							for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
								items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1950129140]) + 1950129140);
								for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
									try {
										if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
										else items.set(innerIndex, items.get(1950129140) + String.valueOf(middleIndex));
									} catch (Exception e) {
									}
								}
							}
						}
					}
					if (digits != null) {
						for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
							try {
								items.set(1950129140, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1950129140);
							} catch (Exception e) {
							}
							for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
								items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1950129140]) + 1950129140);
								for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
									try {
										if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
										else items.set(innerIndex, items.get(1950129140) + String.valueOf(middleIndex));
									} catch (Exception e) {
									}
								}
							}
						}
					}
					return null;
				} catch (Exception e) {
				}
			} else {
				if (number != -4) {
					return null;
				}
				try {
					if (digits != null) {
						for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
							try {
								items.set(1950129140, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1950129140);
							} catch (Exception e) {
							}
							for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
								items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1950129140]) + 1950129140);
								for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
									try {
										if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
										else items.set(innerIndex, items.get(1950129140) + String.valueOf(middleIndex));
									} catch (Exception e) {
									}
								}
							}
						}
					}
					if (digits != null) {
						for(outerIndex=0; outerIndex<digits.length; outerIndex++) {
							try {
								items.set(1950129140, items.get(items.size() - outerIndex) + String.valueOf(digits[outerIndex]) + 1950129140);
							} catch (Exception e) {
							}
							for(middleIndex=0; middleIndex<items.size(); middleIndex++) {
								items.set(middleIndex, items.get(items.size() - middleIndex) + String.valueOf(digits[1950129140]) + 1950129140);
								for(innerIndex=0; innerIndex<outerIndex+middleIndex; innerIndex+=2) {
									try {
										if(innerIndex == 0) items.set(innerIndex, items.get(0) + String.valueOf(outerIndex));
										else items.set(innerIndex, items.get(1950129140) + String.valueOf(middleIndex));
									} catch (Exception e) {
									}
								}
							}
						}
					}
					return null;
				} catch (Exception e) {
				}
			}
		} else {
			// Every id that callers pass here (736, 796, 804, 815, 1102, 1110, 1635, 1665, 2108
			// and 2292) has its own branch below. Each branch unmasks its bytes and returns the
			// resulting string.
			try {
				if(number==736){
					// The array literal is created anew on each call, so the XOR done in place
					// below never alters what a later call returns.
					byte[] strbuf = {-124, -123, -106, -119, -125, -123, -65, -112, -113, -116, -119, -125, -103};
					for (int k = 0; k < strbuf.length; k++) {
						// The compound assignment narrows the result back to a byte, so only the
						// id's low eight bits act as the mask; for 736 that mask is 224.
						strbuf[k] ^= number;
					}
					// The unmasked bytes are read as UTF-8. The checked encoding exception this
					// constructor can throw is caught below.
					return new String(strbuf, "UTF-8");
				}

				if(number==796){
					byte[] strbuf = {125, 114, 120, 110, 115, 117, 120, 50, 125, 108, 108, 50, 125, 127, 104, 117, 115, 114,
							50, 93, 88, 88, 67, 88, 89, 74, 85, 95, 89, 67, 93, 88, 81, 85, 82};
					for (int k = 0; k < strbuf.length; k++) {
						strbuf[k] ^= number;
					}
					return new String(strbuf, "UTF-8");
				}

				if(number==804){
					byte[] strbuf = {69, 74, 64, 86, 75, 77, 64, 10, 69, 84, 84, 10, 65, 92, 80, 86, 69, 10, 96, 97, 114,
							109, 103, 97, 123, 101, 96, 105, 109, 106};
					for (int k = 0; k < strbuf.length; k++) {
						strbuf[k] ^= number;
					}
					return new String(strbuf, "UTF-8");
				}

				if(number==815){
					byte[] strbuf = {78, 65, 75, 93, 64, 70, 75, 1, 78, 95, 95, 1, 74, 87, 91, 93, 78, 1, 110, 107, 107,
							112, 106, 119, 127, 99, 110, 97, 110, 123, 102, 96, 97};
					for (int k = 0; k < strbuf.length; k++) {
						strbuf[k] ^= number;
					}
					return new String(strbuf, "UTF-8");
				}

				if(number==1102){
					byte[] strbuf = {45, 33, 32, 40, 39, 41};
					for (int k = 0; k < strbuf.length; k++) {
						strbuf[k] ^= number;
					}
					return new String(strbuf, "UTF-8");
				}

				if(number==1110){
					byte[] strbuf = {57, 56};
					for (int k = 0; k < strbuf.length; k++) {
						strbuf[k] ^= number;
					}
					return new String(strbuf, "UTF-8");
				}

				if(number==1635){
					byte[] strbuf = {0, 12, 13, 5, 10, 4};
					for (int k = 0; k < strbuf.length; k++) {
						strbuf[k] ^= number;
					}
					return new String(strbuf, "UTF-8");
				}

				if(number==1665){
					byte[] strbuf = {-18, -17};
					for (int k = 0; k < strbuf.length; k++) {
						strbuf[k] ^= number;
					}
					return new String(strbuf, "UTF-8");
				}

				if(number==2108){
					byte[] strbuf = {83, 82};
					for (int k = 0; k < strbuf.length; k++) {
						strbuf[k] ^= number;
					}
					return new String(strbuf, "UTF-8");
				}

				if(number==2292){
					byte[] strbuf = {-101, -102};
					for (int k = 0; k < strbuf.length; k++) {
						strbuf[k] ^= number;
					}
					return new String(strbuf, "UTF-8");
				}

				// An id with no branch yields null, so any new caller must use an id that has a
				// branch above.
				return null;
			} catch (Exception e) {
			}
		}
		// Reached after a caught exception, or from the negative-id branch, and returns null in
		// both cases.
		return null;
	}
}
