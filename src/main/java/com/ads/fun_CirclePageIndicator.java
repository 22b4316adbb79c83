/*
 * Draws a row of page dots for a bound ViewPager and relays that pager's page events. setViewPager
 * makes this view the pager's change listener and copies its current item. After that,
 * onPageSelected and setCurrentItem update currentPage and redraw, while all three page events are
 * passed on to the listener given to setOnPageChangeListener. setViewPager must run before
 * setCurrentItem, which calls through the stored pager.
 */
package com.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one circle per page of the bound pager, the current one filled, and forwards the pager's
 * page changes to the listener given to setOnPageChangeListener.
 */
public class fun_CirclePageIndicator extends View implements PagerController {

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;

	public fun_CirclePageIndicator(Context context) {
		this(context, null);
	}

	public fun_CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		fillPaint.setColor(Color.rgb(33, 150, 243));
		strokePaint.setColor(Color.rgb(96, 125, 139));
		strokePaint.setStyle(Paint.Style.STROKE);
		// The stroke is 2 dp turned into pixels, so a density of 2 gives a 4 px ring.
		strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	@Override
	public void notifyDataSetChanged() {
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
		listener = onPageChangeListener;
	}

	@Override
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// This replaces whatever listener was set this way on the pager, so other code that needs
		// page events should register through setOnPageChangeListener here.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager mViewPager, int mCurrentPager) {
		setViewPager(mViewPager);
		setCurrentItem(mCurrentPager);
	}

	@Override
	public void setCurrentItem(int item) {
		// With no pager bound yet, viewPager is null and this call throws.
		viewPager.setCurrentItem(item);
		// Setting currentPage here keeps the filled dot right even when the pager fires no
		// onPageSelected, as when the item is already the current one.
		currentPage = item;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The page is recorded before the listener runs, so the redraw does not depend on what the
		// listener does.
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Without a bound pager or adapter there is no page count, so nothing is drawn.
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		float radius = 4 * getResources().getDisplayMetrics().density;
		float gap = 4 * radius;
		// x is the first centre, chosen so the whole row is centred. For example, width 480,
		// density 1 and 3 pages give radius 4, gap 16, x = (480 - 32) / 2 = 224 and centres at
		// 224, 240 and 256. With 0 pages the loop draws nothing.
		float x = (getWidth() - (count - 1) * gap) / 2;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(x + i * gap, y, radius, i == currentPage ? fillPaint : strokePaint);
		}
	}
}
