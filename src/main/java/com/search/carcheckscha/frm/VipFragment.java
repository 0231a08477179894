/*
 * Shows the VIP purchase screen with three plan cards (year, half year, month), pay methods,
 * privileges and terms, and starts an order for the chosen plan. Plan data first comes from a disk
 * cache passed to bindData. A network request is then handed to VipPlansCallback along with this
 * fragment. bindData stores center and recomputes payAmount from selectedPeriod. Card clicks run
 * selectPeriod, which restyles the cards and updates payAmount, and the open button sends
 * productType, selectedPeriod and payAmount to createOrder.
 */
package com.search.carcheckscha.frm;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.App;
import com.search.carcheckscha.R;
import com.search.carcheckscha.adp.PayMethodAdapter;
import com.search.carcheckscha.adp.VipRightAdapter;
import com.search.carcheckscha.base.BaseFragment;
import com.search.carcheckscha.bean.PayMethod;
import com.search.carcheckscha.bean.VipFragmentBean;
import com.search.carcheckscha.bean.VipFragmentBean.Data;
import com.search.carcheckscha.bean.VipFragmentBean.Data.Center;
import com.search.carcheckscha.bean.VipFragmentBean.Data.Center.OneMonth;
import com.search.carcheckscha.bean.VipFragmentBean.Data.Center.OneYear;
import com.search.carcheckscha.bean.VipFragmentBean.Data.Center.SixMonth;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.GeneralUtil;
import com.search.carcheckscha.util.PayUtils;
import com.search.carcheckscha.util.SPUtils;
import com.search.carcheckscha.util.Tos;

import constants.PayConstants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.BuyCallback;
import callback.VipPlansCallback;
import callback.PayMethodCallback;

/**
 * Vip Fragment
 */
public class VipFragment extends BaseFragment {
    /**
     * Period code 1 (year) is the starting choice; bindData charges the total of this plan;
     * selectPeriod ignores a repeat of the current code.
     */
    public int selectedPeriod = 1;
    public PayMethodAdapter payMethodAdapter;
    /**
     * Amount sent with createOrder, kept by setPayAmount as 100 times the chosen plan total; it
     * stays 0 until plan totals have been bound.
     */
    public float payAmount = 0;
    /**
     * Product kind passed to createOrder alongside the period code.
     */
    public int productType = PayConstants.DEFAULT_PRODUCT_TYPE;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Passed to the purchase report when a payment succeeds.
     */
    public String fromSource;
    public PayUtils payUtils;

    /**
     * Plan block from the last bindData; it is null until then, and selectPeriod skips the amount
     * update while it is null.
     */
    public Center center;
    @BindView(R.id.clm_main_view)
    public ConstraintLayout mClmMainView;

    @BindView(R.id.rl_left_btn_click)
    public View rlLeftBtnClick;

