/*
 * Builds the order confirmation screen from the order configuration reply. In the loop, the report
 * config that matches confirmBuyType becomes the selected report and sets the coupon-adjusted
 * price texts and the pay button. The one that matches defaultBuyType sets the full-price and
 * member-discount texts. Afterwards the coupon text, the pay method list and the coupon countdown
 * are set up, and isPaying is raised.
 */
package app.callback;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.search.carcheckscha.App;
import com.search.carcheckscha.act.ConfirmOrderActivity;
import com.search.carcheckscha.adp.PayMethodAdapter;
import com.search.carcheckscha.bean.OrderConfigBean;
import com.search.carcheckscha.bean.PayMethod;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.util.GeneralUtil;

import java.util.List;

public class ConfirmOrderCallback extends NetCallBack {
    public final ConfirmOrderActivity activity;

    public ConfirmOrderCallback(ConfirmOrderActivity act) {
        this.activity = act;
    }

    @Override
    public void onSuccess(Object data) {
        final OrderConfigBean cfg = (OrderConfigBean) data;
        // Precondition: the reply must carry data, because only report_config is null-checked.
        final OrderConfigBean.Data orderData = cfg.getData();
        if (orderData.getReport_config() != null) {
            activity.showContent();
            activity.reportConfigs = orderData.getReport_config();
            activity.coupon = orderData.getCoupon();
            // couponAmount is stored once here; the texts below read coupon.getAmount() directly.
            activity.couponAmount = activity.coupon.getAmount();
            for (OrderConfigBean.Data.ReportConfig report : activity.reportConfigs) {
                if (report.getType() == activity.confirmBuyType) {
                    activity.selectedReport = report;
                    // fullPrice comes from the activity's calculatePrice with the member flag
                    // App.ready; the pay button subtracts the coupon from it.
                    float fullPrice = activity.calculatePrice(App.ready, report);
                    String thisPriceText = "￥" + (report.getMoney() - activity.coupon.getAmount());
                    SpannableString thisPrice = new SpannableString(thisPriceText);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                    // The 12dp size span covers only index 0, the currency sign, so the sign shows
                    // smaller than the digits.
                    thisPrice.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    activity.mTvVipHalfPrice.setText(thisPrice);
                    thisPriceText = "原价" + report.getMoney() + "元";
                    // Drops a trailing .0 from a whole amount: money 39.0 gives 原价39.0元, which
                    // becomes 原价39元.
                    if (thisPriceText.contains(".0元"))
                        thisPriceText = thisPriceText.replace(".0元", "元");
                    activity.mTvPriceBtnText.setText(thisPriceText);
                    activity.mTvCouponPriceShow.setText(GeneralUtil.INSTANCE.replacePoint0(String.valueOf(activity.coupon.getAmount())));
                    // A defaultBuyType of 1 picks the maintenance text and any other value picks
                    // the claims text; type 4 then overrides it, so three labels are possible.
                    activity.mTvWeibaoOrMaintainTv
                            .setText(activity.defaultBuyType == 1 ? "查维保记录" : "查出险记录");
                    if (activity.defaultBuyType == 4) {
                        activity.mTvWeibaoOrMaintainTv.setText("查历史车况");
                    }
                    activity.mTvNormalPriceTopText
                            .setText(activity.defaultBuyType == 1 ? "维保查询" : "出险查询");
                    if (activity.defaultBuyType == 4) {
                        activity.mTvNormalPriceTopText.setText("历史车况");
                    }

                    activity.mBtnConfirmBuy.setText("立即支付 " + (fullPrice - activity.coupon.getAmount()) + "元");
                    // On the first reply isPaying is false and confirmBuyType is selected. The
                    // flag is set at the end of this method, so later replies select
                    // defaultBuyType.
                    if(!activity.isPaying) {
                        activity.selectBuyType(activity.confirmBuyType);
                    }else{
                        activity.selectBuyType(activity.defaultBuyType);
                    }
                }
                // This is not an else: when confirmBuyType equals defaultBuyType, the same report
                // fills both sets of texts.
                if (report.getType() == activity.defaultBuyType) {
                    String fullPriceText;
                    final boolean ready = App.ready;
                    if (ready) {
                        // Members see half the price, so money 40 shows ￥20.0; the discount texts
                        // below quote the same half amount.
                        fullPriceText = "￥" + (report.getMoney() / 2.0F);
                    } else {
                        fullPriceText = "￥" + report.getMoney();
                    }
                    SpannableString fullPrice = new SpannableString(fullPriceText);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                    fullPrice.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    activity.mTvVipTotalPrice.setText(fullPrice);
                    // 如果是会员
                    if (ready) {
                        activity.mTvTotalPriceShow.setText("原价" + GeneralUtil.INSTANCE.replacePoint0(String.valueOf(report.getMoney())) + "元");
                        activity.mTvVipJine.setText("您已经是会员  已减" + (report.getMoney() / 2.0F) + "元");
                    } else {
                        activity.mTvTotalPriceShow.setText("每次" + GeneralUtil.INSTANCE.replacePoint0(String.valueOf(report.getMoney())) + "元");
                        activity.mTvVipJine.setText("开通会员本单  立减" + (report.getMoney() / 2.0F) + "元");
                    }
                    activity.payDialog.setSaleTitle("开通会员本单立减" + (report.getMoney() / 2.0F) + "元");
                }
            }
            activity.mTvCouponPrice.setText("已减" + GeneralUtil.INSTANCE.replacePoint0(String.valueOf(activity.coupon.getAmount())) + "元");
            final List<PayMethod> payList = GeneralUtil.INSTANCE.getPayMethodBean(orderData.getPay_method());
            activity.mRvPayMethod.setLayoutManager(new LinearLayoutManager(activity));
            // The layout manager is reset on every reply. The adapter and its click listener are
            // made only once, and later replies just swap the list.
            if (activity.payMethodAdapter == null) {
                activity.payMethodAdapter = new PayMethodAdapter(payList, false);
                activity.mRvPayMethod.setAdapter(activity.payMethodAdapter);
                activity.payMethodAdapter.setOnItemClickListener(new PayMethodClickListener(activity));
            } else {
                activity.payMethodAdapter.setList(payList);
            }
            if (activity.countDownTimer == null) {
                // time_limit is in seconds and is converted to milliseconds. The 33 ms interval
                // keeps the millisecond digits moving. The timer is created only once, so a later
                // reply does not restart the countdown.
                activity.countDownTimer = new CouponCountDownTimer(activity, orderData.getCoupon().getTime_limit() * 1000L, 33);
                activity.countDownTimer.start();
            }

            if(!activity.isPaying)activity.isPaying = true;
        }
    }

    @Override
    public void onFail(String msg) {

    }
}
