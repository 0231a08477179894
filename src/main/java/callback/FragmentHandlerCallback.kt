package callback

import android.os.Handler
import android.os.Message
import com.search.carcheckscha.base.BaseFragment

class FragmentHandlerCallback(private val fragment: BaseFragment) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        fragment.handleMessage(msg)
        return true
    }
}
