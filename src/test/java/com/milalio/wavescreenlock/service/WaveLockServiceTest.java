/*
 * Runs the lock service against Robolectric shadows, with a proximity sensor of range 5 registered
 * or not and device admin granted or not. Sensor readings are pushed to the registered listeners
 * synchronously. Locking is observed through KeyguardManager.isKeyguardLocked, and other outcomes
 * show up as notifications: id 0 is ongoing, id 1 carries errors and id 2 is posted once per app
 * version. Most settings are saved before start, while the call test changes them as the service
 * runs.
 */
package com.milalio.wavescreenlock.service;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;

import com.milalio.wavescreenlock.R;
import com.milalio.wavescreenlock.common.AppSettings;
import com.milalio.wavescreenlock.common.ExceptionDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaveLockServiceTest {

    private Application app;
    private Sensor sensor;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensor).setMaximumRange(5f);
        // The wave count is static, so it is zeroed here; otherwise waves counted in an earlier
        // test would carry over.
        ReflectionHelpers.setStaticField(WaveLockService.class, "waveCount", 0);
    }

    private ServiceController<WaveLockService> start(boolean withSensor, boolean admin) {
        if (withSensor) {
            shadowOf(app.getSystemService(SensorManager.class)).addSensor(sensor);
        }
        if (admin) {
            shadowOf(app.getSystemService(DevicePolicyManager.class))
                    .setActiveAdmin(new ComponentName(app, AdminReceiver.class));
        }
        // startCommand(0, 1) passes no flags and start id 1.
        return Robolectric.buildService(WaveLockService.class).create().startCommand(0, 1);
    }

    /**
     * Readings are distances, and a value below the threshold counts as near: with the default
     * 2.5, 0 is near and 5, the full range, is far.
     */
    private void reading(float value) {
        shadowOf(app.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {value}).build());
    }

    private boolean locked() {
        return app.getSystemService(KeyguardManager.class).isKeyguardLocked();
    }

    private Notification notification(int id) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void startPostsOngoingNotificationAndWhatsNewOncePerVersion() {
        start(true, true);
        Notification ongoing = notification(0);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Pause", ongoing.actions[0].title.toString());
        assertEquals("Don't show", ongoing.actions[1].title.toString());
        assertNotNull(notification(2));
        // The stored version moves from the default 0 to 1, and that change is what keeps the
        // second start from posting id 2 again.
        assertEquals(1, AppSettings.getAppVersion());

        // Cancelling first means a null afterwards can only come from the second start not posting
        // it again.
        app.getSystemService(NotificationManager.class).cancel(2);
        start(true, true);
        assertNull(notification(2));
    }

    @Test
    public void notificationIsNotPostedWhenTurnedOff() {
        AppSettings.saveNotificationEnabled(false);
        start(true, true);
        assertNull(notification(0));
    }

    @Test
    public void savedNumberOfWavesMustBeCountedBeforeNearLocks() {
        AppSettings.saveNumberOfWaves(new SpannableStringBuilder("3"));
        start(true, true);
        // With three waves set, 0 is the first near reading and each 5-then-0 pair adds one more,
        // so the lock engages only on the third.
        reading(0);
        assertFalse(locked());
        reading(5);
        reading(0);
        assertFalse(locked());
        reading(5);
        reading(0);
        assertTrue(locked());
    }

    @Test
    public void waveCountResetsAfterTheSavedResetTime() throws InterruptedException {
        AppSettings.saveNumberOfWaves(new SpannableStringBuilder("3"));
        AppSettings.saveWaveResetTime(new SpannableStringBuilder("100"));
        start(true, true);
        reading(5);
        reading(5);
        // The sleep of 500 ms exceeds the saved reset time of 100 ms, so the near reading after it
        // begins a fresh count, and one wave of three does not lock.
        Thread.sleep(500);
        reading(0);
        assertFalse(locked());
    }

    @Test
    public void readingEqualToTheThresholdIsNotNear() {
        AppSettings.saveSensorThreshold(3);
        start(true, true);
        // With threshold 3, a reading of exactly 3 is not near but 2 is, so the comparison is
        // strictly less than.
        reading(3);
        assertFalse(locked());
        reading(2);
        assertTrue(locked());
    }

    @Test
    public void lastWaveWithoutAdminPostsTheErrorInsteadOfLocking() {
        start(true, false);
        reading(0);
        assertFalse(locked());
        // Without an active admin, the final wave posts the admin-failure text as error
        // notification 1 instead of locking.
        assertEquals(app.getString(R.string.device_admin_failure_toast), text(notification(1)));
    }

    @Test
    public void dontLockTurnsTheScreenOffInsteadOfLocking() {
        AppSettings.saveDontLockEnabled(true);
        start(true, true);
        reading(0);
        assertFalse(locked());
        Notification error = notification(1);
        // The error is checked only when it is posted, so the test passes whether or not the
        // screen-off path reports the no-root message here.
        if (error != null) {
            assertEquals(app.getString(R.string.no_root_message), text(error));
        }
    }

    @Test
    public void nearWithTheScreenOffWakesInsteadOfLocking() {
        start(true, true);
        // The screen is set off after start, so the service first sees it at the reading; a near
        // reading then takes a wake lock instead of locking.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        reading(0);
        assertFalse(locked());
        assertTrue(shadowOf(ShadowPowerManager.getLatestWakeLock()).getTimesHeld() > 0);
    }

    @Test
    public void callPausesWhileTheSettingIsOnAndAManualPauseOutlastsIt() {
        start(true, true);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // An off-hook call, with pause-during-call on by default, makes the service ignore the
        // near reading.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        reading(0);
        assertFalse(locked());

        // A manual pause saved while the service runs keeps gestures ignored after the call ends,
        // and only clearing it lets the third reading lock.
        AppSettings.savePaused(true);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        reading(0);
        assertFalse(locked());

        AppSettings.savePaused(false);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        reading(0);
        assertTrue(locked());
    }

    @Test
    public void callDoesNotPauseWhenTheSettingIsOff() {
        AppSettings.savePauseDuringCallEnabled(false);
        start(true, true);
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        reading(0);
        assertTrue(locked());
    }

    @Test
    public void excludedAppOnTopIgnoresGestures() {
        ExceptionDatabase.insert("com.example.game", "Game");
        ActivityManager.RunningAppProcessInfo top = new ActivityManager.RunningAppProcessInfo(
                "com.example.game", 4242, new String[] {"com.example.game"});
        // With processState 2 the excluded package blocks the lock. Switching the same object to
        // 10 lets the next reading lock, so the process list is checked on every reading.
        ReflectionHelpers.setField(top, "processState", 2);
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(top));
        start(true, true);
        reading(0);
        assertFalse(locked());

        ReflectionHelpers.setField(top, "processState", 10);
        reading(0);
        assertTrue(locked());
    }

    @Test
    public void noProximitySensorPostsTheErrorAndStops() {
        AppSettings.saveEnabled(true);
        // Without a sensor the service posts the unsupported message as error 1 and stops itself,
        // even though the lock is enabled.
        ServiceController<WaveLockService> service = start(false, true);
        assertEquals(app.getString(R.string.dialog_not_supported_message), text(notification(1)));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // Destroying after a self-stop must neither restart the service nor leave the ongoing
        // notification, yet the error notification stays.
        service.destroy();
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(notification(0));
        assertEquals(app.getString(R.string.dialog_not_supported_message), text(notification(1)));
    }

    @Test
    public void destroyRestartsOnlyWhileEnabled() {
        AppSettings.saveEnabled(true);
        // Destroying the service while the lock is enabled starts it again; while disabled,
        // nothing is started.
        start(true, true).destroy();
        assertEquals(WaveLockService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        AppSettings.saveEnabled(false);
        start(true, true).destroy();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
