package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.search.carcheckscha.R
import com.search.carcheckscha.util.Tos

/**
 * Asks for a new VIN for an order. Only a 17-character VIN reaches confirmListener; any other
 * length is refused with a message and the dialog stays open.
 */
class VinInputDialog(context: Context) : Dialog(context, R.style.cc_alertDig) {
    var confirmListener: VinConfirmListener? = null
    lateinit var vinInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit_vin)
        vinInput = findViewById(R.id.vinInput)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { closeAll() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val vin = vinInput.text.toString().trim()
            if (vin.length != 17) {
                Tos.showToastShort("请输入17位车架号")
            } else {
                confirmListener?.onConfirm(vin)
            }
        }
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.attributes.width = ScreenUtils.getScreenWidth()
        }
    }

    /**
     * Hides the keyboard, clears the input and closes the dialog.
     */
    fun closeAll() {
        if (::vinInput.isInitialized) {
            KeyboardUtils.hideSoftInput(vinInput)
            vinInput.setText("")
        }
        dismiss()
    }

    interface VinConfirmListener {
        fun onConfirm(newVin: String)
    }
}
