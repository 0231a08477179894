/*
 * Bottom-sliding dialog with three buttons, each forwarding to one ConfirmListener method and then
 * dismissing. setListener must be called before any button is tapped, since mListener is lateinit.
 * Back press and outside taps also close the dialog but call none of the listener methods.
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

// 自定义 Dialog 类
class ConfirmDialog(context: Context) : Dialog(context, R.style.TransparentStyle), View.OnClickListener {

    // 定义回调接口
    interface ConfirmListener {
        fun onConfirm()
        fun onSecondaryAction() // 次操作回调
        fun cancel()
    }

    /**
     * Set only through setListener and read in onClick for every button.
     */
    private lateinit var mListener: ConfirmListener

    fun setListener(listener: ConfirmListener) {
        this.mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm) // 加载 Dialog 的布局文件

        // 绑定按钮
        val btnConfirm: Button = findViewById(R.id.btn_confirm)
        // The secondary button uses the id btn_pay_state and maps to onSecondaryAction.
        val btnSecondary: Button = findViewById(R.id.btn_pay_state)
        val btnCancel: Button = findViewById(R.id.btn_cancel)
        btnConfirm.setOnClickListener(this)
        btnSecondary.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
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
            // Each branch calls the listener before dismiss, so the dialog is still showing while
            // the callback runs.
            R.id.btn_confirm -> {
                mListener.onConfirm()
                dismiss()
            }
            R.id.btn_pay_state -> {
                mListener.onSecondaryAction()
                dismiss()
            }
            R.id.btn_cancel -> {
                mListener.cancel()
                dismiss()
            }
        }
    }
}
