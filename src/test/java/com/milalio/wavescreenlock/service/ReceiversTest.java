/*
 * Drives the receivers the way the system would. The notification's action PendingIntents are
 * unwrapped to their saved intents and handed straight to ServiceActionReceiver.onReceive. Results
 * are read from WaveLockService's static fields, from AppSettings and from the notification posted
 * under id 0. The device admin receiver is called through its enable and disable callbacks.
 */
package com.milalio.wavescreenlock.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.milalio.wavescreenlock.WaveScreenLockApp;
import com.milalio.wavescreenlock.common.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Id 0 holds the ongoing notification; this returns null when it was never posted or has been
     * cancelled.
     */
    private Notification ongoing() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    /** Presses the ongoing notification's first action, as the system would deliver it. */
    private void pressFirstAction() {
        Intent intent = shadowOf(ongoing().actions[0].actionIntent).getSavedIntent();
        // Checking the target first shows the action is routed to this receiver, not merely that
        // calling the receiver works.
        assertEquals(ServiceActionReceiver.class.getName(), intent.getComponent().getClassName());
        new ServiceActionReceiver().onReceive(app, intent);
    }

    @Test
    public void notificationPauseAndStartFlipThePausedStateAndRedraw() {
        // The static flag is set explicitly so that the first press must flip it from false to
        // true, whatever state came before.
        WaveLockService.isPaused = false;
        WaveLockService.showNotification(app);

        pressFirstAction();
        assertTrue(WaveLockService.isPaused);
        assertTrue(AppSettings.isPaused());
        // The first action's title changes from Pause to Start, so the notification is posted
        // again after each change.
        assertEquals("Start", ongoing().actions[0].title.toString());

        pressFirstAction();
        assertFalse(WaveLockService.isPaused);
        assertFalse(AppSettings.isPaused());
        assertEquals("Pause", ongoing().actions[0].title.toString());
    }

    @Test
    public void dontShowTurnsNotificationsOffAndHidesThem() {
        WaveLockService.showNotification(app);
        // Index 1 is the Don't show action: it saves the setting as off and also removes the
        // ongoing notification.
        Intent intent = shadowOf(ongoing().actions[1].actionIntent).getSavedIntent();
        new ServiceActionReceiver().onReceive(app, intent);
        assertFalse(AppSettings.isNotificationEnabled());
        assertNull(ongoing());
    }

    @Test
    public void bootStartsTheServiceOnlyWhenEnabled() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // A boot broadcast while the lock is disabled, the default, starts no service.
        new ServiceActionReceiver().onReceive(app, boot);
        assertNull(shadowOf(app).getNextStartedService());

        AppSettings.saveEnabled(true);
        new ServiceActionReceiver().onReceive(app, boot);
        assertEquals(WaveLockService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void adminReceiverKeepsTheAdminFlagInStep() {
        AdminReceiver receiver = new AdminReceiver();
        receiver.onEnabled(app, new Intent());
        assertTrue(WaveScreenLockApp.isDeviceAdminAvailable);
        receiver.onDisabled(app, new Intent());
        assertFalse(WaveScreenLockApp.isDeviceAdminAvailable);
    }
}
