/*
 * Shows the user's orders split into five status pages, chosen by a tab strip above a ViewPager.
 * initView sets a white title bar and status bar. It then builds one OrderListFragment per tab,
 * each with its own orderStatus, pairs them by index with tab titles, and wires the
 * MagicIndicator, page listener and pager together. It also registers the animated sign view with
 * the activity lifecycle. initData and the click and event hooks do nothing.
 */
package com.search.carcheckscha.act;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.search.carcheckscha.R;
import com.search.carcheckscha.adp.FragmentAdapter;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.frm.OrderListFragment;
import com.search.carcheckscha.widget.AnmiFackBuyView;

import java.util.ArrayList;
import java.util.List;

import indicator.MagicIndicatorPageListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 订单
 */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.view_page)
    public ViewPager mViewPager;
    @BindView(R.id.sign_view)
    public AnmiFackBuyView anmiFackBuyView;

    @Override
    public void initView() {
        titleBar.setTitleText("我的订单");
        titleBar.setTitleBarColorType(2);
        setTitleBarVisible(true);
        BarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.white));
        List<Fragment> mFragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        // Tabs in order are All 0, awaiting payment 1, awaiting upload 6, querying 2 and query
        // complete 3. The status codes do not follow tab order, so the third tab carries 6, not 2.
        for (int i = 0; i < 5; i++) {

            if (i == 0) {
                OrderListFragment fragment = new OrderListFragment();
                fragment.orderStatus = 0;
                mFragments.add(fragment);
                mTitles.add("全部");
            } else if (i == 1) {
                OrderListFragment fragment = new OrderListFragment();
                fragment.orderStatus = 1;
                mFragments.add(fragment);
                mTitles.add("待付款");
            } else if (i == 2) {
                OrderListFragment fragment = new OrderListFragment();
                fragment.orderStatus = 6;
                mFragments.add(fragment);
                mTitles.add("待上传");
            } else if (i == 3) {
                OrderListFragment fragment = new OrderListFragment();
                fragment.orderStatus = 2;
                mFragments.add(fragment);
                mTitles.add("查询中");
            } else if (i == 4) {
                OrderListFragment fragment = new OrderListFragment();
                fragment.orderStatus = 3;
                mFragments.add(fragment);
                mTitles.add("查询完成");
            }
        }
        //适配器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // As on the lawsuit-check screen, 0.8 sets where the selected tab sits across the strip's
        // width when the five tabs scroll.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new OrderTabAdapter(this, mTitles));
        mMagicIndicator.setNavigator(commonNavigator);
        MagicIndicatorPageListener magicIndicatorPageListener = new MagicIndicatorPageListener(mMagicIndicator);

        // The page listener keeps the tab strip in step with swipes; it must be added for the
        // indicator to follow the pager.
        mViewPager.addOnPageChangeListener(magicIndicatorPageListener);
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments));
        // addObserver takes a LifecycleObserver, so AnmiFackBuyView receives the activity's
        // lifecycle events from here on and is never removed in this class.
        getLifecycle().addObserver(anmiFackBuyView);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_buy_and_student_add_card;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void handleMessageEvent(BaseMessageEvent baseMessageEvent) {

    }

    @Override
    public void normalClick(View view) {

    }

    @Override
    public void singeClick(View view) {

    }
}
