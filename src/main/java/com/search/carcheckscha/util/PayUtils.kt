package com.search.carcheckscha.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.LaunchPaySdkBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The app's payment helper. payMoney hands an order's payment data (LaunchPaySdkBean.Data as JSON)
 * to WeChat Pay (payType 1) or Alipay (any other payType) and tells the callback, on the main
 * thread, whether the order was paid.
 */
class PayUtils(private val activity: Activity) {

    interface IPayUtilCallback {
        fun onPaySuccess()

        fun onPayFailure()
    }

    private var callback: IPayUtilCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setIPayUtilCallback(callback: IPayUtilCallback?) {
        this.callback = callback
    }

    /** amount and tag only describe the payment in the log. */
    fun payMoney(json: String, amount: Float, payType: Int, tag: String) {
        LogU.d("$tag: pay $amount by $payType")
        val data = GsonUtils.fromJson(json, LaunchPaySdkBean.Data::class.java)
        if (payType == 1) payByWeChat(data) else payByAlipay(data)
    }

    private fun payByWeChat(data: LaunchPaySdkBean.Data) {
        val appId = activity.getString(R.string.wechat_app_id)
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        if (!api.isWXAppInstalled) {
            Tos.showToastShort(activity.getString(R.string.wechat_not_install))
            answer(false)
            return
        }
        val req = PayReq()
        req.appId = appId
        req.partnerId = activity.getString(R.string.wechat_partner_id)
        req.prepayId = data.prepayid
        req.packageValue = "Sign=WXPay"
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp.toString()
        req.sign = data.sign
        if (!api.sendReq(req)) answer(false)
    }

    private fun payByAlipay(data: LaunchPaySdkBean.Data) {
        Thread {
            val result = PayTask(activity).payV2(data.alipay, true)
            answer(result["resultStatus"] == "9000")
        }.start()
    }

    private fun answer(paid: Boolean) {
        mainHandler.post {
            if (paid) callback?.onPaySuccess() else callback?.onPayFailure()
        }
    }
}
