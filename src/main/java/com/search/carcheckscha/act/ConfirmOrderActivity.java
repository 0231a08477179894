/*
 * Order confirmation screen for buying a vehicle report. It takes car details (or only a VIN) from
 * the launching intent, loads the order configuration, lets the user pick between the coupon
 * option (type 3) and the type it was opened with, and posts createOrder. Every pick goes through
 * selectBuyType, which finds the matching entry in reportConfigs, prices it with calculatePrice
 * and re-anchors the layout. calculatePrice stores the scaled amount in totalPrice, which both the
 * button text and the pay request read. reportConfigs and couponAmount are not assigned in this
 * class and must be set before selectBuyType or the pay button runs. Payment results from PayUtils
 * open PayResultActivity, and a successful VipBuyDialog payment reloads the configuration.
 */
package com.search.carcheckscha.act;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.App;
import com.search.carcheckscha.R;
import com.search.carcheckscha.adp.PayMethodAdapter;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.bean.OrderConfigBean;
import com.search.carcheckscha.bean.VINForCarBaseInfoBean;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.ConstraintSetUtil;
import com.search.carcheckscha.util.GeneralUtil;
import com.search.carcheckscha.util.GlideUtil;
import com.search.carcheckscha.util.PayUtils;
import com.search.carcheckscha.util.SPUtils;
import com.search.carcheckscha.util.Tos;
import com.search.carcheckscha.widget.AnmiFackBuyView;

import app.callback.ConfirmOrderCallback;
import app.callback.PayOrderCallback;
import app.callback.ScaleAnimListener;

import app.dialog.VehicleRecordDialog;
import app.dialog.VipBuyDialog;

