package com.milalio.wavescreenlock;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ads.stub.AppListServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the app-list stand-in, the launcher, and following the activities the app starts. */
public class AppFlow {

    /** Serves two apps and points the list fetch at them. */
    public static AppListServer serveApps(String first, String second) throws IOException {
        // Two apps, each with a name, a market link and a 64x32 one-colour PNG. The list URL is
        // published through the apps.url system property, which is where the list fetch reads it.
        AppListServer server = new AppListServer(Arrays.asList(
                new AppListServer.App(first, "market://details?id=example.first",
                        AppListServer.solidPng(64, 32, 0x1E88E5)),
                new AppListServer.App(second, "market://details?id=example.second",
                        AppListServer.solidPng(64, 32, 0xFDD835))));
        // This is set after the server exists, so the property never names a server that hasn't
        // been built. Pair every call with stop(), or later tests inherit the property.
        System.setProperty("apps.url", server.listUrl());
        return server;
    }

    /**
     * Clears apps.url as well as stopping the server, so a later test cannot reach a stopped
     * server through the property.
     */
    public static void stop(AppListServer server) {
        server.stop();
        System.clearProperty("apps.url");
    }

    /** Launches the manifest's launcher activity as the launcher would. */
    public static Activity launch() throws ClassNotFoundException {
        // Returns null if the manifest has no launcher activity; launch(Intent) would then throw
        // NullPointerException on getComponent().
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(intent);
    }

    /**
     * The intent must name an explicit component. setup() runs create, start, postCreate, resume
     * and visible. A class that is not an Activity throws ClassCastException in asSubclass.
     */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Launches the app online and returns the intent the splash opens next. */
    public static Intent splashToCarousel() throws Exception {
        // Returns null if the splash has started nothing within ten seconds of wall time.
        return waitForNextActivity(launch(), 10000);
    }

    /**
     * Clears both the default-network flag and the active NetworkInfo, so code reading either one
     * sees no connection.
     */
    public static void offline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the activity starts another one, or the time is up. */
    public static Intent waitForNextActivity(Activity activity, long millis) throws InterruptedException {
        // Each pass idles the main looper, then sleeps 50 ms so work on other threads can post
        // back. For example, 10000 ms gives at most about 200 passes.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent it returns, so each start is reported
            // once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
