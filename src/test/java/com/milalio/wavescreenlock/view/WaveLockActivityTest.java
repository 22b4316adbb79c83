/*
 * Robolectric tests that drive WaveLockActivity on a 1080-pixel-wide mdpi screen and check the
 * slider's ON/OFF text against AppSettings.isEnabled(), the WaveLockService starts, the ad views,
 * the interstitial dialog, the device-admin request and the toasts for its result. Each test
 * builds its own activity through launch(). Slider gestures go straight to the activity's onTouch,
 * either through drag() or as a hand-built event sequence. The app's shadow records started
 * services and the activity's shadow records started activities.
 */
package com.milalio.wavescreenlock.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.milalio.wavescreenlock.R;
import com.milalio.wavescreenlock.common.AppSettings;
import com.milalio.wavescreenlock.service.AdminReceiver;
import com.milalio.wavescreenlock.service.WaveLockService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screen is 1080 px wide, so the slider's zones fall at the reference pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class WaveLockActivityTest {

    /**
     * Set before every test and used to read started services through its shadow, to reach
     * DevicePolicyManager and to resolve the toast strings.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private WaveLockActivity launch() {
        // setup() runs create, start, resume and makes the activity visible, so whatever the
        // activity does at launch is already recorded when this returns.
        return Robolectric.buildActivity(WaveLockActivity.class).setup().get();
    }

    private static Button slider(Activity activity) {
        return (Button) activity.findViewById(R.id.iv_slide);
    }

    /** Drags the slider by dx pixels and releases it. */
    private static void drag(WaveLockActivity activity, int dx) {
        // All three events share one timestamp and are not offset by the slider's layout x, so
        // only the gap between the down and the later events carries dx; for example, dx -300
        // sends down at 600 and move and up at 300.
        long now = SystemClock.uptimeMillis();
        Button slider = slider(activity);
        activity.onTouch(slider, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 10, 0));
        activity.onTouch(slider, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 600 + dx, 10, 0));
        activity.onTouch(slider, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 600 + dx, 10, 0));
    }

    @Test
    public void firstLaunchShowsOnStartsTheServiceShowsAdsAndAsksForAdmin() {
        WaveLockActivity activity = launch();
        assertEquals("ON", slider(activity).getText().toString());
        assertEquals(WaveLockService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(AppSettings.isEnabled());

        assertTrue(((LinearLayout) activity.findViewById(R.id.adLayouttop)).getChildAt(0) instanceof AdView);
        assertTrue(((LinearLayout) activity.findViewById(R.id.adLayoutbot)).getChildAt(0) instanceof AdView);
        // The interstitial stub posts onAdLoaded to the main looper, so the dialog is only looked
        // for after the queued tasks have run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial != null && interstitial.isShowing());

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.getAction());
        // Request code 0 is the one that deviceAdminResultShowsSuccessOnlyForRequestZeroOk treats
        // as the admin request.
        assertEquals(0, request.requestCode);

        activity.findViewById(R.id.bt_setting).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adminAlreadyActiveIsNotAskedFor() {
        // Marking AdminReceiver as an active admin before launch is what lets the test expect that
        // no activity is started for a result.
        shadowOf(app.getSystemService(DevicePolicyManager.class))
                .setActiveAdmin(new ComponentName(app, AdminReceiver.class));
        assertNull(shadowOf(launch()).getNextStartedActivityForResult());
    }

    @Test
    public void releaseBelowTheLowZoneTurnsOffAndTheNextLaunchShowsOff() {
        WaveLockActivity activity = launch();
        // A -300 drag falls below the low zone, so the slider turns OFF and the setting is saved
        // as disabled.
        drag(activity, -300);
        assertEquals("OFF", slider(activity).getText().toString());
        assertFalse(AppSettings.isEnabled());

        // Clearing the services recorded by the first launch means the check below only sees what
        // the second launch starts.
        shadowOf(app).clearStartedServices();
        WaveLockActivity next = launch();
        assertEquals("OFF", slider(next).getText().toString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void releaseInTheMiddleZoneKeepsTheSavedStateAndPastItTurnsOn() {
        WaveLockActivity activity = launch();
        // A -150 drag ends in the middle zone, so the slider keeps the saved ON state.
        drag(activity, -150);
        assertEquals("ON", slider(activity).getText().toString());
        assertTrue(AppSettings.isEnabled());

        drag(activity, -300);
        assertEquals("OFF", slider(activity).getText().toString());
        // The same-sized drag the other way (+150) also ends in the middle zone and leaves the
        // saved OFF state unchanged.
        drag(activity, 150);
        assertEquals("OFF", slider(activity).getText().toString());
        assertFalse(AppSettings.isEnabled());

        // Clearing the recorded services first lets the final assertion tie the service start to
        // this +300 drag.
        shadowOf(app).clearStartedServices();
        drag(activity, 300);
        assertEquals("ON", slider(activity).getText().toString());
        assertTrue(AppSettings.isEnabled());
        assertEquals(WaveLockService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void dragOnTheSliderFollowsTheFingerAsTheSliderMovesUnderIt() {
        WaveLockActivity activity = launch();
        Button slider = slider(activity);
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger moves 600, 450, 300, 300 in screen pixels and ends 300 px left of where it
        // started, the same distance as drag(activity, -300), so the expected result is OFF.
        int[] screenX = {600, 450, 300, 300};
        for (int step = 0; step < actions.length; step++) {
            MotionEvent event = MotionEvent.obtain(now, now, actions[step], screenX[step], 10, 0);
            // The slider sees the touch relative to where it stands at that moment.
            event.offsetLocation(-((AbsoluteLayout.LayoutParams) slider.getLayoutParams()).x, 0);
            // The layout x is read again at each step, so any move the activity made to the slider
            // on the previous event shifts the next event's coordinates.
            activity.onTouch(slider, event);
        }
        assertEquals("OFF", slider.getText().toString());
        assertFalse(AppSettings.isEnabled());
    }

    @Test
    public void deviceAdminResultShowsSuccessOnlyForRequestZeroOk() {
        WaveLockActivity activity = launch();
        activity.onActivityResult(0, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.device_admin_successful_toast), ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.device_admin_failure_toast), ShadowToast.getTextOfLatestToast());
        // A result OK with request code 1 still gives the failure toast, so success needs both
        // code 0 and RESULT_OK.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.device_admin_failure_toast), ShadowToast.getTextOfLatestToast());
        // A count of 3 shows that each of the three results above produced exactly one toast.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
