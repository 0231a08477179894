package callback

import com.search.carcheckscha.MainActivity
import com.search.carcheckscha.bean.OilBean
import com.search.carcheckscha.net.NetCallBack

/** Home data: its coupon is offered by the start-up dialogs, which start once it is known. */
class DataCallback(private val activity: MainActivity) : NetCallBack<Any?>() {
    override fun onSuccess(data: Any?) {
        activity.couponInfo = (data as OilBean?)?.data?.coupon
        activity.pendingDialogCheck = true
        activity.showDialogByState()
    }
}
