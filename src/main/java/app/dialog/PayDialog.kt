/*
 * Shows a bottom payment sheet for buying a report and turns the user's choices into an order.
 * initData binds the views, sets click listeners and PayUtils result callbacks, and requests the
 * order configuration. selectType then looks up the ReportConfig for the tapped type, computePrice
 * stores the payable amount, and the layout swaps between the coupon group and the member group.
 * The confirm button posts pay method, amount, report type and plate number to createOrder,
 * PayOrderCallback starts the payment from the reply, and either result opens PayResultActivity
 * with orderId and dismisses the dialog.
 */
package app.dialog

import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import constants.PayConstants
import com.blankj.utilcode.util.ScreenUtils
import com.search.carcheckscha.App
import com.search.carcheckscha.R
import com.search.carcheckscha.act.PayResultActivity
import com.search.carcheckscha.adp.PayMethodAdapter
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.bean.OrderConfigBean
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.util.ConstraintSetUtil
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.PayUtils
import com.search.carcheckscha.util.Tos
import java.util.HashMap

class PayDialog(activity: BaseActivity) : BaseDialog(activity), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.dialog_pay
    }

    override fun initViews() {
        val win = window
        // window is nullable, so the width, bottom gravity and slide animation are applied only
        // when a window exists.
        if (win != null) {
            val lp = win.attributes
            lp.width = ScreenUtils.getScreenWidth()
            win.setGravity(Gravity.BOTTOM)
            win.setWindowAnimations(com.search.carcheckscha.R.style.my_bottom_dialog_anim)
        }
        setCancelable(true)
    }

    public var payMethodAdapter: PayMethodAdapter? = null
    public lateinit var rvPayMethod: RecyclerView
    var configLoaded: Boolean = false
    lateinit var vipBuyDialog: VipBuyDialog
    public var activity: BaseActivity = activity
    /**
     * After pickType has run, 1 means WeChat and 2 means any other method; it is sent as
     * pay_method and handed to payMoney.
     */
    public var payMethod: Int = PayConstants.DEFAULT_PAY_METHOD
    /**
     * Selected report type; computePrice reads this field, not its config, so selectType assigns
     * it first. Type 3 is the coupon option.
     */
    var reportType: Int = 3
    /**
     * Type selected by the right-hand option.
     */
    public var defaultReportType: Int = 1
    public lateinit var tvVipAmount: TextView
    public lateinit var tvCouponPrice: TextView
    lateinit var payUtils: PayUtils
    /**
     * Deducted only for type 3, in the same unit as config.money, before computePrice multiplies
     * by 100.
     */
    var couponAmount: Float = 0f

    // Payable amount in cents, set by computePrice
    var amount: Float = 0f
    var carNo: String? = null
    lateinit var tvFullPrice: TextView
    lateinit var tvBottomPrice: TextView
    lateinit var tvMaintainOrWarranty: TextView
    lateinit var tvNormalPriceTop: TextView
    lateinit var tvVipTotalPrice: TextView
    lateinit var tvTotalPrice: TextView
    lateinit var tvCouponPriceShow: TextView
    lateinit var viewHuiyuanBg: View
    lateinit var viewBgVipLayout: View
    lateinit var viewBgNotVipLayout: View
    lateinit var fmSelectedLeftGou: View
    lateinit var fmSelectedRightGou: View
    lateinit var groupVipBuy: Group
    lateinit var groupCoupon: Group
    lateinit var confirmBuyBg: View
    lateinit var tvConfirmBuyText: TextView
    lateinit var tvMinuteCutdown: TextView
    lateinit var tvSecondsCutdown: TextView
    lateinit var tvMillisecondCutdown: TextView
    var countDownTimer: CountDownTimer? = null
    lateinit var coupon: OrderConfigBean.Data.Coupon
    lateinit var mainConfigData: MutableList<OrderConfigBean.Data.ReportConfig>
    lateinit var selectedConfig: OrderConfigBean.Data.ReportConfig
    /**
     * Filled from order_no by PayOrderCallback and read by both PayUtils result callbacks.
     */
    lateinit var orderId: String


    override fun initData() {
        payUtils = PayUtils(activity)
        findViewById<View>(R.id.ivClose).setOnClickListener(this)
        tvFullPrice = findViewById(R.id.tv_quanmian_price)
        tvBottomPrice = findViewById(R.id.tv_price_btm_text)
        tvMaintainOrWarranty = findViewById(R.id.tv_weibao_or_maintain)
        tvNormalPriceTop = findViewById(R.id.tv_normal_price_top_text)
        tvVipTotalPrice = findViewById(R.id.tv_vip_total_price)
        tvTotalPrice = findViewById(R.id.tv_total_price_show)
        viewHuiyuanBg = findViewById(R.id.view_huiyuan_bg)
        confirmBuyBg = findViewById(R.id.btn_confirm_buy_bg)
        tvConfirmBuyText = findViewById(R.id.btn_confirm_buy)
        tvCouponPrice = findViewById(R.id.tv_coupon_price_of)
        tvVipAmount = findViewById(R.id.tv_vip_jine)
        tvCouponPriceShow = findViewById(R.id.tv_coupon_price_show)
        rvPayMethod = findViewById(R.id.rv_pay_method)
        viewBgVipLayout = findViewById(R.id.view_bg_vip_layout)
        viewBgNotVipLayout = findViewById(R.id.view_bg_notvip_layout)
        fmSelectedLeftGou = findViewById(R.id.fm_selected_left_gou)
        fmSelectedRightGou = findViewById(R.id.fm_selected_right_gou)
        groupVipBuy = findViewById(R.id.group_vip_buy)
        groupCoupon = findViewById(R.id.group_coupon)
        tvMinuteCutdown = findViewById(R.id.tv_minute_cutdown)
        tvSecondsCutdown = findViewById(R.id.tv_seconds_cutdown)
        tvMillisecondCutdown = findViewById(R.id.tv_millisecond_cutdown)
        clMainView = findViewById(R.id.cl_main_view)

        viewBgVipLayout.setOnClickListener(this)
        viewBgNotVipLayout.setOnClickListener(this)
        confirmBuyBg.setOnClickListener(this)
        viewHuiyuanBg.setOnClickListener(this)

        vipBuyDialog = VipBuyDialog(activity)

        // The request is asynchronous; selectType and the confirm button each check that the
        // lateinit data they need is set before using it.
        RetrofitClient.execute(activity.apiService.getOrderConfig(), OrderConfigCallback(this))

        // Both outcomes open PayResultActivity with PAY_STATE and ORDER_ID and close this dialog;
        // only success also records the on_pay_success_counts event.
        payUtils.setIPayUtilCallback(object : PayUtils.IPayUtilCallback {
            override fun onPayFailure() {

                val intent = android.content.Intent(activity, PayResultActivity::class.java)
                intent.putExtra("PAY_STATE", false)
                intent.putExtra("ORDER_ID", orderId)
                activity.startActivity(intent)
                dismiss()
            }

            override fun onPaySuccess() {
                val intent = android.content.Intent(activity, PayResultActivity::class.java)
                intent.putExtra("PAY_STATE", true)
                intent.putExtra("ORDER_ID", orderId)
                GeneralUtil.onUMengClickEvent(activity, "on_pay_success_counts")
                activity.startActivity(intent)
                dismiss()
            }

        })
        // After a membership purchase in VipBuyDialog, the order configuration is requested again,
        // with this dialog as the callback's target.
        vipBuyDialog.listener = object : VipBuyDialog.PaySuccessListener {
            override fun onPaySuccess() {
                RetrofitClient.execute(activity.apiService.getOrderConfig(), OrderConfigCallback(this@PayDialog))
            }
        }

    }

    fun selectType(type: Int) {
        // mainConfigData is lateinit, so reading it before assignment would throw; a toast is
        // shown instead.
        if (!this::mainConfigData.isInitialized) {
            Tos.showToastShort("数据异常，请稍后再试")
            return
        }
        reportType = type
        // The last config whose type equals reportType wins; with no match, the previously
        // selected config is kept.
        mainConfigData.forEach {
            if (reportType == it.type) {
                selectedConfig = it
            }
        }
        // App.ready acts as membership status here: it picks the half-price rule in computePrice,
        // and the member option refuses to open when it is true.
        var hasVip = App.ready
        computePrice(hasVip, selectedConfig)
        // amount is in cents, so it is divided back for the label: type 3 with money 30 and
        // couponAmount 5 gives amount 2500 and 25.0元.
        tvConfirmBuyText.text = "立即支付 ${amount / 100f}元"
        val cl = ConstraintSetUtil(clMainView)
        // Type 3 marks the left option, shows the coupon group and anchors
        // R.id.tv_choose_pay_method to the coupon background; every other type marks the right
        // option, shows the member group and anchors it to the member background.
        if (type == 3) {
            viewBgVipLayout.setBackgroundResource(R.drawable.pay_bg)
            viewBgNotVipLayout.setBackgroundResource(R.drawable.hover_bg)
            fmSelectedLeftGou.visibility = View.VISIBLE // 获取单次报告的，要显示优惠券的信息
            fmSelectedRightGou.visibility = View.GONE
            if (App.ready) {
                tvCouponPrice.visibility = View.VISIBLE
            } else {
                tvCouponPrice.visibility = View.VISIBLE
            }
            groupCoupon.visibility = View.VISIBLE
            groupVipBuy.visibility = View.GONE
            cl.beginWithAnim()!!.Top_toBottomOf(
                R.id.tv_choose_pay_method,
                R.id.view_youhuiquan_bg
            ).commit()
        } else {
            viewBgVipLayout.setBackgroundResource(R.drawable.hover_bg)
            viewBgNotVipLayout.setBackgroundResource(R.drawable.pay_bg)
            fmSelectedLeftGou.visibility = View.GONE
            fmSelectedRightGou.visibility = View.VISIBLE
            tvCouponPrice.visibility = View.INVISIBLE
            groupCoupon.visibility = View.GONE
            groupVipBuy.visibility = View.VISIBLE
            cl.beginWithAnim()!!.Top_toBottomOf(
                R.id.tv_choose_pay_method,
                R.id.view_huiyuan_bg
            ).commit()

        }
    }

    /**
     * Returns the price in config.money units and writes it times 100 into amount; a null config
     * returns 0 and leaves amount untouched. Type 3 always subtracts couponAmount; other types are
     * halved only when withBuyVip is true. Example: money 60 on type 1 gives 30 (amount 3000) for
     * a member and 60 (amount 6000) otherwise.
     */
    public fun computePrice(withBuyVip: Boolean, config: OrderConfigBean.Data.ReportConfig?): Float {
        if (config == null) {
            return 0f
        }
        var price = 0f
        if (withBuyVip) {
            price = if (reportType == 3) {
                config.money.toFloat() - couponAmount
            } else {
                (config.money / 2).toFloat()
            }
        } else {
            price = if (reportType == 3) {
                config.money.toFloat() - couponAmount
            } else {
                config.money.toFloat()
            }
        }
        amount = price * 100
        return price
    }

    lateinit var clMainView: ConstraintLayout

    /** Checks the tapped pay method; 微信支付 pays by WeChat (1), any other by Alipay (2). */
    fun pickType(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = payMethodAdapter!!.data
        // Checks exactly the tapped row and clears all others.
        list.forEachIndexed { i, method -> method.checked = i == position }
        payMethod = if (list[position].method == "微信支付") 1 else 2
        // A full refresh redraws every row, so the previous check mark disappears.
        payMethodAdapter!!.notifyDataSetChanged()
    }
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when (v?.id) {
            R.id.ivClose -> {
                dismiss()
            }
            R.id.view_bg_vip_layout -> {
                // The left option always selects type 3; the right one uses defaultReportType,
                // which starts at 1.
                selectType(3)
            }
            R.id.view_bg_notvip_layout -> {
                selectType(defaultReportType)
            }
            R.id.btn_confirm_buy_bg -> {
                // No config has been selected yet, so no order is created.
                if (!this::selectedConfig.isInitialized) {
                    Tos.showToastShort("数据异常，请稍后再试")
                    return
                }
                // amount goes out as its Float text in cents, such as 2500.0, and car_no may be
                // null.
                var params = HashMap<String, String?>()
                params.put("pay_method", "$payMethod")
                params.put("amount", "$amount")
                params.put("report_type", "${selectedConfig.type}")
                params.put("car_no", carNo)
                // PayOrderCallback receives the reply and launches the payment through payUtils.
                RetrofitClient.execute(
                    activity.apiService.createOrder(params),
                    PayOrderCallback(this), true
                )
            }
            R.id.view_huiyuan_bg -> {
                // Existing members get a toast instead of the purchase dialog.
                if (App.ready) {
                    Tos.showToastShort(activity.getString(R.string.have_buy_vip))
                    return
                }
                vipBuyDialog.show()
            }
        }
    }

}
