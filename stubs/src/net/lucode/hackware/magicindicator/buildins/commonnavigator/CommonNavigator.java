// Stand-in for MagicIndicator's common navigator (net.lucode.hackware.magicindicator): a
// horizontally scrolling row of the adapter's title views with its indicator drawn over them. It
// passes the pager's events on to the titles and the indicator and keeps the selected title in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView mScrollView;
    private final LinearLayout mTitleContainer;
    private final FrameLayout mIndicatorContainer;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private float mScrollPivotX = 0.5f;
    private int mSelectedIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastPositionSum;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new FrameLayout(context);
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Added after the titles, the indicator draws over them here. The library by default draws
        // its indicator beneath the titles unless it is set on top.
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The adapter is only stored here. Titles and indicator are built in
        // onAttachToMagicIndicator, so an adapter set after the navigator is attached shows
        // nothing until it is attached again, unlike the library, which rebuilds at once.
        mAdapter = adapter;
    }

    /** Where the selected title is kept when the row scrolls, as a fraction of this view's width. */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    @Override
    public void onAttachToMagicIndicator() {
        mTitleContainer.removeAllViews();
        mIndicatorContainer.removeAllViews();
        mTitles.clear();
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        for (int i = 0, count = mAdapter.getCount(); i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            if (title instanceof View) {
                // Titles always take their own width here; the library's adjust mode, which shares
                // the width among titles, does not exist in this stub.
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mSelectedIndex = Math.max(0, Math.min(mSelectedIndex, mTitles.size() - 1));
        dispatchSelection();
        dispatchTransition(mSelectedIndex, 0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View view = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = view.getLeft();
            data.mRight = view.getRight();
            if (view instanceof IMeasurablePagerTitleView) {
                data.mContentLeft = ((IMeasurablePagerTitleView) view).getContentLeft();
                data.mContentRight = ((IMeasurablePagerTitleView) view).getContentRight();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentRight = data.mRight;
            }
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mIndicator.onPageScrolled(mSelectedIndex, 0f, 0);
            }
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollToTitle(mSelectedIndex, 0f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        dispatchTransition(position, positionOffset);
        scrollToTitle(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedIndex = position;
        dispatchSelection();
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            dispatchTransition(position, 0f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            dispatchTransition(mSelectedIndex, 0f);
        }
    }

    private void dispatchSelection() {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            if (i == mSelectedIndex) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
    }

    /**
     * Between pages position and position + 1, title position is (1 - offset) selected and the next
     * one offset selected: the more selected title of the two enters, every other title leaves.
     */
    private void dispatchTransition(int position, float offset) {
        float positionSum = position + offset;
        boolean leftToRight = positionSum >= mLastPositionSum;
        mLastPositionSum = positionSum;
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            float selectedPart = i == position ? 1f - offset : i == position + 1 ? offset : 0f;
            if (selectedPart >= 0.5f) {
                mTitles.get(i).onEnter(i, count, selectedPart, leftToRight);
            } else {
                mTitles.get(i).onLeave(i, count, 1f - selectedPart, leftToRight);
            }
        }
    }

    private void scrollToTitle(int position, float offset) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(position, last));
        PositionData next = mPositionDataList.get(Math.min(position + 1, last));
        float currentCenter = (current.mLeft + current.mRight) / 2f;
        float nextCenter = (next.mLeft + next.mRight) / 2f;
        float center = currentCenter + (nextCenter - currentCenter) * offset;
        mScrollView.scrollTo(Math.round(center - getWidth() * mScrollPivotX), 0);
    }
}
