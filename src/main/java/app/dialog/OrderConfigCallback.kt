/*
 * Handles the reply to an order-configuration request for a PayDialog by writing its results into
 * that dialog's fields and views. onSuccess stores the report configs and coupon, then fills price
 * and title texts from the entry of type 3 and from the entry matching the dialog's default report
 * type. After that it builds or refreshes the pay-method list and starts a countdown once. onFail
 * closes the dialog and restarts login for code 4003. configLoaded turns true at the end of the
 * first full success, so the first success selects type 3 and later ones select the default type.
 */
package app.dialog

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.LinearLayoutManager
import com.search.carcheckscha.App
import com.search.carcheckscha.adp.PayMethodAdapter
import com.search.carcheckscha.bean.OrderConfigBean
import com.search.carcheckscha.bean.PayMethod
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.Tos

class OrderConfigCallback(val dialog: PayDialog) : NetCallBack<Any?>() {

    override fun onFail(o: Any?) {
        // A non-null reply of another type makes this cast throw ClassCastException.
        val bean = o as OrderConfigBean?
        super.onFail(bean)
        if (bean != null) {
            // Only code 4003 dismisses the dialog and starts login again; other failures get just
            // the base handling.
            if (bean.code==4003){
                Tos.showToastShort("登录授权过期，请重新登录")
                dialog.dismiss()
                App.getInstance().startAuthLogin()
            }
        }
    }

    override fun onSuccess(o: Any?) {
        val bean = o as OrderConfigBean?
        if (bean?.data?.report_config == null) return
        dialog.mainConfigData = bean.data!!.report_config.toMutableList()
        dialog.coupon = bean.data!!.coupon
        dialog.couponAmount = dialog.coupon.amount
        for (reportConfigBean in dialog.mainConfigData) {
            if (reportConfigBean.type == 3) {
                dialog.selectedConfig = reportConfigBean
                val vipPrice = dialog.computePrice(App.ready, reportConfigBean)
                // For example, money 39 with a coupon of 10 shows 29 after the currency sign.
                val maintainPrice = reportConfigBean.money - dialog.coupon.amount
                val maintainPriceS = SpannableString("￥$maintainPrice")
                val absoluteSizeSpan1 = AbsoluteSizeSpan(12, true)
                // The span covers only index 0 to 1, so just the currency sign is drawn at 12dp.
                maintainPriceS.setSpan(absoluteSizeSpan1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                dialog.tvFullPrice.text = maintainPriceS

                var sizeBottomS = "原价" + reportConfigBean.money + "元"
                // Strips a trailing ".0" from the price text, e.g. "原价39.0元" becomes "原价39元".
                if (sizeBottomS.contains(".0元")) {
                    sizeBottomS = sizeBottomS.replace(".0元", "元")
                }
                dialog.tvBottomPrice.text = sizeBottomS
                dialog.tvCouponPriceShow.text = GeneralUtil.replacePoint0(dialog.coupon.amount.toString())
                // Type 1 gets the maintenance wording, type 4 is overridden just below, and any
                // other type gets the claims wording.
                dialog.tvMaintainOrWarranty.text =
                    if (dialog.defaultReportType == 1) "查维保记录" else "查出险记录"

                if (dialog.defaultReportType==4){
                    dialog.tvMaintainOrWarranty.text="查历史车况"
                }
                dialog.tvNormalPriceTop.text =
                    if (dialog.defaultReportType == 1) "维保查询" else "出险查询"
                if (dialog.defaultReportType==4){
                    dialog.tvNormalPriceTop.text="历史车况"
                }

                //底部支付金额
                dialog.tvConfirmBuyText.text = "立即支付 ${vipPrice - dialog.coupon.amount}元"
                //默认查询
                if (dialog.configLoaded) {
                    dialog.selectType(dialog.defaultReportType)
                }else{
                    dialog.selectType(3)
                }
            }

            // When the default type is 3, one entry runs both this block and the one above.
            if (reportConfigBean.type == dialog.defaultReportType) {
                //会员信息
                val vipTotalPrice = if (App.ready) "￥${reportConfigBean.money / 2}" else "￥${reportConfigBean.money}"
                val moneyS = SpannableString(vipTotalPrice)
                val absoluteSizeSpan1 = AbsoluteSizeSpan(12, true)
                moneyS.setSpan(absoluteSizeSpan1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                dialog.tvVipTotalPrice.text = moneyS
                if (App.ready) {
                    dialog.tvTotalPrice.text = "原价" + GeneralUtil.replacePoint0(reportConfigBean.money.toString()) + "元"
                    dialog.tvVipAmount.text = "您已经是会员  已减${reportConfigBean.money / 2}元"
                }else{
                    dialog.tvTotalPrice.text = "每次" + GeneralUtil.replacePoint0(reportConfigBean.money.toString()) + "元"
                    dialog.tvVipAmount.text = "开通会员本单  立减${reportConfigBean.money / 2}元"
                }
                dialog.vipBuyDialog.saleTitle="开通会员本单立减${reportConfigBean.money / 2}元"
            }
        }

        dialog.tvCouponPrice.text = "已减" + GeneralUtil.replacePoint0(dialog.coupon.amount.toString()) + "元"

        dialog.rvPayMethod.layoutManager = LinearLayoutManager(dialog.activity)
        val payMethodListBlank: MutableList<PayMethod> = GeneralUtil.getPayMethodBean(bean.data!!.pay_method)
        // The last pay method is always dropped; an empty list makes removeLast throw
        // NoSuchElementException.
        payMethodListBlank.removeLast()
        // The adapter is created once with pickType as its click handler; later successes only
        // replace its list.
        if (dialog.payMethodAdapter==null){
            dialog.payMethodAdapter = PayMethodAdapter(payMethodListBlank, false).apply {
                setOnItemClickListener(dialog::pickType)
            }
            dialog.rvPayMethod.adapter = dialog.payMethodAdapter
        }else{
            dialog.payMethodAdapter!!.setList(payMethodListBlank)
        }

        if (dialog.countDownTimer==null){
            // The timer starts only once, with time_limit scaled by 1000, so 300 becomes 300000.
            dialog.countDownTimer=PayCountDownTimer(dialog, dialog.coupon.time_limit * 1000L).start()
        }

        if (!dialog.configLoaded) {
            dialog.configLoaded=true
        }
    }
}
