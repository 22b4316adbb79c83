/*
 * Declares what a page indicator offers a ViewPager: binding to it, optionally with a starting
 * page, selecting a page, refreshing after data changes, and forwarding page-change events, which
 * it also receives itself.
 */
package com.ads;

import android.support.v4.view.ViewPager;

import java.util.List;

public interface PagerController extends ViewPager.OnPageChangeListener {
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int innermostIndex = 0;
	static List<String> items = null;
    static int[] values = null;
    
	void notifyDataSetChanged();

	void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener);

	void setViewPager(ViewPager viewPager);

	void setCurrentItem(int item);

	void setViewPager(ViewPager mViewPager, int mCurrentPager);
}
