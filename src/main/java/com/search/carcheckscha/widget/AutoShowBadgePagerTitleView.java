package com.search.carcheckscha.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * Tab title that wraps a title view and can carry a badge, cleared when the tab is selected.
 */
public class AutoShowBadgePagerTitleView extends BadgePagerTitleView {

    public AutoShowBadgePagerTitleView(Context context) {
        super(context);
    }
}
