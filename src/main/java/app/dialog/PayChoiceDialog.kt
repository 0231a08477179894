/*
 * Bottom-sliding dialog offering WeChat, Alipay, a pay-state button and cancel, each forwarding to
 * the optional listener and then closing. The chosen channel reaches the listener as an Int code.
 * With no listener set, every button just dismisses. Back press and outside taps close the dialog
 * without any callback.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import com.search.carcheckscha.R

class PayChoiceDialog(context: Context) : Dialog(context, R.style.TransparentStyle), View.OnClickListener {

    // 定义回调接口
    interface PayChoiceListener {
        /**
         * Receives 1 for the WeChat button and 2 for the Alipay button; this dialog sends no other
         * value.
         */
        fun onPaySelected(payType: Int)

        fun cancel()

        fun onConfirm()
    }

    /**
     * Optional, because onClick calls it through safe calls, so a null listener is allowed.
     */
    var listener: PayChoiceListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pay_choice)

        // 绑定按钮
        val btnWechatPay: Button = findViewById(R.id.btn_wechat_pay)
        val btnAliPay: Button = findViewById(R.id.btn_ali_pay)
        val btnPayState: Button = findViewById(R.id.btn_pay_state)
        val btnCancel: Button = findViewById(R.id.btn_cancel)
        btnWechatPay.setOnClickListener(this)
        btnAliPay.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        btnPayState.setOnClickListener(this)
        // 设置对话框位置和动画
        val window: Window? = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM) // 从底部滑出
            window.setWindowAnimations(R.style.CustomDialogAnimation) // 设置动画（可自定义）
        }

        // 设置对话框是否可取消
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_wechat_pay -> {
                listener?.onPaySelected(1) // 微信支付
                dismiss() // 关闭对话框
            }

            R.id.btn_ali_pay -> {
                listener?.onPaySelected(2) // 支付宝支付
                dismiss() // 关闭对话框
            }

            // The pay-state button maps to onConfirm rather than to a payment channel.
            R.id.btn_pay_state -> {
                listener?.onConfirm()
                dismiss()
            }

            R.id.btn_cancel -> {
                listener?.cancel()
                dismiss() // 关闭对话框
            }
        }
    }
}
