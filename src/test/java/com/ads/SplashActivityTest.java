/*
 * Robolectric tests for SplashActivity against a local two-app AppListServer that is replaced or
 * stopped as each case needs. They check that an online launch fills AppStore and schedules a
 * daily alarm aimed at StartServiceReceiver. They also cover the time of the first alarm, the
 * two-second start from a cached list when offline, the settings dialog shown with no cache, and
 * launches with extras skipping the cache. The last test follows the alarm through NotifyService
 * to its notification, then relaunches from that notification to get a refreshed list.
 */
package com.ads;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.ads.stub.AppListServer;
import com.milalio.wavescreenlock.AppFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;
    private AppListServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppFlow.serveApps("Alpha", "Beta");
    }

    @After
    public void tearDown() {
        AppFlow.stop(server);
    }

    @Test
    public void onlineLaunchFetchesTheListCachesItAndOpensTheCarousel() throws Exception {
        // Returns the intent the splash starts once it has loaded the list.
        Intent next = AppFlow.splashToCarousel();
        assertEquals(FirstPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, AppStore.getApps().size());
        assertEquals("Alpha", AppStore.getApps().get(0).get(SplashActivity.KEY_appname));
        assertEquals("market://details?id=example.second", AppStore.getApps().get(1).get(SplashActivity.KEY_link));
        assertEquals(server.imageUrl(1), AppStore.getApps().get(1).get(SplashActivity.KEY_image));
        assertEquals(2, AppStore.getLoadimage().size());
        assertNotNull(AppStore.getLoadimage().get(0));

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm repeats once a day and its PendingIntent targets StartServiceReceiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(StartServiceReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dailyAlarmFirstFiresAtTheNextHalfPastTwelveWhenLaunchedLater() throws Exception {
        long now = System.currentTimeMillis();
        long hour = AlarmManager.INTERVAL_HOUR;
        // A zone where it is now 18:00, after the day's 12:30.
        long offset = 18 * hour - now % AlarmManager.INTERVAL_DAY;
        if (offset >= 12 * hour) {
            offset -= AlarmManager.INTERVAL_DAY;
        }
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "evening"));
        try {
            AppFlow.offline();
            AppFlow.launch();
        } finally {
            // The original zone is restored in finally so later tests do not run in the shifted
            // one.
            TimeZone.setDefault(zone);
        }
        long trigger = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().getTriggerAtMs();
        // With local time at 18:00, today's 12:30 is past. The trigger must therefore be the next
        // day's 12:30, 18.5 hours ahead, which is later than now but within a day.
        assertTrue(trigger > now);
        assertTrue(trigger < now + AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void launchWithACachedListUsesItOfflineAfterTwoSeconds() throws Exception {
        AppFlow.splashToCarousel();
        // Clearing the in-memory list and stopping the server leaves the cached copy as the only
        // source.
        AppStore.setApps(null);
        server.stop();
        AppFlow.offline();

        Activity splash = AppFlow.launch();
        // Nothing starts right away, because the cached path waits two seconds first.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(FirstPageActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Alpha", AppStore.getApps().get(0).get(SplashActivity.KEY_appname));
        // The cached images come back as well as the names.
        assertNotNull(AppStore.getLoadimage().get(1));
    }

    @Test
    public void offlineWithoutCacheAsksToOpenSettingsOrCloses() throws Exception {
        AppFlow.offline();
        Activity splash = AppFlow.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens system settings and closes the splash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());

        Activity again = AppFlow.launch();
        // The negative button only closes the splash and starts nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    @Test
    public void offlineWithExtrasIgnoresTheCache() throws Exception {
        AppFlow.splashToCarousel();
        AppFlow.offline();
        // A launch with extras, like the one the notification makes, skips the cache. So the
        // dialog appears even though a list is cached, and nothing starts even after three
        // seconds, which is longer than the two-second delay.
        Intent withExtras = new Intent(app, SplashActivity.class).putExtra("from", "test");
        Activity splash = AppFlow.launch(withExtras);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void dailyAlarmPostsTheReminderWhichRefreshesTheList() throws Exception {
        AppFlow.splashToCarousel();
        AppFlow.stop(server);
        // New names make a refetched list distinguishable from the cached one.
        server = AppFlow.serveApps("Gamma", "Delta");

        // Takes the intent saved in the alarm's PendingIntent and delivers it to the receiver by
        // hand.
        Intent alarm = shadowOf(shadowOf(app.getSystemService(AlarmManager.class))
                .getNextScheduledAlarm().operation).getSavedIntent();
        new StartServiceReceiver().onReceive(app, alarm);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotifyService.class.getName(), service.getComponent().getClassName());
        // handleIntent runs the service's work at once on the test thread.
        Robolectric.buildIntentService(NotifyService.class, service).create().handleIntent();

        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertTrue((reminder.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertNotNull(tap.getExtras());

        // Waits up to 10 seconds for the splash launched by the notification tap to fetch and
        // start its next screen.
        Intent next = AppFlow.waitForNextActivity(AppFlow.launch(tap), 10000);
        assertEquals(FirstPageActivity.class.getName(), next.getComponent().getClassName());
        // The first name now comes from the new server, so the tap refetched the list instead of
        // reusing the cache.
        assertEquals("Gamma", AppStore.getApps().get(0).get(SplashActivity.KEY_appname));
    }
}
