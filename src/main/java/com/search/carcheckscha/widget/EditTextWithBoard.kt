/*
 * An edit text that suppresses the system soft keyboard and uses a ProvinceKeyboardDialog instead.
 * Touching the field shows the dialog, and the dialog's callbacks insert or delete text at the
 * cursor. Show and dismiss events go to listener objects that receive this view, and
 * keyboardHideShow is told when the dialog is shown from a touch.
 */
package com.search.carcheckscha.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import app.dialog.ProvinceKeyboardDialog
import listener.BoardDismissListener
import listener.BoardShowListener

class EditTextWithBoard(context: Context, attrs: AttributeSet?) : AppCompatEditText(context,attrs) {

    lateinit var textBoard : ProvinceKeyboardDialog

    var keyboardHideShow : KeyboardHideShowListener? = null

    constructor(context: Context) : this(context,null)


    init {
        textBoard = ProvinceKeyboardDialog(context)
        // Stops the system keyboard from appearing when the field gains focus.
        this.showSoftInputOnFocus = false
        textBoard.setOnDismissListener(BoardDismissListener(this))
        textBoard.setOnShowListener(BoardShowListener(this))
        textBoard.listener = object : ProvinceKeyboardDialog.KeyboardListener{
            override fun onSelect(cs: CharSequence?) {
                // Inserts at selectionStart only, so a selected range is kept rather than
                // replaced.
                text?.insert(selectionStart,cs)
            }

            override fun onDelete() {
                // Removes the one character before the cursor; at position 0 nothing happens.
                if (selectionStart > 0) {
                    text?.delete(selectionStart - 1, selectionStart)
                }
            }

        }
    }



    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The dialog is shown on every ACTION_DOWN, and normal touch handling still runs
        // afterwards, so focus and cursor placement keep working.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            textBoard?.let {
                it.show()
                keyboardHideShow?.show()
            }

        }

        return super.onTouchEvent(event)
    }

    /**
     * Sets how dark the area behind the dialog becomes, from 0 for none to 1 for fully dark;
     * nothing happens while the dialog has no window.
     */
    fun setKeyboardDimAmount(dimMount : Float) {
        textBoard?.run {
            window?.let { it.setDimAmount(dimMount)

            }
        }
    }



    companion object {
        val INITIAL_VALUE = 0
    }

    interface KeyboardHideShowListener {

        fun show()

        fun hide()
    }
}
