/*
 * Presents a bottom sheet with two payment options. Tapping one asks the server, through the
 * hosting activity's apiService, to launch payment for orderNo, then hands the returned data to
 * PayUtils and closes. Payment outcomes come back through the PayCallback registered in onCreate,
 * which reads payMethod and listener from this dialog, so requestPay must set payMethod before the
 * payment starts.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.base.BaseVMActivity
import com.search.carcheckscha.bean.LaunchPaySdkBean
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.util.PayUtils

class PayDialog2(var mContext: Context, var payUtils: PayUtils) : Dialog(mContext,
    R.style.cc_alertDig) {
    var listener: PayListener? = null
    /**
     * Holds the type of the latest requestPay call, and stays 1 until an option is tapped.
     */
    var payMethod = 1
    var firstOption: View? = null
    var secondOption: View? = null
    var orderNo: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_alert_pay)
        firstOption = findViewById(R.id.view_first_option)
        secondOption = findViewById(R.id.view_second_option)
        // The first option requests type 2 and the second requests type 1, and PayCallback reports
        // whichever was chosen last.
        firstOption?.setOnClickListener {
            requestPay(2)
        }

        secondOption?.setOnClickListener {
            requestPay(1)
        }
        val window = window
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            val lp = it.attributes
            lp.width = ScreenUtils.getScreenWidth()
            it.setWindowAnimations(R.style.containerDialog)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Because registration happens here, PayUtils reports to this dialog only after it has
        // been shown once.
        payUtils.setIPayUtilCallback(PayCallback(this))
    }

    // 获取支付链接
    fun requestPay(type: Int) {
        payMethod = type
        val params: MutableMap<String, String?> = HashMap()
        params["pay_method"] = "$type"
        params["order_no"] = orderNo
        // Precondition: mContext must be a BaseActivity or a BaseVMActivity. Any other context
        // leaves apiService null, and the !! below throws.
        val apiService = when(mContext){
            is BaseActivity -> (mContext as BaseActivity).apiService
            is BaseVMActivity<*, *> -> (mContext as BaseVMActivity<*, *>).apiService
            else -> null
        }

        val call =
            apiService!!.launchPaySdk(
                params
            )

        RetrofitClient.execute(call, object : NetCallBack<Any?>() {
            // A failed request only closes the dialog, and listener is not notified.
            override fun onFail(errorMsg: String) {
                dismiss()
            }

            override fun onSuccess(t: Any?) {
                val bean = t as LaunchPaySdkBean?
                payUtils
                    .payMoney(
                        GsonUtils.toJson(bean?.data),
                        1F,
                        type,
                        "重新支付"
                    )
                dismiss()
            }
        })
    }

    interface PayListener {
        fun onFailure(payMethod: Int)
        fun onSuccess(payMethod: Int)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
