package callback

import com.search.carcheckscha.MainActivity
import com.search.carcheckscha.bean.VINForCarBaseInfoBean
import com.search.carcheckscha.net.NetCallBack

/** The user's last queried car, offered again by the car dialog (state -1) before the coupon. */
class IPInfoCallback(private val activity: MainActivity) : NetCallBack<Any?>() {
    override fun onSuccess(data: Any?) {
        activity.carBaseInfo = (data as VINForCarBaseInfoBean?)?.data
        activity.dialogState = -1
        activity.showDialogByState()
    }

    override fun onFail(message: String) {
        activity.dialogState = -1
        activity.showDialogByState()
    }
}
