/*
 * Robolectric tests for the promotion screens, with each test given a fresh two-app AppListServer
 * in setUp that is stopped in tearDown. The carousel is reached through the real splash flow, so
 * AppStore holds the apps and their images. The tests cover the carousel's buttons, its automatic
 * scrolling, the rate link with its web fallback, the numbered list in MoreAppsActivity and the
 * tutorial pager.
 */
package com.ads;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.stub.AppListServer;
import com.milalio.wavescreenlock.AppFlow;
import com.milalio.wavescreenlock.R;
import com.milalio.wavescreenlock.view.WaveLockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionScreensTest {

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

    /**
     * Runs the splash until it starts the carousel, then launches that intent.
     */
    private FirstPageActivity carousel() throws Exception {
        return (FirstPageActivity) AppFlow.launch(AppFlow.splashToCarousel());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start in
     * order.
     */
    private static String started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The share buttons start a chooser, so this checks for one and returns the share intent
     * wrapped inside it.
     */
    private static Intent shared(android.app.Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void carouselShowsOnePagePerAppAndItsButtonsOpenTheirScreens() throws Exception {
        FirstPageActivity activity = carousel();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.fun_pager);
        assertEquals(2, pager.getAdapter().getCount());
        View page = pager.getChildAt(0);
        assertNotNull(((ImageView) page.findViewById(R.id.fun_img_tatto)).getDrawable());
        page.findViewById(R.id.fun_img_tatto).performClick();
        // Tapping page 0 opens the link of the first app in the list.
        assertEquals("market://details?id=example.first", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.imageView1).performClick();
        assertEquals(WaveLockActivity.class.getName(), started(activity));
        activity.findViewById(R.id.more_apps).performClick();
        assertEquals(MoreAppsActivity.class.getName(), started(activity));

        activity.findViewById(R.id.share_us).performClick();
        // Sharing also shows a toast before the chooser.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(shared(activity).getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));
        activity.findViewById(R.id.imageView2).performClick();
        assertTrue(shared(activity).getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));
    }

    @Test
    public void carouselScrollsOnItsOwnAndWrapsAround() throws Exception {
        FirstPageActivity activity = carousel();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.fun_pager);
        // Idling the main looper for one INTERVAL runs the scroll task once, moving from 0 to 1.
        // The next run gives (1 + 1) % 2 = 0, wrapping back to the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(fun_AutoScrollViewPager.INTERVAL));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(fun_AutoScrollViewPager.INTERVAL));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void rateOpensTheStorePageAndFallsBackWhenNoStoreIsInstalled() throws Exception {
        FirstPageActivity activity = carousel();
        activity.findViewById(R.id.rate_us).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith(app.getPackageName()));

        ComponentName browser = new ComponentName("example.browser", "example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // Once checkActivities is on, a start with no matching activity fails. Only a browser for
        // http and https is registered, so the store intent no longer resolves and the screen has
        // to start the web link instead.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.rate_us).performClick();
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertTrue(fallback.getScheme().startsWith("http"));
        assertTrue(fallback.getDataString().endsWith(app.getPackageName()));
    }

    @Test
    public void moreAppsListsNumberedNamesAndOpensTheTappedLink() throws Exception {
        FirstPageActivity carousel = carousel();
        carousel.findViewById(R.id.more_apps).performClick();
        MoreAppsActivity activity = (MoreAppsActivity) AppFlow.launch(shadowOf(carousel).getNextStartedActivity());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.marsh_card_list);
        // A RecyclerView creates no rows until it is measured and laid out. An exact 480 by 800
        // size leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.marsh_tv_appname)).getText().toString();
        String second = ((TextView) list.getChildAt(1).findViewById(R.id.marsh_tv_appname)).getText().toString();
        // Rows carry a number counted from 1 ahead of the app name.
        assertTrue(first.startsWith("1") && first.endsWith("Alpha"));
        assertTrue(second.startsWith("2") && second.endsWith("Beta"));

        list.getChildAt(1).performClick();
        assertEquals("market://details?id=example.second", shadowOf(activity).getNextStartedActivity().getDataString());
        // The up arrow is shown, and selecting home finishes the screen.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tutorialShowsTwoPicturePagesThatScrollOnTheirOwn() throws Exception {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.fun_pager1);
        assertEquals(2, pager.getAdapter().getCount());
        ImageView picture = (ImageView) pager.getChildAt(0).findViewById(R.id.fun_img_tatto);
        // The picture appears only after loading finishes, so the loop alternates idling the main
        // looper with real sleeps, for up to 5 seconds.
        long end = System.currentTimeMillis() + 5000;
        while (picture.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertNotNull(picture.getDrawable());
        int shown = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(fun_AutoScrollViewPager.INTERVAL));
        // One INTERVAL moves the pager one page on, modulo 2, so page 1 goes to 0.
        assertEquals((shown + 1) % 2, pager.getCurrentItem());
    }
}
