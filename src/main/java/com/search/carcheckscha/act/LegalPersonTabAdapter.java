package com.search.carcheckscha.act;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import c5.d_2;

import com.blankj.utilcode.util.SizeUtils;
import com.search.carcheckscha.widget.AutoShowBadgePagerTitleView;
import com.search.carcheckscha.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tab source holding one title view per entry in titles plus a line indicator.
 */
public class LegalPersonTabAdapter extends c5.a_2 {
    public final ArrayList titles;
    public final LegalPersonOrCompanyActivity activity;

    public LegalPersonTabAdapter(LegalPersonOrCompanyActivity activity, ArrayList titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int a() {
        // A null list yields zero tabs, so c is never called with an index.
        if (titles == null) {
            return 0;
        }
        return titles.size();
    }

    @Override
    public c5.c_2 b(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setLineHeight(SizeUtils.dp2px(3));
        indicator.setColors(Color.parseColor("#50A6FF"));
        // A radius of 1.5 dp is half the 3 dp line height, which gives fully rounded line ends.
        indicator.setRoundRadius(SizeUtils.dp2px(1.5f));
        return indicator;
    }

    @Override
    public d_2 c(Context context, final int index) {
        AutoShowBadgePagerTitleView badgeView = new AutoShowBadgePagerTitleView(context);
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setText((CharSequence) titles.get(index));
        titleView.setTextSize(17);
        titleView.setTop(0);
        titleView.setNormalColor(Color.parseColor("#C4C8D1"));
        titleView.setSelectedColor(Color.parseColor("#2C2C34"));
        titleView.setMinScale(0.8f);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.mViewPager.setCurrentItem(index);
            }
        });
        badgeView.setInnerPagerTitleView(titleView);
        badgeView.setAutoCancelBadge(true);
        return badgeView;
    }
}
