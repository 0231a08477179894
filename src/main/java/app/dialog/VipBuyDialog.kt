/*
 * A bottom-anchored dialog for buying one of three VIP plans. initData binds the views, requests
 * VIP info, registers click handlers and attaches a payment callback to PayUtils. Tapping a plan
 * tile goes through selectPlan, which restyles the tiles and sets price from priceBean. The open
 * button then sends a create-order request built from payType, selectedPlan and price. These three
 * fields are the shared state linking the selection to the order, and priceBean must be assigned
 * before a plan other than the current one is selected.
 */
package app.dialog

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.search.carcheckscha.App
import com.search.carcheckscha.R
import com.search.carcheckscha.adp.PayMethodAdapter
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.bean.VipFragmentBean
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.util.PayUtils
import com.search.carcheckscha.util.Tos
import constants.PayConstants

class VipBuyDialog(context: BaseActivity) : BaseDialog(context), View.OnClickListener {

    /**
     * Hook for reporting a successful payment to the owner of the dialog.
     */
    interface PaySuccessListener {
        fun onPaySuccess()
    }

    /**
     * Also sent as the plan id in createPayOrder. Since it starts at 1, the first tap on the
     * one-year tile returns early in selectPlan without calling setPrice.
     */
    var selectedPlan = 1 // 1: one year, 2：six month, 3:one month

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var ivCloseX: View // 关闭按钮
    lateinit var tvYearTitle: TextView // 一年会员 标题
    lateinit var tvHalfYearTitle: TextView // 半年会员标题
    lateinit var tvMonthTitle: TextView // 一个月会员标题

    lateinit var tvYearDayPrice: TextView // 一年会员折合一天多少钱
    lateinit var tvHalfYearDayPrice: TextView // 半年会员折合一天多少钱
    lateinit var tvMonthDayPrice: TextView // 一个月会员折合一天多少钱

    lateinit var tvYearPrice: TextView // 一年会员价格
    lateinit var tvSixMonthPrice: TextView // 半年会员价格
    lateinit var tvOneMonthPrice: TextView // 一个月会员价格

    lateinit var viewYearVipPriceBg: View // 一年会员背景
    lateinit var viewHalfYearVipPriceBg: View // 半年会员背景
    lateinit var viewMonthVipPriceBg: View // 一个月会员背景

    lateinit var rvPayMethod: RecyclerView

    var dialogTitle: TextView? = null

    lateinit var btnOpenVip: Button

    lateinit var activity: BaseActivity

    var payMethodAdapter: PayMethodAdapter? = null
    var saleTitle: String
    @JvmField
    var price // 支付价格
            : Float = 0f
    var payTag: String? = null
    var payType = PayConstants.DEFAULT_PAY_TYPE
    lateinit var payUtils: PayUtils
    var listener: PaySuccessListener? = null

    lateinit var vipBean: VipFragmentBean
    lateinit var priceBean: VipFragmentBean.Data.Center

    /**
     * The constructor's BaseActivity is kept as activity, which later supplies apiService,
     * PayUtils and colour lookups.
     */
    init {
        activity = context
        saleTitle = "开通会员本单立减44.5元"
    }

