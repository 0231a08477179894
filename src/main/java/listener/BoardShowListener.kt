package listener

import android.content.DialogInterface
import com.search.carcheckscha.widget.EditTextWithBoard

/** Keeps the field focused while the app keyboard types into it. */
class BoardShowListener(private val editText: EditTextWithBoard) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        editText.requestFocus()
    }
}
