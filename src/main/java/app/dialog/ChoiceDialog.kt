/*
 * Shows a centered, full-screen-width choice dialog whose confirm and cancel views both go through
 * one click handler, which reports to an optional ChoiceListener and then closes the dialog.
 * initViews sizes and animates the window, initData wires the two views, and onClick tells them
 * apart by view id.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.search.carcheckscha.R

class ChoiceDialog(context: Context) : BaseDialog(context), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.dialog_choice
    }

    override fun initViews() {
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.width = ScreenUtils.getScreenWidth()
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.containerDialog)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initData() {
        val tv_confirm = findViewById<TextView>(R.id.tv_confirm)
        val tv_cancel = findViewById<TextView>(R.id.tv_choice_cancel)

        tv_confirm.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
    }

    var listener: ChoiceListener? = null

    /**
     * Dispatches by view id. A null view or any other id does nothing, and the dialog is dismissed
     * after the listener runs, or even when no listener is set.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId != null) {
            if (viewId == R.id.tv_confirm) {
                if (listener != null) {
                    listener!!.onConfirm()
                }
                dismiss()
            } else if (viewId == R.id.tv_choice_cancel) {
                if (listener != null) {
                    listener!!.onCancel()
                }
                dismiss()
            }
        }
    }

    interface ChoiceListener {
        fun onCancel()

        fun onConfirm()
    }
}
