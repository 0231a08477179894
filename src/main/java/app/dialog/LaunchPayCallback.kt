/*
 * Handles the order-launch response for VipBuyDialog. It stores the order number in host.payTag,
 * then hands the serialized order data, price and pay type to host.payUtils; a failure only shows
 * a toast.
 */
package app.dialog

import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.bean.LaunchPaySdkBean
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.Tos

class LaunchPayCallback(private val host: VipBuyDialog) : NetCallBack<Any?>() {
    override fun onSuccess(t: Any?) {
        val bean = t as LaunchPaySdkBean?
        host.payTag = bean?.data?.order_no
        host.payUtils.payMoney(
            GsonUtils.toJson(bean?.data),
            host.price,
            host.payType,
            "VIP"
        )
    }

    override fun onFail(errorMsg: String) {
        Tos.showToastShort(errorMsg)
    }
}
