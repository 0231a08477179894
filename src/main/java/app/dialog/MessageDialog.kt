/*
 * Displays a centered message box with a configurable message and button texts, and reports the
 * pressed button to a MessageListener before dismissing. The texts live in fields so they survive
 * until onCreate builds the views, and showMessage writes both the fields and any views already
 * found, so the same instance can be reused with new content.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.search.carcheckscha.R

class MessageDialog(context: Context?) : Dialog(context!!, R.style.cc_alertDig) {

    var listener: MessageListener? = null
    var confirmButton: TextView? = null
    var cancelButton: TextView? = null
    var messageView: TextView? = null
    var message: CharSequence? = null
    /**
     * Default button labels, used when nothing else is assigned before the first show. Passing
     * null through showMessage replaces them with null, which a TextView shows as empty text.
     */
    var confirmText: String? = "确定"
    var cancelText: String? = "取消"

    /**
     * onCreate reads the texts on the first show; later calls on the same instance set them on the
     * views.
     */
    fun showMessage(message: CharSequence?, confirmText: String?, cancelText: String?, listener: MessageListener?) {
        this.message = message
        this.listener = listener
        this.confirmText = confirmText
        this.cancelText = cancelText
        messageView?.text = message
        confirmButton?.text = confirmText
        cancelButton?.text = cancelText
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_box)
        confirmButton = findViewById(R.id.tv_confirm)
        cancelButton = findViewById(R.id.tv_message_cancel)
        val tv_message_title = findViewById<TextView>(R.id.tv_title)
        messageView = findViewById(R.id.tv_message_text)
        val view_vertical_line = findViewById<View>(R.id.view_vertical_line)
        messageView?.text = message
        confirmButton?.text = confirmText
        cancelButton?.text = cancelText
        confirmButton?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        cancelButton?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        window?.setGravity(Gravity.CENTER)
        // Leaves 60dp of total horizontal margin: on a 1080px-wide screen at density 3, 60dp is
        // 180px, so the dialog is 900px wide.
        window?.attributes?.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60F)
    }

    interface MessageListener {
        fun onConfirm()

        fun onCancel()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
