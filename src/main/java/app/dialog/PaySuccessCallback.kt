package app.dialog

import com.search.carcheckscha.App
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.PayUtils
import v5.c_2

class PaySuccessCallback(private val host: VipBuyDialog) : PayUtils.IPayUtilCallback {
    override fun onPaySuccess() {
        App.getInstance()
        App.ready = true
        c_2.b().f(BaseMessageEvent("UPDATE_USER_INFO", null))
        // payTag comes from LaunchPayCallback's order number. If it is null, `!!` throws before
        // the listener runs or the dialog closes.
        GeneralUtil.upLoadAdGZFufei(host.act.apiService, 2, host.payTag!!)
        GeneralUtil.onUMengClickEvent(host.act, "on_pay_success_counts")
        host.listener?.onPaySuccess()
        host.dismiss()
    }

    override fun onPayFailure() {
        
    }
}
