/*
 * Exercises the two stores in the common package: the excluded-app database and AppSettings. Tests
 * write through the public save and insert methods and read back through the getters. The defaults
 * test relies on each test starting with empty preferences and an empty database.
 */
package com.milalio.wavescreenlock.common;

import android.hardware.Sensor;
import android.text.SpannableStringBuilder;

import com.milalio.wavescreenlock.model.ExcludedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void excludedAppsAreListedByNameAndDeletedById() {
        long zebra = ExceptionDatabase.insert("com.example.zebra", "Zebra");
        long alpha = ExceptionDatabase.insert("com.example.alpha", "Alpha");
        // The two inserts must get distinct ids, since delete works by id.
        assertNotEquals(zebra, alpha);
        List<ExcludedApp> apps = ExceptionDatabase.getAllExceptions();
        assertEquals(2, apps.size());
        // Alpha was inserted second yet comes first, so the list is ordered by label, not by
        // insertion order or id.
        assertEquals("Alpha", apps.get(0).getLabel());
        assertEquals("com.example.alpha", apps.get(0).getPackageName());
        assertEquals(alpha, apps.get(0).getId());
        assertEquals("Zebra", apps.get(1).getLabel());

        ExceptionDatabase.delete(alpha);
        apps = ExceptionDatabase.getAllExceptions();
        assertEquals(1, apps.size());
        assertEquals(zebra, apps.get(0).getId());

        // A single quote in both the package name and the label checks that values are stored and
        // read back intact. After the delete the list holds Bob's Game and Zebra, and B sorts
        // before Z, so Bob's Game is at index 0.
        long quoted = ExceptionDatabase.insert("com.example.quote'd", "Bob's Game");
        apps = ExceptionDatabase.getAllExceptions();
        assertEquals(2, apps.size());
        assertEquals("Bob's Game", apps.get(0).getLabel());
        assertEquals("com.example.quote'd", apps.get(0).getPackageName());
        assertEquals(quoted, apps.get(0).getId());
    }

    @Test
    public void settingsDefaults() {
        // The default threshold depends on the sensor: with maximum range 5 it comes out as 2.5.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensor).setMaximumRange(5f);
        assertFalse(AppSettings.isEnabled());
        assertFalse(AppSettings.isPaused());
        assertTrue(AppSettings.isNotificationEnabled());
        assertTrue(AppSettings.isPauseDuringCallEnabled());
        assertFalse(AppSettings.isDontLockEnabled());
        assertTrue(AppSettings.isNormalModeActive());
        assertFalse(AppSettings.isMultiWaveModeActive());
        assertFalse(AppSettings.isFlipCoverModeActive());
        assertEquals(1, AppSettings.getNumberOfWaves());
        assertEquals(500, AppSettings.getWaveResetTime());
        assertEquals(2.5f, AppSettings.getSensorThreshold(sensor), 0f);
        assertEquals(0, AppSettings.getAppVersion());
        assertFalse(AppSettings.isAdShownToday());
    }

    @Test
    public void settingsSaveAndReadBack() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        AppSettings.saveEnabled(true);
        AppSettings.savePaused(true);
        AppSettings.saveNotificationEnabled(false);
        AppSettings.savePauseDuringCallEnabled(false);
        AppSettings.saveDontLockEnabled(true);
        AppSettings.saveNormalModeActive(false);
        AppSettings.saveMultiWaveModeActive(true);
        AppSettings.saveFlipCoverModeActive(true);
        // The save methods take editable text, as an EditText supplies, and parse it into a
        // number: "4" reads back as 4 and "900" as 900.
        AppSettings.saveNumberOfWaves(new SpannableStringBuilder("4"));
        AppSettings.saveWaveResetTime(new SpannableStringBuilder("900"));
        // A saved threshold is returned as is, even though no range was set on this sensor.
        AppSettings.saveSensorThreshold(3);
        AppSettings.setAppVersion(7);
        AppSettings.markAdShown();

        assertTrue(AppSettings.isEnabled());
        assertTrue(AppSettings.isPaused());
        assertFalse(AppSettings.isNotificationEnabled());
        assertFalse(AppSettings.isPauseDuringCallEnabled());
        assertTrue(AppSettings.isDontLockEnabled());
        assertFalse(AppSettings.isNormalModeActive());
        assertTrue(AppSettings.isMultiWaveModeActive());
        assertTrue(AppSettings.isFlipCoverModeActive());
        assertEquals(4, AppSettings.getNumberOfWaves());
        assertEquals(900, AppSettings.getWaveResetTime());
        assertEquals(3f, AppSettings.getSensorThreshold(sensor), 0f);
        assertEquals(7, AppSettings.getAppVersion());
        assertTrue(AppSettings.isAdShownToday());
    }

    @Test
    public void emptyNumberIsRefused() {
        try {
            // Empty text fails to parse with NumberFormatException, and the check afterwards shows
            // nothing was written, because the default 1 remains.
            AppSettings.saveNumberOfWaves(new SpannableStringBuilder(""));
            fail("empty number of waves saved");
        } catch (NumberFormatException expected) {
        }
        assertEquals(1, AppSettings.getNumberOfWaves());
    }

    @Test
    public void licenceCheckRefusesWithoutStoredFlagOrCompanion() {
        // With fresh preferences in the test environment, both the stored flag and the live check
        // report no licence.
        assertFalse(AppSettings.isLicenced());
        assertFalse(AppSettings.checkLicence(RuntimeEnvironment.getApplication()));
    }
}
