/*
 * Shows a centered confirm/cancel dialog built from dialog_confirm2, where each button calls the
 * matching ConfirmListener method, if one is set, and then dismisses. The buttons are wired in
 * onCreate, which runs when the dialog is first shown, and the lambdas read listener at click
 * time, so listener can be assigned any time before a click.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import com.search.carcheckscha.R

class ConfirmDialog2(context: Context) : Dialog(context, R.style.cc_alertDig) {
    var listener: ConfirmListener? = null
    var okButton: Button? = null
    var cancelButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm2)
        okButton = findViewById(R.id.ok_btn)
        cancelButton = findViewById(R.id.cancel_btn)
        okButton?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        cancelButton?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        val window = window
        window?.setGravity(Gravity.CENTER)

        setCancelable(true)
    }

    interface ConfirmListener {
        fun onConfirm()

        fun onCancel()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
