package com.search.carcheckscha.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings its target row to the top of the list; fast halves the time per pixel.
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {
    public final boolean fast;

    public LinearTopSmoothScroller(Context context, boolean fast) {
        super(context);
        this.fast = fast;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return (fast ? 12.5f : 25f) / displayMetrics.densityDpi;
    }
}
