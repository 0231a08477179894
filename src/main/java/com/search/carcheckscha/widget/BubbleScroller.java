/*
 * The letters come from the SideBarHolder's bean list, which drawing and touching re-read each
 * time, so the bar follows that list's current size. selectedIndex is the state shared by onDraw
 * and onTouchEvent: setSelectedIndex lets the list side move the highlight without calling the
 * listener, while touches both move it and call the listener. Until a holder with at least one
 * bean is set, nothing is drawn and touches are not consumed.
 */
package com.search.carcheckscha.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.search.carcheckscha.R;
import com.search.carcheckscha.bean.SideBarBean;

import scroller.IndexSelectListener;
import sidebar.SideBarHolder;

/**
 * The letter bar beside the brand list: one letter per section, spread over the height, the
 * selected one drawn in the highlight colour and size. Touching or dragging selects the letter
 * under the finger and tells the listener.
 */
public class BubbleScroller extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor, highlightColor;
    private final float textSize, highlightSize;
    private SideBarHolder sectionScrollAdapter;
    private IndexSelectListener scrollerListener;
    private int selectedIndex;

    public BubbleScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fallback sizes are scaled by scaledDensity, so 12 and 16 act like sp and follow the
        // user's font size.
        float density = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleScroller);
        textColor = a.getColor(R.styleable.BubbleScroller_bubbleScroller_textColor, Color.GRAY);
        highlightColor = a.getColor(R.styleable.BubbleScroller_bubbleScroller_highlightColor, Color.BLUE);
        textSize = a.getDimension(R.styleable.BubbleScroller_bubbleScroller_textSize, 12 * density);
        highlightSize = a.getDimension(R.styleable.BubbleScroller_bubbleScroller_highlightSize, 16 * density);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSectionScrollAdapter(SideBarHolder adapter) {
        sectionScrollAdapter = adapter;
        invalidate();
    }

    public void setScrollerListener(IndexSelectListener listener) {
        scrollerListener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    private int count() {
        return sectionScrollAdapter == null ? 0 : sectionScrollAdapter.getSideBarBeans().size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        // Each letter gets an equal slice of the height: 20 letters on a 400-pixel bar give
        // 20-pixel slots, letter 3 centred at 70.
        float slot = (float) getHeight() / count;
        for (int i = 0; i < count; i++) {
            boolean selected = i == selectedIndex;
            paint.setColor(selected ? highlightColor : textColor);
            paint.setTextSize(selected ? highlightSize : textSize);
            SideBarBean bean = sectionScrollAdapter.getSideBarBeans().get(i);
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyph's middle sits on the slot centre.
            canvas.drawText(bean.getTitle(), getWidth() / 2f, slot * i + slot / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        int action = event.getActionMasked();
        // Only down and move select a letter; other actions, such as up or cancel, are still
        // consumed while letters exist so the gesture stays here, and an empty bar returns false
        // so touches pass through.
        if (count == 0 || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)) {
            return count > 0;
        }
        // Maps the finger to a slot and clamps it, since a drag can leave the view: with 20
        // letters on 400 pixels, y 75 gives 3 and y -10 gives 0.
        int index = Math.max(0, Math.min(count - 1, (int) (event.getY() * count / getHeight())));
        // Moving within the same letter reports nothing, but a fresh down always reports, even on
        // the selected letter.
        if (index != selectedIndex || action == MotionEvent.ACTION_DOWN) {
            setSelectedIndex(index);
            if (scrollerListener != null) scrollerListener.onIndexSelected(event.getY(), index);
        }
        return true;
    }
}
