/*
 * Shows a two-page tutorial carousel. A fragment pager adapter builds one CarouselItemFragment per
 * page, and a circle indicator follows the pager. Auto scrolling starts only after the adapter and
 * indicator are connected.
 */
package com.ads;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.ActionBarActivity;

import com.milalio.wavescreenlock.R;

import java.util.List;

public class TutorialActivity extends ActionBarActivity{
    static int outerIndex = 0, stepIndex, innerIndex;
    static List<String> stringList = null;
    static int[] intArray = null;
    private TutorialPagerAdapter adapter;
    private fun_AutoScrollViewPager pager;
    private fun_CirclePageIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorialactivity);
        // The support-library fragment manager is used because the pages are support Fragments.
        adapter = new TutorialPagerAdapter(getSupportFragmentManager());

        pager = (fun_AutoScrollViewPager)findViewById(R.id.fun_pager1);
        pager.setAdapter(adapter);

        indicator = (fun_CirclePageIndicator)findViewById(R.id.fun_indicator1);
        indicator.setViewPager(pager);

        // Started last, after the pager has an adapter and the indicator is attached to it.
        pager.startAutoScroll();
    }
    /**
     * FragmentStatePagerAdapter removes off-screen page fragments and keeps only their saved
     * state, rebuilding them through getItem when they are needed again.
     */
    private class TutorialPagerAdapter extends FragmentStatePagerAdapter {
        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // The page count is fixed at two, so getItem is only asked for positions 0 and 1.
            // Raising it also requires CarouselItemFragment.create to support the new positions.
            return 2;
        }
        @Override
        public Fragment getItem(int position) {
            // A new fragment is built whenever the pager needs a page it does not already hold.
            return CarouselItemFragment.create(position);
        }
    }
}
