/*
 * Runs the success path for a VipBuyDialog payment. It sets App.ready, posts UPDATE_USER_INFO,
 * reports payTag, logs an analytics event, notifies the host listener and then dismisses.
 */
package app.dialog

import com.search.carcheckscha.App
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.PayUtils
import org.greenrobot.eventbus.EventBus

class PaySuccessCallback(private val host: VipBuyDialog) : PayUtils.IPayUtilCallback {
    override fun onPaySuccess() {
        App.ready = true
        EventBus.getDefault().post(BaseMessageEvent("UPDATE_USER_INFO", null))
        // payTag must already hold the order number set by LaunchPayCallback, or the assertion
        // fails.
        GeneralUtil.upLoadAdGZFufei(host.activity.apiService, 2, host.payTag!!)
        GeneralUtil.onUMengClickEvent(host.activity, "on_pay_success_counts")
        host.listener?.onPaySuccess()
        host.dismiss()
    }

    override fun onPayFailure() {
        
    }
}
