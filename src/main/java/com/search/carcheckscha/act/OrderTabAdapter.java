/*
 * Supplies the order list's tab strip: one title view per entry in titles, and one line indicator
 * under the selected tab. The navigator calls getCount for the number of tabs, then getTitleView
 * for each index. Clicking a title moves the activity's mViewPager to that index, so titles must
 * line up with the pager's pages.
 */
package com.search.carcheckscha.act;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.search.carcheckscha.widget.AutoShowBadgePagerTitleView;
import com.search.carcheckscha.widget.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OrderTabAdapter extends CommonNavigatorAdapter {
    /**
     * A raw list. Each element is cast to CharSequence when its tab is built, so it must hold text
     * values.
     */
    public final List titles;
    public final OrderListActivity activity;

    public OrderTabAdapter(OrderListActivity activity, List titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs rather than failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Wrap-content mode makes the line as wide as the title's content rather than the whole
        // tab cell.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // Sizes go through dp2px, so the line is 3dp tall with a 1.5dp corner radius at any screen
        // density.
        indicator.setLineHeight(SizeUtils.dp2px(3));
        indicator.setColors(Color.parseColor("#50A6FF"));
        indicator.setRoundRadius(SizeUtils.dp2px(1.5f));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        AutoShowBadgePagerTitleView badgePagerTitleView = new AutoShowBadgePagerTitleView(context);

        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);

        simplePagerTitleView.setText((CharSequence) titles.get(index));
        simplePagerTitleView.setTextSize(17);
        simplePagerTitleView.setTop(0);
        simplePagerTitleView.setNormalColor(Color.parseColor("#C4C8D1"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#2C2C34"));
        simplePagerTitleView.setMinScale(0.8f);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured as final, so each title's listener switches the pager to its
                // own tab.
                activity.mViewPager.setCurrentItem(index);
            }
        });
        // The returned view is the badge container, not the text view, and its badge auto-cancel
        // is switched on.
        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
        badgePagerTitleView.setAutoCancelBadge(true);
        return badgePagerTitleView;
    }
}
