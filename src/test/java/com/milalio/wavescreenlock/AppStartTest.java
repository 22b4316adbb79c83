/*
 * Checks what the running Application sets up at start, and the single-initialization rule of
 * AnalyticsTrackers. The first test reads the static fields the Application fills in, then writes
 * a probe value through its preferences to show they are the shared preferences file named after
 * the package. The second test clears the trackers singleton and walks through the allowed and
 * refused call orders.
 */
package com.milalio.wavescreenlock;

import android.app.NotificationManager;

import com.google.android.gms.analytics.Tracker;
import com.milalio.wavescreenlock.common.ExceptionDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void onCreateSetsUpTrackerPreferencesDatabaseAndNotifications() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WaveScreenLockApp);
        assertNotNull(WaveScreenLockApp.tracker);
        assertSame(RuntimeEnvironment.getApplication(), WaveScreenLockApp.context);
        assertSame(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class),
                WaveScreenLockApp.notificationManager);
        // commit() writes synchronously, so the read just after sees 7; mode 0 is MODE_PRIVATE,
        // and the default 0 makes a missing key fail the assertion.
        WaveScreenLockApp.preferences.edit().putInt("probe", 7).commit();
        assertEquals(7, RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0).getInt("probe", 0));
        assertTrue(ExceptionDatabase.getAllExceptions().isEmpty());
    }

    @Test
    public void analyticsTrackersAreInitializedOnceAndBuildTheAppTrackerOnce() {
        // Clears the static singleton so the test starts from the uninitialized state, whatever
        // ran earlier in this process.
        ReflectionHelpers.setStaticField(AnalyticsTrackers.class, "instance", null);
        try {
            AnalyticsTrackers.getInstance();
            fail("getInstance before initialize");
        } catch (IllegalStateException expected) {
        }
        AnalyticsTrackers.initialize(RuntimeEnvironment.getApplication());
        try {
            AnalyticsTrackers.initialize(RuntimeEnvironment.getApplication());
            fail("second initialize");
        } catch (IllegalStateException expected) {
        }
        // Asking twice for Target.APP must return the same object, so the tracker is built once
        // and then reused.
        Tracker tracker = AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
        assertNotNull(tracker);
        assertSame(tracker, AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP));
    }
}
