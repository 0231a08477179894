package app.dialog

import android.view.View

/** Closes the car dialog; the start-up chain went on to its next state when the dialog opened. */
class CarInfoCloseClickListener(private val dialog: CarInfoDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