    /**
     * Places the window at the bottom with the bottom animation style; setCancelable(true) lets
     * the back key dismiss it.
     */
    override fun initViews() {
        val window = getWindow()
        if (window != null) {
            val attributes = window.attributes
            attributes.width = ScreenUtils.getScreenWidth()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.app_AnimBottom)
        }
        setCancelable(true)
    }

    override fun initData() {
        // Created before the click handlers are set, so payUtils exists before any button can
        // fire.
        payUtils = PayUtils(activity)

        tvYearTitle = findViewById(R.id.tv_year_title)
        tvHalfYearTitle = findViewById(R.id.tv_half_year_title)
        tvMonthTitle = findViewById(R.id.tv_month_title)

        tvYearDayPrice = findViewById(R.id.tv_year_day_price)
        tvHalfYearDayPrice = findViewById(R.id.tv_hyear_day_price)
        tvMonthDayPrice = findViewById(R.id.tv_month_day_price)

        tvYearPrice = findViewById(R.id.tv_year_price) // 一年会员
        tvSixMonthPrice = findViewById(R.id.tv_six_month_price)
        tvOneMonthPrice = findViewById(R.id.tv_one_month_price)
        rvPayMethod = findViewById(R.id.rv_pay_method)

        btnOpenVip = findViewById(R.id.btn_open_vip)
        viewYearVipPriceBg = findViewById(R.id.view_year_vip_price_bg)
        viewHalfYearVipPriceBg = findViewById(R.id.view_half_year_vip_price_bg)
        viewMonthVipPriceBg = findViewById(R.id.view_month_vip_price_bg)

        ivCloseX = findViewById(R.id.iv_view_closex_click)

        dialogTitle = findViewById(R.id.dialog_title)

        // VipInfoCallback receives this dialog, and priceBean is lateinit and never assigned in
        // the shown code. Selecting a new plan before it has been set throws
        // UninitializedPropertyAccessException.
        RetrofitClient.execute(activity.apiService.getVipInfo(), VipInfoCallback(this))

        btnOpenVip.setOnClickListener(this)
        viewYearVipPriceBg.setOnClickListener(this)
        viewHalfYearVipPriceBg.setOnClickListener(this)
        viewMonthVipPriceBg.setOnClickListener(this)
        ivCloseX.setOnClickListener(this)

        // The PaySuccessCallback is attached after the views are bound and the request is started,
        // so payment results reach this dialog instance.
        payUtils.setIPayUtilCallback(PaySuccessCallback(this))
    }

    /**
     * Choosing the already selected plan does nothing. Otherwise exactly one tile gets the
     * selected background and white price text, the other two go back to the common background and
     * color_333333, and price is taken from the matching priceBean entry. Values other than 1 to 3
     * still update selectedPlan but change no views or price.
     */
    fun selectPlan(plan: Int) {
        if (plan == selectedPlan) return

        when (plan) {
            1 -> {
                viewYearVipPriceBg.setBackgroundResource(R.drawable.vip_half_yaer_price_selected)
                viewHalfYearVipPriceBg.setBackgroundResource(R.drawable.vip_half_yaer_price_common)
                viewMonthVipPriceBg.setBackgroundResource(R.drawable.vip_half_yaer_price_common)

                tvYearPrice.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                tvSixMonthPrice.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_333333
                    )
                )
                tvOneMonthPrice.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_333333
                    )
                )

                setPrice(priceBean.one_year.total.toFloat())
            }

            2 -> {
                viewYearVipPriceBg.setBackgroundResource(R.drawable.vip_half_yaer_price_common)
                viewHalfYearVipPriceBg.setBackgroundResource(R.drawable.vip_half_yaer_price_selected)
                viewMonthVipPriceBg.setBackgroundResource(R.drawable.vip_half_yaer_price_common)

                tvYearPrice.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_333333
                    )
                )
                tvSixMonthPrice.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                tvOneMonthPrice.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_333333
                    )
                )

                setPrice(priceBean.six_month.total.toFloat())
            }

            3 -> {
                viewYearVipPriceBg.setBackgroundResource(R.drawable.vip_half_yaer_price_common)
                viewHalfYearVipPriceBg.setBackgroundResource(R.drawable.vip_half_yaer_price_common)
                viewMonthVipPriceBg.setBackgroundResource(R.drawable.vip_half_yaer_price_selected)

                tvYearPrice.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_333333
                    )
                )
                tvSixMonthPrice.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_333333
                    )
                )
                tvOneMonthPrice.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )

                setPrice(priceBean.one_month.total.toFloat())
            }
        }

        // Updated last, so the early return compares against the plan that was styled before this
        // call.
        selectedPlan = plan
    }

    /**
     * Scales the total by 100: a one-year total of 99 gives price 9900.0, which createPayOrder
     * receives as the string "9900.0".
     */
    fun setPrice(price: Float) {
        this.price = price * 100
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.iv_view_closex_click
            -> {
                this.dismiss()
            }

            R.id.view_year_vip_price_bg -> selectPlan(1)

            R.id.view_half_year_vip_price_bg -> selectPlan(2)

            R.id.view_month_vip_price_bg -> selectPlan(3)

            R.id.btn_open_vip -> {
                // When App.ready is true only a toast is shown and no order is created. Otherwise
                // the order uses the current payType, selectedPlan and price, so a plan must have
                // been selected first or price stays at its last value (0 at start).
                if (App.ready)
                    Tos.showToastShort("您已经是VIP了")
                else RetrofitClient.execute(
                    activity.apiService.createPayOrder(
                        payType,
                        selectedPlan,
                        price.toString()
                    ), LaunchPayCallback(this)
                )
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_car_vip_buy
    }

}
