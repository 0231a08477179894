package callback

import android.os.Handler
import android.os.Message
import com.search.carcheckscha.base.BaseActivity

class ActivityHandlerCallback(private val activity: BaseActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        activity.onHandlerMessage(msg)
        return true
    }
}
