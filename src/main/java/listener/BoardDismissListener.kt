package listener

import android.content.DialogInterface
import com.search.carcheckscha.widget.EditTextWithBoard

/** Tells the field's owner that the app keyboard went away. */
class BoardDismissListener(private val editText: EditTextWithBoard) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        editText.keyboardHideShow?.hide()
    }
}
