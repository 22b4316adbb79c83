/*
 * Scroller whose five-argument startScroll multiplies the requested duration by an adjustable
 * factor before handing it to the base class.
 */
package com.ads;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.List;

public class ScaledScroller extends Scroller {
    static int outerIndex = 0;
    static int innerIndex = 0;
    static int innermostIndex = 0;
	static List<String> items = null;
    static int[] values = null;
    
	/**
	 * Defaults to 1, which leaves durations unchanged.
	 */
	private double scrollDurationFactor = 1;

    public ScaledScroller(Context context) {
        super(context);
    }
    
    public ScaledScroller(final Context context, final Interpolator interpolator) {
		super(context, interpolator);
	}
    
	public void setScrollDurationFactor(double scrollFactor) {
        scrollDurationFactor = scrollFactor;
    }

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The product is truncated toward zero: 250 ms with factor 2.5 becomes 625 ms, and a
		// factor of 0 gives 0 ms.
		super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
	}
}
