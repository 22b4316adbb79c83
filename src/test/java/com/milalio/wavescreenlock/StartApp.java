/*
 * Drives the app screen by screen, and each launched activity's outgoing intent becomes the next
 * one to launch. A screen is recorded only after its successor is known, so the loop ends on the
 * first activity that starts nothing within ten seconds. Recording walks the decor view tree for
 * visible, non-empty texts and draws the same decor into an ARGB bitmap that is written out as a
 * PNG.
 */
package com.milalio.wavescreenlock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ads.stub.AppListServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;


/**
 * The start: plays the host's part. It serves a few apps from the list stand-in, launches the
 * manifest's launcher activity through the real Application, follows each activity the app starts,
 * prints each screen's visible texts and saves a PNG of it under target/screens/.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppListServer server = new AppListServer(Arrays.asList(
                new AppListServer.App("Wave Screen Lock", "market://details?id=com.milalio.wavescreenlock",
                        AppListServer.solidPng(320, 180, 0x1E88E5)),
                new AppListServer.App("Flashlight", "market://details?id=example.flashlight",
                        AppListServer.solidPng(320, 180, 0xFDD835)),
                new AppListServer.App("Compass", "market://details?id=example.compass",
                        AppListServer.solidPng(320, 180, 0x43A047))));
        // The finally block clears this property and stops the server through AppFlow.stop, so a
        // failing screen leaves neither behind for later tests.
        System.setProperty("apps.url", server.listUrl());
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Screens are numbered from 1, and the loop stops once waitForNextActivity returns
            // null after its 10000 ms limit.
            for (int screen = 1; intent != null; screen++) {
                Activity activity = AppFlow.launch(intent);
                Intent next = AppFlow.waitForNextActivity(activity, 10000);
                // show runs after the wait, so the looper has already idled and the screen is
                // captured as it was when it started the next activity, or after ten seconds.
                show(activity, screen);
                intent = next;
            }
        } finally {
            AppFlow.stop(server);
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + texts);
        // The bitmap takes the decor's laid-out size, and Bitmap.createBitmap throws if either
        // side is zero, so setup must already have laid the activity out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names take the form <screen>-<SimpleName>.png, so the number keeps the files in order
        // and keeps them apart when one activity class appears twice.
        try (FileOutputStream out = new FileOutputStream(new File(dir,
                screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing, so each printed line is real text, indented under its
        // screen heading.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
