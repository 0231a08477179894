/*
 * onMeasure and onLayout both run placeChildren, which walks the children in order with the same
 * wrapping rule, so the laid-out positions match the height measured. The measuring pass measures
 * each child with an unspecified height and returns the lines' total height; the layout pass
 * reuses those measured sizes and gives children past the line limit an empty box. Each setAdapter
 * call rebuilds every child from the adapter.
 */
package com.search.carcheckscha.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays its adapter's views out as labels, left to right, starting a new line when one is full.
 * With a line limit, labels that would start a further line are not shown.
 */
public class LabelFlowLayout extends ViewGroup {
    private final int spacing;
    private int limitLines = Integer.MAX_VALUE;

    public LabelFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 8 dp gap, used both between labels on a line and between lines.
        spacing = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    public void setLimitLines(int lines) {
        limitLines = lines;
        requestLayout();
    }

    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is taken whatever its mode, so the layout claims the whole offered width
        // even with wrap_content.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = placeChildren(width - getPaddingLeft() - getPaddingRight(), widthMeasureSpec, false);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren(r - l - getPaddingLeft() - getPaddingRight(), 0, true);
    }

    /** Measures (or lays out) the children line by line; returns the height the lines take. */
    private int placeChildren(int width, int widthMeasureSpec, boolean layout) {
        int x = 0, y = 0, lineHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!layout) measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > width) {
                // Breaking here also ends measuring, so the returned height leaves out the lines
                // that are not shown.
                if (++lines > limitLines) {
                    if (layout) hideFrom(i);
                    break;
                }
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
        // No spacing is added below the last line.
        return y + lineHeight;
    }

    private void hideFrom(int first) {
        for (int i = first; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, 0, 0);
        }
    }
}
