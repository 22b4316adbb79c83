package com.ads;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * ViewPager that, once startAutoScroll is called, moves to the next page every INTERVAL ms and
 * wraps to the first after the last. Page changes run through the project's ScaledScroller.
 */
public class fun_AutoScrollViewPager extends ViewPager {

	public static final int INTERVAL = 3000;

	private final Handler handler = new Handler();
	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (adapter != null && adapter.getCount() > 0) {
				// The modulo wraps the last page to the first: with 2 pages, page 1 goes to 0.
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
			}
			// Reposts itself even with no adapter or an empty one, so the loop runs until its
			// callbacks are removed.
			handler.postDelayed(this, INTERVAL);
		}
	};

	public fun_AutoScrollViewPager(Context context) {
		super(context);
		installScroller();
	}

	public fun_AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		installScroller();
	}

	public void startAutoScroll() {
		// Removing first keeps repeated calls from running two loops at once.
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop so the handler does not keep scrolling a view that is no longer attached.
		handler.removeCallbacks(scrollTask);
		super.onDetachedFromWindow();
	}

	/**
	 * ViewPager keeps its scroller in the private field mScroller, built with its private
	 * sInterpolator; the ScaledScroller takes the same interpolator.
	 */
	private void installScroller() {
		try {
			Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
			interpolator.setAccessible(true);
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			// The field is set last, so if either lookup fails the pager keeps its own scroller.
			scroller.set(this, new ScaledScroller(getContext(), (Interpolator) interpolator.get(null)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
