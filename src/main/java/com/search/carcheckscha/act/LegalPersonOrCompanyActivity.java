/*
 * Shows a two-page lawsuit-check screen where the user switches by tab or swipe between a search
 * by person and a search by company. initView sets the title bar text. initData builds matching
 * fragment and title lists, gives the titles to a MagicIndicator tab strip and the fragments to a
 * ViewPager, and links the two with a page listener. mMagicIndicator and mViewPager must already
 * be bound when initData runs, or it fails with a NullPointerException.
 */
package com.search.carcheckscha.act;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.search.carcheckscha.R;
import com.search.carcheckscha.adp.FragmentAdapter;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.frm.LegalCompanyFragment;
import com.search.carcheckscha.frm.LegalPersonFragment;

import java.util.ArrayList;
import java.util.List;

import indicator.MagicIndicatorPageListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class LegalPersonOrCompanyActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.view_page)
    public ViewPager mViewPager;

    @Override
    public void initView() {
        titleBar.setTitleText("涉诉排查");
        applyTitleBarStyle();
    }

    @Override
    public void initData() {
        // Fragments and titles are paired by index, so the i-th title labels the i-th page; adding
        // a page means adding to both lists at the same step.
        List<Fragment> mFragments = new ArrayList<>();
        ArrayList<String> mTitles = new ArrayList<>();
        for (int i = 0; i < 2; i++) {

            if (i == 0) {
                mFragments.add(new LegalPersonFragment());
                mTitles.add("查个人");
            } else if (i == 1) {
                mFragments.add(new LegalCompanyFragment());
                mTitles.add("查企业");
            }
        }
        //适配器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.8 tells the navigator where across its width to place the selected tab when
        // the strip scrolls.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new LegalPersonTabAdapter(this, mTitles));
        mMagicIndicator.setNavigator(commonNavigator);
        MagicIndicatorPageListener magicIndicatorPageListener = new MagicIndicatorPageListener(mMagicIndicator);

        // Without this listener, swiping the pager would change pages but leave the indicator on
        // the old tab.
        mViewPager.addOnPageChangeListener(magicIndicatorPageListener);
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_legal_person_phone;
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
