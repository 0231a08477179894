// Stand-in for MagicIndicator's line indicator (net.lucode.hackware.magicindicator): a rounded line
// under the selected title that slides and blends its colour as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mRoundRadius;
    private List<Integer> mColors = new ArrayList<>();
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Past the last title this clamps to it, where the library extrapolates imitated position
        // data; the stub also lacks the library's x and y offsets and interpolators.
        PositionData current = mPositionDataList.get(Math.min(mPosition, last));
        PositionData next = mPositionDataList.get(Math.min(mPosition + 1, last));
        boolean wrap = mMode == MODE_WRAP_CONTENT;
        float left = lerp(wrap ? current.mContentLeft : current.mLeft, wrap ? next.mContentLeft : next.mLeft);
        float right = lerp(wrap ? current.mContentRight : current.mRight, wrap ? next.mContentRight : next.mRight);
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        if (!mColors.isEmpty()) {
            int size = mColors.size();
            mPaint.setColor(ArgbEvaluatorHolder.eval(mPositionOffset, mColors.get(mPosition % size), mColors.get((mPosition + 1) % size)));
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float lerp(float from, float to) {
        return from + (to - from) * mPositionOffset;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }

    /**
     * Any value is stored, and anything but MODE_WRAP_CONTENT draws as match edge; the library
     * throws for unsupported modes and also has MODE_EXACTLY.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
