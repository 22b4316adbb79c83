package com.milalio.wavescreenlock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.milalio.wavescreenlock.R;
import com.milalio.wavescreenlock.common.AppSettings;
import com.milalio.wavescreenlock.WaveScreenLockApp;
import com.milalio.wavescreenlock.view.MainActivity;

/**
 * Handles boot and the notification buttons. Pause and start persist the flag and redraw the
 * notification so its button flips between Start and Pause.
 */
public class ServiceActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the system boot action; a null action would throw here.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            // Start the service on boot if it's enabled
            if (WaveScreenLockApp.preferences.getBoolean(context.getString(R.string.pref_enabled), false)) {
                // Starts only when the enabled preference is set, defaulting to off.
                context.startService(new Intent(WaveScreenLockApp.context,WaveLockService.class));
            }
        } else if (intent.getAction().equals(context.getString(R.string.action_pause_service))) {
            WaveLockService.isPaused = true;
            AppSettings.savePaused(WaveLockService.isPaused);
            WaveLockService.showNotification(WaveScreenLockApp.context);
        } else if (intent.getAction().equals(context.getString(R.string.action_start_service))) {
            WaveLockService.isPaused = false;
            AppSettings.savePaused(WaveLockService.isPaused);
            WaveLockService.showNotification(WaveScreenLockApp.context);
        } else if (intent.getAction().equals(context.getString(R.string.action_dont_show_notification))) {
            if (MainActivity.context != null) {
                AppSettings.saveNotificationEnabled(false);
            }
            // Runs whatever the activity state, so the preference is always turned off.
            AppSettings.saveNotificationEnabled(false);
            WaveLockService.hideNotification();
        }
    }
}
