package com.milalio.wavescreenlock.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.milalio.wavescreenlock.R;
import com.milalio.wavescreenlock.common.ExceptionDatabase;
import com.milalio.wavescreenlock.common.AppSettings;
import com.milalio.wavescreenlock.WaveScreenLockApp;
import com.milalio.wavescreenlock.model.ExcludedApp;
import com.milalio.wavescreenlock.view.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Watches the proximity sensor and counts hand-far readings as waves. Once enough waves are
 * counted, a hand-near reading wakes the screen if it is off, or locks it or turns it off if it is
 * on.
 */
@SuppressLint("Wakelock")
public class WaveLockService extends Service {


     private static float THRESHOLD_FOR_SENSOR = 50;
     private static  int WAVE_RESET_TIME = 1500;
    private static int numberOfWaves = 0;

    public static boolean isPaused;//whether the lock is paused or not

    private static  DevicePolicyManager devicePolicyManager;
    private static SensorManager sensorManager;
private static KeyguardManager.KeyguardLock keyguardLock;
    private static TelephonyManager telephonyManager;
    private static PowerManager powerManager;
private static Intent startIntent;
    private static PowerManager.WakeLock sleep,wake;


    private static Timer onOffModeTimer = new Timer();
    private static TimerTask resetCount;
    private static volatile int waveCount = 0;

    private static ArrayList<ExcludedApp> exceptions;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startIntent = intent;

