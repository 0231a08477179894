package app.callback

import android.view.View
import app.dialog.CarInfoDialog
import com.search.carcheckscha.act.WebUrlActivity

/**
 * The action button of a screen: on the car dialog (action 4) it closes the dialog and buys the
 * car's report through the dialog's listener; on a web page it opens the share sheet.
 */
class ActionClickListener @JvmOverloads constructor(private val target: Any, private val action: Int = 0) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (target) {
            is CarInfoDialog -> {
                target.dismiss()
                if (action == 4) target.listener?.onConfirm(target.vinData)
            }
            is WebUrlActivity -> target.shareDialog.show()
        }
    }
}
