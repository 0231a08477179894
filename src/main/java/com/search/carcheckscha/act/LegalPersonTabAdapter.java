/*
 * Supplies the tab strip for a MagicIndicator CommonNavigator from a list of titles held with the
 * owning LegalPersonOrCompanyActivity. Each tab is a scaling title view wrapped in a badge view,
 * and tapping a tab moves the activity's mViewPager to that tab's index. A single rounded blue
 * line indicator marks the selected tab.
 */
package com.search.carcheckscha.act;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.search.carcheckscha.widget.AutoShowBadgePagerTitleView;
import com.search.carcheckscha.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LegalPersonTabAdapter extends CommonNavigatorAdapter {
    public final ArrayList titles;
    public final LegalPersonOrCompanyActivity activity;

    public LegalPersonTabAdapter(LegalPersonOrCompanyActivity activity, ArrayList titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs, so getTitleView is never called with an index.
        if (titles == null) {
            return 0;
        }
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In wrap-content mode the line spans the title text rather than the whole tab. A radius
        // of 1.5 dp, half of the 3 dp height, rounds both ends fully.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(SizeUtils.dp2px(3));
        indicator.setColors(Color.parseColor("#50A6FF"));
        indicator.setRoundRadius(SizeUtils.dp2px(1.5f));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        AutoShowBadgePagerTitleView badgeView = new AutoShowBadgePagerTitleView(context);
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        // The list is raw, so every element has to be a CharSequence or this cast throws
        // ClassCastException.
        titleView.setText((CharSequence) titles.get(index));
        titleView.setTextSize(17);
        titleView.setTop(0);
        titleView.setNormalColor(Color.parseColor("#C4C8D1"));
        titleView.setSelectedColor(Color.parseColor("#2C2C34"));
        titleView.setMinScale(0.8f);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index captured for this tab is the ViewPager page it selects, so titles must
                // be in the same order as the pager's pages.
                activity.mViewPager.setCurrentItem(index);
            }
        });
        // The navigator receives the badge wrapper, not the title itself, and auto-cancel is
        // switched on for its badge.
        badgeView.setInnerPagerTitleView(titleView);
        badgeView.setAutoCancelBadge(true);
        return badgeView;
    }
}