        // A new keyguard lock is created on every start command.
        keyguardLock = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).newKeyguardLock("keyguard");
        System.out.println("comming");
        initializeSystemServices();
        initializeWakeLocks();
        initializeFakeTimerTaskForFirstCancel();

        // Reloads the paused state and the exception list on each start, so changes made while
        // running take effect only after a restart.
        isPaused = AppSettings.isPaused();
        //load exceptions from the database now
        exceptions = ExceptionDatabase.getAllExceptions();

        if (AppSettings.isNotificationEnabled()) {
            showNotification(WaveScreenLockApp.context);
        }

        //set up the sensors listeners
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // Without a proximity sensor the service reports the error and stops itself; the listeners
        // and settings below are skipped.
        if (sensor == null) {
            showErrorNotification(WaveScreenLockApp.context, R.string.dialog_not_supported_message);
            stopSelf();
        } else {
            //refresh the global variable with real time data
            WaveScreenLockApp.isDeviceAdminAvailable = devicePolicyManager.isAdminActive(new ComponentName(getApplicationContext(), AdminReceiver.class));

            // Gesture parameters are copied into static fields that the static listener reads.
            numberOfWaves = AppSettings.getNumberOfWaves();
            System.out.println("number of waves is="+numberOfWaves);

            WAVE_RESET_TIME = AppSettings.getWaveResetTime();
            System.out.println("wave reset time is"+WAVE_RESET_TIME);

            THRESHOLD_FOR_SENSOR = AppSettings.getSensorThreshold(sensor);
            System.out.println("num of threshold for sensor is="+THRESHOLD_FOR_SENSOR);

            setUpSensorListener(sensor);

            //show the promotional message if the app is updated
            try {
                int currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                // Posts the what's-new notification once per version code, then stores the version
                // so it is not shown again.
                if (AppSettings.getAppVersion() != currentVersion) {
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(WaveScreenLockApp.context);
                        notificationManager.notify(2, new NotificationCompat.Builder(WaveScreenLockApp.context)
                                .setSmallIcon(R.drawable.fun_icon)
                                .setContentTitle("Wake On Gesture: What's new?")
                                .setContentText(WaveScreenLockApp.promotionalNotification)
                                .setTicker(WaveScreenLockApp.promotionalNotification)
                                .setContentIntent(PendingIntent.getActivity(this, 2, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT))
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setVibrate(new long[]{200, 100, 200})
                                .build());
                    AppSettings.setAppVersion(currentVersion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        //run the service in sticky mode and restart automatically when killed

        return Service.START_STICKY;

    }

    @Override
    public void onDestroy() {
         // Assumes onStartCommand created both wake locks; onDestroy without a prior start would
         // throw here.
         sleep.release();
        wake.release();
        unregisterAllListeners();
        // Without a proximity sensor the service stopped itself: only its ongoing notification
        // goes, so the error notification stays, and it is not restarted.
        boolean hasSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null;
        if (hasSensor) {
            hideNotification();
        } else {
            WaveScreenLockApp.notificationManager.cancel(0);
        }

        //restart the service if enabled on its auto kill
        if (hasSensor && AppSettings.isEnabled()) {
            startService(new Intent(this,WaveLockService.class));
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    private void initializeSystemServices() {
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
    }
    /**
     * Wave counting: each hand-far reading below the target adds one and restarts the reset timer.
     * When the count already exceeds numberOfWaves - 2, a far reading resets the count to zero
     * instead. With numberOfWaves = 3, far readings bring the count to 1 and then 2, and a near
     * reading at count 2 fires the action.
     */
    static SensorEventListener normalMode = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            System.out.println("censor changed");
            // No gesture is counted while paused or while an excluded app is in the foreground.
            if (!isPaused && !isExceptionRunning()) {
                if (isHandFar(event)) {
                    if (waveCount > numberOfWaves - 2) { //hand-near events also arrive between waves, so the threshold is offset
                        cancelWaveCountResetTimer();
                        waveCount = 0;
                    } else {
                        waveCount++;
                        resetWaveCountWithTimer();
                    }
                } else if (isHandNear(event)) {
                    if (waveCount > numberOfWaves - 2) { //hand-near events also arrive between waves, so the threshold is offset
                        if (isScreenOff()) {
                            wakeDevice();
                        } else {
                            // Without device admin rights the device can neither be locked nor
                            // have its screen turned off; only an error notification is shown.
                            if (!WaveScreenLockApp.isDeviceAdminAvailable) {
                                showErrorNotification(WaveScreenLockApp.context, R.string.device_admin_failure_toast);
                            } else if(AppSettings.isDontLockEnabled())
                                turnScreenOff();
                             else {
                                lockDevice();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };


    private void setUpSensorListener(Sensor normalSensor) {
        // Unregisters first so repeated start commands do not register the same listener twice.
        unregisterAllListeners();

        sensorManager.registerListener(normalMode, normalSensor, SensorManager.SENSOR_DELAY_NORMAL);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }


    private static PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            if (AppSettings.isPauseDuringCallEnabled()) {
                // While the call setting is on, a call in progress pauses the service. After the
                // call the pause reverts to the saved preference, so a manual pause is kept.
                isPaused = (state == TelephonyManager.CALL_STATE_OFFHOOK) || AppSettings.isPaused();
            }
            super.onCallStateChanged(state, incomingNumber);
        }
        };

    private void initializeWakeLocks() {
        sleep = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getString(R.string.app_name));
        wake = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, getString(R.string.app_name));
        // Without reference counting, one release frees the lock however many times it was
        // acquired.
        sleep.setReferenceCounted(false);
        wake.setReferenceCounted(false);
    }

    /**
     * Gives the first cancelWaveCountResetTimer call a task to cancel, so resetCount is never
     * null.
     */
    private void initializeFakeTimerTaskForFirstCancel() {
        resetCount = new TimerTask() {
            @Override
            public void run() {}
        };
    }

    private static void resetWaveCountWithTimer() {
        cancelWaveCountResetTimer();
        // A TimerTask can be scheduled only once, so the cancel step must first replace resetCount
        // with a new task.
        onOffModeTimer.schedule(resetCount, WAVE_RESET_TIME);

    }

    /**
     * Cancels the pending reset and installs a new, unscheduled task that clears waveCount when it
     * runs.
     */
    private static void cancelWaveCountResetTimer() {
        resetCount.cancel();
        resetCount = new TimerTask() {
            @Override
            public void run() {
                waveCount = 0;
            }
        };
    }

    public static void unregisterAllListeners() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(normalMode);
        }
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }


    private static void wakeDevice() {
        if (sleep.isHeld()) {
            sleep.release();
        }
        // ON_AFTER_RELEASE keeps the screen on for a short while after the lock is released.
        wake.acquire(0); //need to verify what to give here instead of 0
    }

    private static void lockDevice() {
        devicePolicyManager.lockNow();
    }

    private static void turnScreenOff() {
            try {
                // Sends the power key event through su, which needs root. A missing su binary
                // shows the no-root notification.
                Runtime.getRuntime().exec(new String[]{"su", "-c", "input keyevent 26"});
            } catch (Exception e) {
                showErrorNotification(WaveScreenLockApp.context, R.string.no_root_message);
                e.printStackTrace();
            }
    }

    private static void sleepDevice() {
        sleep.acquire();
    }


    private static boolean isScreenOff() {
        return !isScreenOn();
    }

    private static boolean isScreenOn() {
        return powerManager.isScreenOn();
    }

    private static boolean isHandFar(SensorEvent event) {
        float value = event.values[0];
        // A reading equal to the threshold counts as neither far nor near.
        return value > THRESHOLD_FOR_SENSOR;
    }

    private static boolean isHandNear(SensorEvent event) {
        float value = event.values[0];
        return value < THRESHOLD_FOR_SENSOR;
    }

    @SuppressLint("InlinedApi")
    public static void showNotification(Context context) {

        android.support.v4.app.NotificationCompat.Builder mBuilder = new android.support.v4.app.NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setOngoing(true);

        // Minimum priority is set only on API levels above 16.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            mBuilder.setPriority(android.support.v4.app.NotificationCompat.PRIORITY_MIN);
        }

        Intent intent = new Intent(context, ServiceActionReceiver.class);
        if (isPaused) {
            intent.setAction(context.getString(R.string.action_start_service));
            // Start and Pause share request code 0, so FLAG_UPDATE_CURRENT replaces one pending
            // intent with the other. Don't show uses code 1 to stay separate.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.addAction(android.R.drawable.ic_media_play, "Start", pendingIntent);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setContentText(context.getString(R.string.notificatoin_start_content_text));
        } else {
            intent.setAction(context.getString(R.string.action_pause_service));
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.addAction(android.R.drawable.ic_media_pause, "Pause", pendingIntent);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setContentText(context.getString(R.string.notificatoin_pause_content_text));
        }

        intent = new Intent(context, ServiceActionReceiver.class);
        intent.setAction(context.getString(R.string.action_dont_show_notification));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.addAction(android.R.drawable.ic_delete, "Don't show", pendingIntent);

        // Uses ID 0 so that each call replaces the ongoing notification. Error notifications use 1
        // and what's-new uses 2.
        WaveScreenLockApp.notificationManager.notify(0, mBuilder.build());
    }

    public static void hideNotification() {
        // Cancels every notification from the app, including error and what's-new ones, not just
        // the ongoing one.
        WaveScreenLockApp.notificationManager.cancelAll();
    }

    private static boolean isExceptionRunning() {
        // From API 21 the top process is found through the process list, since task lists no
        // longer include other apps. Earlier versions read the top activity of the first running
        // task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager) WaveScreenLockApp.context.getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
            try {
                // processState is read by reflection; state 2 marks the top process
                Field processStateField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
                for (ActivityManager.RunningAppProcessInfo app : appProcesses) {
                    int state = processStateField.getInt(app);
                    if (state == 2) {
                        for (ExcludedApp excludedApp : exceptions) {
                            if (app.processName.contains(excludedApp.getPackageName()))
                                return true;

                        }
                    }
                }
            } catch (Exception e) {
                // A reflection failure is logged and treated as no excluded app running.
                e.printStackTrace();
            }

        } else {
            try {
                List<ActivityManager.RunningTaskInfo> task = ((ActivityManager) WaveScreenLockApp.context.getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
                for (ActivityManager.RunningTaskInfo anInfo : task) {
                    for (ExcludedApp excludedApp : exceptions) {
                        if (anInfo.topActivity.getPackageName().contains(excludedApp.getPackageName()))
                            return true;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Uses ID 1, so each new error replaces the last. Tapping it opens MainActivity.
     */
    private static void showErrorNotification(Context context, int messageId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(1, new android.support.v4.app.NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(context.getString(messageId))
                        .setTicker(context.getString(messageId))

                        .setSmallIcon(R.drawable.fun_icon)
                        .setContentIntent(PendingIntent.getActivity(context, 1, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT))
                        .setPriority(android.support.v4.app.NotificationCompat.PRIORITY_HIGH)
                        .setVibrate(new long[]{200, 100, 200})
                        .build()

        );
    }
}
