package com.milalio.wavescreenlock.service;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.milalio.wavescreenlock.WaveScreenLockApp;

/**
 * Keeps the app-wide admin flag in step with device admin being granted or revoked.
 * WaveLockService refreshes the flag on start.
 */
public class AdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        WaveScreenLockApp.isDeviceAdminAvailable = true;
        super.onEnabled(context, intent);
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        WaveScreenLockApp.isDeviceAdminAvailable = false;
        super.onDisabled(context, intent);
    }

}
