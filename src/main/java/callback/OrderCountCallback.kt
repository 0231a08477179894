package callback

import com.search.carcheckscha.MainActivity
import com.search.carcheckscha.bean.HomeOrderNum
import com.search.carcheckscha.net.NetCallBack

/** Buy info: the number of the user's orders on the order tab's badge. */
class OrderCountCallback(private val activity: MainActivity) : NetCallBack<Any?>() {
    override fun onSuccess(data: Any?) {
        activity.mBottomTabView.setOrderNum((data as HomeOrderNum?)?.data?.num ?: 0)
    }
}