    @BindView(R.id.btn_open_vip)
    public Button mBtnOpenVip;
    @BindView(R.id.rv_pay_method)
    public RecyclerView mRvPayMethod;
    @BindView(R.id.tv_year_price)
    public TextView mTvYearPrice;
    @BindView(R.id.tv_six_month_price)
    public TextView mTvSixMonthPrice;
    @BindView(R.id.tv_one_month_price)
    public TextView mTvOneMonthPrice;
    @BindView(R.id.tv_year_day_price)
    public TextView mTvYearDayPrice;
    @BindView(R.id.tv_h_year_day_price)
    public TextView mTvHYearDayPrice;
    @BindView(R.id.tv_month_day_price)
    public TextView mTvMonthDayPrice;
    @BindView(R.id.tv_year_title)
    public TextView mTvYearTitle;
    @BindView(R.id.tv_half_year_title)
    public TextView mTvHalfYearTitle;
    @BindView(R.id.tv_month_title)
    public TextView mTvMonthTitle;
    @BindView(R.id.tv_user_rule)
    public TextView mTvUserRule;
    @BindView(R.id.rv_vip_right)
    public RecyclerView mRvVipRight;
    @BindView(R.id.view_year_vip_price_click)
    public View mViewYearVipPriceClick;
    @BindView(R.id.view_half_year_vip_price_click)
    public View mViewHalfYearVipPriceClick;
    @BindView(R.id.view_month_vip_price_click)
    public View mViewMonthVipPriceClick;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip;
    }


    @Override
    public void initView() {
        // A cached copy of the plan data lets the cards fill in before the network reply; a
        // missing or empty entry leaves the views as laid out.
        String vipResources = CacheDiskStaticUtils.getString("VIP_BEAN_CACHE");
        if (!TextUtils.isEmpty(vipResources)) {
            VipFragmentBean.Data vipFragmentBeanData = GsonUtils.fromJson(vipResources, VipFragmentBean.Data.class);
            bindData(vipFragmentBeanData);
        }
        // Created here because initListener registers its payment callback on this instance;
        // running initListener first would hit a null.
        payUtils = new PayUtils(activity);
        // The back button is shown only when the host activity is not MainActivity.
        if (!"MainActivity".equals(activity.getLocalClassName())) {
            rlLeftBtnClick.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        //初始化VIP信息
        RetrofitClient.execute(apiService.getVipInfo(), new VipPlansCallback(this));
    }

    @Override
    public void initListener() {
        mBtnOpenVip.setOnClickListener(this);
        mViewYearVipPriceClick.setOnClickListener(this);
        mViewHalfYearVipPriceClick.setOnClickListener(this);
        mViewMonthVipPriceClick.setOnClickListener(this);
        rlLeftBtnClick.setOnClickListener(this);
        // After a successful payment: posts an UPDATE_USER_INFO event, reports the
        // purchase with fromSource, then counts it. Failure does nothing.
        payUtils.setIPayUtilCallback(new PayUtils.IPayUtilCallback() {

            @Override
            public void onPaySuccess() {
                EventBus.getDefault().post(new BaseMessageEvent("UPDATE_USER_INFO", null));
                //购买成功上报
                GeneralUtil.INSTANCE.upLoadAdGZFufei(apiService, 2, fromSource);
                //购买成功统计
                GeneralUtil.INSTANCE.onUMengClickEvent(activity, "on_pay_success_counts");
            }

            @Override
            public void onPayFailure() {

            }
        });
    }


    /**
     * 事件处理
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_vip:
                // A logged-out user is sent to login, and no order is created.
                if (!SPUtils.INSTANCE.getAppIsLogin()) {
                    App.instance.startAuthLogin();
                    return;
                }
                // When App.ready is true, a short toast is shown instead of creating an order.
                if (App.ready) {
                    Tos.INSTANCE.showToastShort("您已经是VIP了");
                } else {
                    // The order uses the current selectedPeriod, with payAmount as text; e.g. a
                    // total of 98 gives payAmount 9800.0, sent as "9800.0".
                    RetrofitClient.execute(apiService.createOrder(productType, selectedPeriod, String.valueOf(payAmount)), new BuyCallback(this));
                }
                break;
                //切换VIP
            case R.id.view_year_vip_price_click:
                // Codes 1, 2 and 3 stand for year, half year and month, both in selectPeriod and
                // in the createOrder request.
                selectPeriod(1);
                break;
            case R.id.view_half_year_vip_price_click:
                selectPeriod(2);
                break;
            case R.id.view_month_vip_price_click:
                selectPeriod(3);
                break;
            case R.id.rl_left_btn_click:
                activity.finish();
                break;
        }
    }

    /*
     * Click and select period
     */
    public final void selectPeriod(int period) {
        // Reselecting the highlighted card does nothing, so styles and amount are not rewritten.
        if (period == selectedPeriod)
            return;
        // Each branch gives one card the select background and white price text and resets the
        // other two cards; the amount comes from the matching plan only once center is bound.
        if (period == 1) {
            mViewYearVipPriceClick.setBackgroundResource(R.drawable.ic_vip_price_select);
            mViewHalfYearVipPriceClick.setBackgroundResource(R.drawable.ic_vip_price_unselect);
            mViewMonthVipPriceClick.setBackgroundResource(R.drawable.ic_vip_price_unselect);

            mTvYearPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
            mTvSixMonthPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorTextVIPSelect));
            mTvOneMonthPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorTextVIPSelect));
            if (center != null) {
                setPayAmount(center.getOne_year().getTotal());
            }
        } else if (period == 2) {
            mViewYearVipPriceClick.setBackgroundResource(R.drawable.ic_vip_price_unselect);
            mViewHalfYearVipPriceClick.setBackgroundResource(R.drawable.ic_vip_price_select);
            mViewMonthVipPriceClick.setBackgroundResource(R.drawable.ic_vip_price_unselect);

            mTvYearPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorTextVIPSelect));
            mTvSixMonthPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
            mTvOneMonthPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorTextVIPSelect));
            if (center != null) {
                setPayAmount(center.getSix_month().getTotal());
            }

        } else if (period == 3) {
            mViewYearVipPriceClick.setBackgroundResource(R.drawable.ic_vip_price_unselect);
            mViewHalfYearVipPriceClick.setBackgroundResource(R.drawable.ic_vip_price_unselect);
            mViewMonthVipPriceClick.setBackgroundResource(R.drawable.ic_vip_price_select);

            mTvYearPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorTextVIPSelect));
            mTvSixMonthPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorTextVIPSelect));
            mTvOneMonthPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
            if (center != null) {
                setPayAmount(center.getOne_month().getTotal());
            }
        }
        // Stored after restyling, so bindData still charges this plan if the data arrives after
        // the click.
        selectedPeriod = period;
    }

    public final void setPayAmount(float amount) {
        // Scales by 100: a total of 12.5 gives 1250.0.
        payAmount = 100 * amount;
    }


    /**
     * Bind data
     *
     * @param data
     */
    public final void bindData(Data data) {
        // Kept so that later selectPeriod calls can read the plan totals.
        center = data.getCenter();
        OneYear oneYear = center.getOne_year();
        SixMonth sixMonth = center.getSix_month();
        OneMonth oneMonth = center.getOne_month();
        mTvYearTitle.setText(oneYear.getName());
        mTvHalfYearTitle.setText(sixMonth.getName());
        mTvMonthTitle.setText(oneMonth.getName());
        // The fixed text before the number is three characters long, so the white span starts at
        // index 3 and covers the every_day string; e.g. every_day "0.27" colors indices 3 to 7.
        SpannableString yearDayPrice = new SpannableString("每天仅" + oneYear.getEvery_day() + "元");
        yearDayPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorWhite)),
                3, 3 + oneYear.getEvery_day().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString halfYearDayPrice = new SpannableString("每天仅" + sixMonth.getEvery_day() + "元");
        halfYearDayPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorWhite)),
                3, 3 + sixMonth.getEvery_day().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString monthDayPrice = new SpannableString("每天仅" + oneMonth.getEvery_day() + "元");
        monthDayPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorWhite)),
                3, 3 + oneMonth.getEvery_day().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        mTvYearDayPrice.setText(yearDayPrice);
        mTvHYearDayPrice.setText(halfYearDayPrice);
        mTvMonthDayPrice.setText(monthDayPrice);

        SpannableString yearPrice = new SpannableString("￥" + oneYear.getTotal());
        // Only the currency sign at index 0 is set to 15dp; the total keeps the view's own size.
        yearPrice.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString halfYearPrice = new SpannableString("￥" + sixMonth.getTotal());
        halfYearPrice.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString monthPrice = new SpannableString("￥" + oneMonth.getTotal());
        monthPrice.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        mTvYearPrice.setText(yearPrice);
        mTvSixMonthPrice.setText(halfYearPrice);
        mTvOneMonthPrice.setText(monthPrice);


        // Charges the total of the highlighted plan.
        setPayAmount(selectedPeriod == 2 ? sixMonth.getTotal() : selectedPeriod == 3 ? oneMonth.getTotal() : oneYear.getTotal());
        // Pay method codes from the reply are turned into PayMethod items by GeneralUtil.
        List<Integer> payMethods = data.getPay_method();
        List<PayMethod> payMethodBeans = GeneralUtil.INSTANCE.getPayMethodBean(payMethods);
        // A new layout manager and adapter are built on each bindData call, so a second bind
        // (cache, then network) replaces the list rather than adding to it.
        mRvPayMethod.setLayoutManager(new LinearLayoutManager(activity));
        payMethodAdapter = new PayMethodAdapter(payMethodBeans, true);
        mRvPayMethod.setAdapter(payMethodAdapter);
        // Item clicks go to PayMethodCallback, which holds this fragment.
        payMethodAdapter.setOnItemClickListener(new PayMethodCallback(this));
        List<VipFragmentBean.Data.Privilege> privileges = data.getPrivilege();
        String explain = data.getExplain();
        //vip特权
        mRvVipRight.setLayoutManager(new GridLayoutManager(activity, 4));
        VipRightAdapter vipRightAdapter = new VipRightAdapter(privileges);
        mRvVipRight.setAdapter(vipRightAdapter);
        // The explain text is parsed as HTML before display.
        mTvUserRule.setText(Html.fromHtml(explain));
    }

    @Override
    public void onNormalClick(View view) {

    }

    @Override
    public void handleMessageEvent(BaseMessageEvent event) {

    }

}
