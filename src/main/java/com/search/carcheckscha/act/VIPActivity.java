/*
 * Shows the activity_vip layout with the title bar hidden and a light status bar, and does nothing
 * else. Every other base-class hook is left empty, so the screen loads no data and handles no
 * clicks or events.
 */
package com.search.carcheckscha.act;

import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.search.carcheckscha.R;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.event.BaseMessageEvent;

public class VIPActivity extends BaseActivity {
    @Override
    public void initView() {
        hideTitleBar();
        // Light mode switches the status bar icons to a dark color.
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void handleMessageEvent(BaseMessageEvent event) {

    }

    @Override
    public void singeClick(View view) {

    }

    @Override
    public void normalClick(View view) {

    }
}
