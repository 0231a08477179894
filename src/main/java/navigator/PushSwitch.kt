package navigator

import android.view.View
import android.widget.CompoundButton
import com.search.carcheckscha.util.SPUtils

/**
 * Holds the click listener of the personalised-recommendation switch on the My page: it stores the
 * switch's new state where SPUtils.getMessagePushState() reads it.
 */
object PushSwitch {
    @JvmField
    val listener = View.OnClickListener { view -> SPUtils.putMessagePushState((view as CompoundButton).isChecked) }
}
