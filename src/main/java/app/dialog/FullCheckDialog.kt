package app.dialog

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.search.carcheckscha.R
import com.search.carcheckscha.act.CarHistoryInfoActivity
import com.search.carcheckscha.bean.OilBean
import com.search.carcheckscha.util.GeneralUtil

/** The start-up coupon offer: the full check (report type 3) with the coupon off its price. */
class FullCheckDialog(context: Context) : BaseDialog(context) {
    lateinit var couponInfo: OilBean.Data.CouponBean

    override fun getLayoutId(): Int = R.layout.dialog_home_coupon

    override fun initViews() {
        setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_coupon_amount).text =
            "¥" + GeneralUtil.replacePoint0(couponInfo.amount.toString())
        findViewById<TextView>(R.id.tv_coupon_limit).text = "全面排查专享，" + couponInfo.time_limit / 60 + "分钟内有效"
        findViewById<TextView>(R.id.btn_use_coupon).setOnClickListener {
            dismiss()
            context.startActivity(Intent(context, CarHistoryInfoActivity::class.java)
                .putExtra("TITLE_TEXT", "全面排查")
                .putExtra("CONFIRM_ORDER_BUY_TYPE", 3)
                .putExtra("SHOW_TYPE", 1)
                .putExtra("FROM_HOME", 6))
        }
        findViewById<TextView>(R.id.tv_coupon_close).setOnClickListener { dismiss() }
    }
}
