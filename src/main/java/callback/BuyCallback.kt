package callback

import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.bean.LaunchPaySdkBean
import com.search.carcheckscha.frm.VipFragment
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.Tos

/**
 * Answer of the VIP order of the VIP tab: keeps the order number for the purchase report and hands
 * the order to the payment.
 */
class BuyCallback(private val fragment: VipFragment) : NetCallBack<Any?>() {
    override fun onSuccess(data: Any?) {
        val order = (data as LaunchPaySdkBean?)?.data ?: return
        fragment.fromSource = order.order_no
        fragment.payUtils.payMoney(GsonUtils.toJson(order), fragment.payAmount, fragment.productType, "VIP")
    }

    override fun onFail(message: String) {
        Tos.showToastShort(message)
    }
}
