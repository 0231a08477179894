/*
 * Handles the create-order response. When data is present, it passes that data as JSON to the
 * dialog's PayUtils with the chosen pay method and stores the returned order number; a failure
 * with code 4001 shows a toast asking for a valid plate number.
 */
package app.dialog

import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.bean.LaunchPaySdkBean
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.Tos

class PayOrderCallback(val dialog: PayDialog) : NetCallBack<Any?>() {
    override fun onSuccess(any: Any?) {
        any as LaunchPaySdkBean?
        if (any?.data != null) {
            dialog.payUtils.payMoney(
                GsonUtils.toJson(any?.data),
                1f,
                dialog.payMethod,
                "提交订单"
            )
            dialog.orderId = any.data?.order_no!!
        }
    }

    override fun onFail(any: Any?) {
        any as LaunchPaySdkBean?
        if (any?.code == 4001) {
            Tos.showToastShort("请输入正确的车牌号")
        }
    }
}