import constants.PayConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * [订单确认界面]
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.iv_car_brand_logo)
    public ImageView mIvCarBrandLogo;
    @BindView(R.id.tv_car_brand_name)
    public TextView mTvCarBrandName;
    @BindView(R.id.tv_vin_number)
    public TextView mTvVinNumber;
    @BindView(R.id.fm_pay_method_list)
    public RecyclerView mRvPayMethod;
    @BindView(R.id.fm_vip_click_brand_add_click)
    public View mViewClickBrandAddPlist;
    @BindView(R.id.tv_vip_save_price)
    public TextView mTvVipSavePrice;
    @BindView(R.id.btn_confirm_buy)
    public TextView mBtnConfirmBuy;
    @BindView(R.id.tv_confir_buy_bg)
    public TextView mTvConfirBuyBg;
    @BindView(R.id.fm_recharge_vip_click)
    public View mViewOpenVipClick;
    @BindView(R.id.fm_vip_bg_layout)
    public View mViewBgVipLayout;
    @BindView(R.id.fm_notvip_bg_layout)
    public View mViewBgNotVipLayout;
    @BindView(R.id.tv_vip_half_price)
    public TextView mTvVipHalfPrice;
    @BindView(R.id.tv_vip_total_price)
    public TextView mTvVipTotalPrice;
    @BindView(R.id.tv_total_price_show)
    public TextView mTvTotalPriceShow;
    @BindView(R.id.fm_selected_left_gou)
    public View mFmSelectedLeftGou;
    @BindView(R.id.fm_selected_right_gou)
    public View mFmSelectedRightGou;
    @BindView(R.id.tv_coupon_price)
    public TextView mTvCouponPrice;
    @BindView(R.id.tv_minute_cutdown)
    public TextView mTvMinuteCutdown;
    @BindView(R.id.tv_second_cutdown)
    public TextView mTvSecondCutdown;
    @BindView(R.id.tv_mil_second_cutdown)
    public TextView mTvMilSecondCutdown;
    @BindView(R.id.tv_price_btn_text)
    public TextView mTvPriceBtnText;
    @BindView(R.id.tv_weibao_or_maintain_tv)
    public TextView mTvWeibaoOrMaintainTv;
    @BindView(R.id.tv_normal_price_top_text)
    public TextView mTvNormalPriceTopText;
    @BindView(R.id.group_coupon)
    public Group mGroupCoupon;
    @BindView(R.id.tv_coupon_price_show)
    public TextView mTvCouponPriceShow;
    @BindView(R.id.group_vip_buy)
    public Group mGroupVipBuy;
    @BindView(R.id.tv_vip_jine)
    public TextView mTvVipJine;
    @BindView(R.id.fm_huiyuan_backgron)
    public View mViewHuiuanBg;
    @BindView(R.id.cl_main_view)
    public ConstraintLayout mClMainView;
    @BindView(R.id.fm_zhifu_bg)
    public View mViewZhifubg;
    @BindView(R.id.tv_lichengpaiche)
    public TextView mTvLichengPaic;
    @BindView(R.id.anim_fack_buy_view)
    public AnmiFackBuyView anmiFackBuyView;
    @BindView(R.id.group_car_info)
    public Group mGroupCarInfo;
    @BindView(R.id.fm_top_banner)
    public ImageView mIvTopBanner;
    @BindView(R.id.fm_top_bg)
    public View mViewTopbg;
    public PayMethodAdapter payMethodAdapter;
    /**
     * Only cancelled, in onDestroy; this class never assigns it.
     */
    public CountDownTimer countDownTimer;
    public VipBuyDialog payDialog;
    public VehicleRecordDialog exitDialog;
    /**
     * Pulse animation for tv_lichengpaiche, built lazily by selectBuyType the first time type 3 is
     * chosen and reused afterwards.
     */
    public ScaleAnimation scaleAnimation;
    /**
     * VIN sent with createOrder and to the result page; uppercased when it comes from the car JSON
     * but taken unchanged from VIN_CODE.
     */
    public String vin;

    /**
     * 当前选择的支付方式
     */
    public int payMethod = PayConstants.DEFAULT_PAY_METHOD;

    /**
     * 当前选择的购买类型
     */
    public int confirmBuyType = 1;

    /**
     * Buy type the screen was opened with; normalClick restores it after initData or the
     * VipBuyDialog listener has forced confirmBuyType to 3.
     */
    public int defaultBuyType = 1;
    /**
     * 当前选择的报告
     */
    public OrderConfigBean.Data.ReportConfig selectedReport;
    /**
     * Options that selectBuyType searches by type; it must be non-null before that method runs.
     */
    public List<OrderConfigBean.Data.ReportConfig> reportConfigs;
    public VINForCarBaseInfoBean.Data carInfo;
    public OrderConfigBean.Data.Coupon coupon;
    /**
     * 购物总价格
     */
    public float totalPrice;
    /**
     * 优惠券抵扣价格
     */
    public float couponAmount;
    public boolean isPaying;
    /**
     * Passed to PayResultActivity on both success and failure; not assigned in this class.
     */
    public String orderId;
    public PayUtils payUtils;

    @Override
    public void initView() {
        setTitleBarVisible(true);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_ffff9200));
        titleBar.setTitleText("订单确认");
        titleBar.setTitleBarColorType(2);
        /** 接受车辆品牌信息*/
        String actJson = getIntent().getStringExtra("ACT_ACT_BEAN");
        // Created before the intent branches because both of them call setData on it.
        exitDialog = new VehicleRecordDialog(this);

        // Defaults to 1 when the extra is missing; this value is later copied to defaultBuyType.
        confirmBuyType = getIntent().getIntExtra("CONFIRM_ORDER_BUY_TYPE", 1);

        if (!TextUtils.isEmpty(actJson)) {
            carInfo = GsonUtils.fromJson(actJson, VINForCarBaseInfoBean.Data.class);
            new GlideUtil(this).dspImageRound(carInfo.getLogo(), mIvCarBrandLogo);
            mTvCarBrandName.setText(carInfo.getName());
            mTvVinNumber.setText("VIN:" + carInfo.getVin());
            // A fixed English locale keeps the uppercasing independent of the device's locale
            // rules.
            vin = carInfo.getVin().toUpperCase(Locale.ENGLISH);
            exitDialog.setData(carInfo.getName(), carInfo.getLogo(), carInfo.getVin(), confirmBuyType);
            // Car JSON with an empty name is handled like no car data: the info group is hidden
            // and fm_top_bg is anchored under the banner.
            if (TextUtils.isEmpty(carInfo.getName())) {
                mGroupCarInfo.setVisibility(View.GONE);
                new ConstraintSetUtil(mClMainView).begin()
                        .Top_toBottomOf(R.id.fm_top_bg, R.id.fm_top_banner)
                        .commit();
            }
        } else {
            mGroupCarInfo.setVisibility(View.GONE);
            new ConstraintSetUtil(mClMainView).begin()
                    .Top_toBottomOf(R.id.fm_top_bg, R.id.fm_top_banner)
                    .commit();
            // Without car JSON only this extra supplies the VIN, and the exit dialog gets null
            // name and logo.
            vin = getIntent().getStringExtra("VIN_CODE");
            exitDialog.setData(null, null, vin, confirmBuyType);
        }
        defaultBuyType = confirmBuyType;
        payUtils = new PayUtils(this);
        payDialog = new VipBuyDialog(this);
        // Placeholder state until the order configuration has been handled.
        showEmpty("数据加载中，请稍后...");
        // Lets the animated view follow this activity's lifecycle events.
        getLifecycle().addObserver(anmiFackBuyView);
    }

    @Override
    public void initData() {
        // Type 3 is preselected before the config request, so it is the current type when the
        // response is handled.
        confirmBuyType = 3;
        RetrofitClient.execute(apiService.getOrderConfig(), new ConfirmOrderCallback(this));
    }

    @Override
    public void initListener() {
        exitDialog.setListener(new VehicleRecordDialog.VehicleRecordListener() {
            @Override
            public void onCancel() {
                // Cancel on the exit dialog means paying now: it fires the pay button's click
                // listener, the same path as tapping it, then closes the dialog.
                mTvConfirBuyBg.callOnClick();
                exitDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Confirm leaves the screen without paying.
                finish();
            }
        });
        mViewClickBrandAddPlist.setOnClickListener(this);
        mTvConfirBuyBg.setOnClickListener(this);
        mViewOpenVipClick.setOnClickListener(this);
        mViewBgVipLayout.setOnClickListener(this);
        mViewBgNotVipLayout.setOnClickListener(this);
        mViewHuiuanBg.setOnClickListener(this);
        payUtils.setIPayUtilCallback(new PayUtils.IPayUtilCallback() {
            @Override
            public void onPayFailure() {
                // On failure the result page opens but this screen stays open, so the user can
                // return and pay again.
                Tos.INSTANCE.showToastShort("支付失败");
                Intent intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                intent.putExtra("PAY_STATE", false);
                intent.putExtra("ORDER_ID", orderId);
                startActivity(intent);
            }

            @Override
            public void onPaySuccess() {
                Intent intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                intent.putExtra("PAY_STATE", true);
                intent.putExtra("ORDER_ID", orderId);
                intent.putExtra("VIN_CODE", vin);
                intent.putExtra("CONFIRM_ORDER_BUY_TYPE", confirmBuyType);
                GeneralUtil.INSTANCE.onUMengClickEvent(ConfirmOrderActivity.this, "on_pay_success_counts");
                startActivity(intent);
                // On success this screen closes after starting the result page with the VIN and
                // buy type.
                finish();
            }
        });
        payDialog.setListener(new VipBuyDialog.PaySuccessListener() {
            @Override
            public void onPaySuccess() {
                // Resets the type to 3 and repeats the config request that initData makes.
                confirmBuyType = 3;
                RetrofitClient.execute(apiService.getOrderConfig(), new ConfirmOrderCallback(ConfirmOrderActivity.this));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void handleMessageEvent(BaseMessageEvent event) {

    }

    @Override
    public void singeClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confir_buy_bg:
                // The form carries payMethod, the scaled totalPrice (for example "2500.0"), the
                // selected report's type and the VIN, so selectBuyType must have set
                // selectedReport first.
                HashMap<String, String> map = new HashMap<>();
                map.put("pay_method", String.valueOf(payMethod));
                map.put("amount", String.valueOf(totalPrice));
                map.put("report_type", String.valueOf(selectedReport.getType()));
                map.put("vin", vin);
                RetrofitClient.execute(apiService.createOrder(map), new PayOrderCallback(this), true);
                break;
            case R.id.fm_vip_click_brand_add_click:
                openActivity(BrandAddPriceListActivity.class);
                break;
            case R.id.fm_recharge_vip_click:
                openActivity(VIPActivity.class);
                break;
        }
    }

    @Override
    public void normalClick(View view) {
        switch (view.getId()) {
            case R.id.fm_vip_bg_layout:
                // fm_vip_bg_layout selects type 3; fm_notvip_bg_layout restores the type the
                // screen was opened with.
                selectBuyType(3);
                break;
            case R.id.fm_notvip_bg_layout:
                selectBuyType(defaultBuyType);
                break;
            case R.id.fm_huiyuan_backgron:
                // With App.ready set a toast is shown instead of opening VipBuyDialog.
                if (App.ready) {
                    Tos.INSTANCE.showToastShort(getString(R.string.str_vip_purchased));
                } else {
                    payDialog.show();
                }
                break;
        }
    }

    /*选择购买类型*/
    public final void selectBuyType(int type) {
        // Stored first because calculatePrice branches on the field confirmBuyType, not on its
        // arguments.
        confirmBuyType = type;
        /**
         * 遍历获取选择的报告给次
         */
        for (OrderConfigBean.Data.ReportConfig reportConfig : reportConfigs) {
            // If several configs share the type the last one wins; if none matches, selectedReport
            // keeps its previous value.
            if (confirmBuyType == reportConfig.getType()) {
                selectedReport = reportConfig;
            }
        }
        // Refreshes totalPrice, which the button text below and the pay request both read.
        calculatePrice(App.ready, selectedReport);
        /**
         * 设置应该支付多少钱
         */
        mBtnConfirmBuy.setText("立即支付 " + (totalPrice / 100) + "元");
        // Type 3 highlights fm_vip_bg_layout, shows the coupon rows and the pulse, and anchors
        // fm_zhifu_bg under fm_coupon_bg.
        if (confirmBuyType == 3) {
            mViewBgVipLayout.setBackgroundResource(R.drawable.bg_order_selected);
            mViewBgNotVipLayout.setBackgroundResource(R.drawable.bg_order_unselected);
            mFmSelectedLeftGou.setVisibility(View.VISIBLE);
            mFmSelectedRightGou.setVisibility(View.GONE);
            if (App.ready) {
                mTvCouponPrice.setVisibility(View.VISIBLE);
            } else {
                mTvCouponPrice.setVisibility(View.VISIBLE);
            }
            mGroupCoupon.setVisibility(View.VISIBLE);
            // clearAnimation detaches any running animation, so the check below finds none and the
            // pulse restarts from its first frame on every selection.
            mTvLichengPaic.clearAnimation();
            if (scaleAnimation == null) {
                // The pivot is half of 170 by half of 18, each scaled by getScreentPointOfApp.
                scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, GeneralUtil.INSTANCE.getScreentPointOfApp() * 170f / 2, GeneralUtil.INSTANCE.getScreentPointOfApp() * 18f / 2);//参数依次是初始动画的X轴缩放比例，x动画结束时候的缩放比例，y轴初始动画缩放比例，y轴结束时候动画缩放比例，动画参考点的X坐标，y轴参考点
                scaleAnimation.setDuration(500);//每个动画执行的时间
                // With REVERSE each 500 ms repeat alternates growing and shrinking, so 99999
                // repeats pulse for about 50,000 seconds, close to 14 hours.
                scaleAnimation.setRepeatCount(99999);//设置动画的重复次数
                scaleAnimation.setRepeatMode(Animation.REVERSE); //选择重复的类型
                scaleAnimation.setAnimationListener(new ScaleAnimListener(this));
            }
            if (mTvLichengPaic.getAnimation() == null) {
                mTvLichengPaic.startAnimation(scaleAnimation);
            }
            mGroupVipBuy.setVisibility(View.GONE);
            new ConstraintSetUtil(mClMainView)
                    .beginWithAnim()
                    .Top_toBottomOf(R.id.fm_zhifu_bg, R.id.fm_coupon_bg)
                    .commit();
        } else {
            // Any other type reverses the highlight, hides the coupon rows, stops the pulse and
            // anchors fm_zhifu_bg under fm_huiyuan_backgron.
            mViewBgVipLayout.setBackgroundResource(R.drawable.bg_order_unselected);
            mViewBgNotVipLayout.setBackgroundResource(R.drawable.bg_order_selected);
            mFmSelectedLeftGou.setVisibility(View.GONE);
            mFmSelectedRightGou.setVisibility(View.VISIBLE);
            mTvLichengPaic.clearAnimation();
            mTvCouponPrice.setVisibility(View.GONE);
            mGroupCoupon.setVisibility(View.GONE);
            mGroupVipBuy.setVisibility(View.GONE);
            new ConstraintSetUtil(mClMainView)
                    .beginWithAnim()
                    .Top_toBottomOf(R.id.fm_zhifu_bg, R.id.fm_huiyuan_backgron)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is acted on only while the content container is visible; otherwise the press is
        // ignored and super is not called.
        if (contentContainer.getVisibility() == View.VISIBLE) {
            // A stored preference decides whether the exit dialog interrupts leaving.
            boolean isShowTips = SPUtils.INSTANCE.getShowTipsDialog();
            /**
             * 满足条件，弹出提示
             */
            if (isShowTips) {
                exitDialog.show();
            } else {
                finish();
            }
        }
    }

    /**
     * Type 3 subtracts couponAmount from the report's money whatever isVip is, any other type
     * halves it for VIP and keeps it unchanged otherwise. For example, money 30 with couponAmount
     * 5 and type 3 gives 25 and totalPrice 2500, and VIP with type 1 gives 15 and 1500.
     */
    public final float calculatePrice(boolean isVip, OrderConfigBean.Data.ReportConfig report) {
        // A null report returns 0 and leaves totalPrice at its previous value.
        if (report == null) {
            return 0;
        }
        float price;
        if (isVip) {
            /**
             *
             * 如果是会员  就计算会员的	价格
             */
            if (confirmBuyType != 3) {
                price = report.getMoney() / 2.0f;
            } else {
                price = report.getMoney() - couponAmount;
            }
        } else {
            /**
             * 如果不是会员 就按照正常的	 价格计算
             */
            if (confirmBuyType != 3) {
                price = report.getMoney();
            } else {
                price = report.getMoney() - couponAmount;
            }
        }
        // totalPrice is kept at 100 times the price, and selectBuyType divides it back for the
        // button text, so 2500 shows as 25.0.
        totalPrice = price * 100;
        return price;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any loading indicator whenever the screen leaves the foreground.
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not tick after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
