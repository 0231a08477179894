/*
 * After the request succeeds, starts a 60000 ms LoginCountDownTimer stored on LoginActivity; a
 * failure only shows a short toast asking to retry.
 */
package app.callback

import com.search.carcheckscha.act.LoginActivity
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.Tos

class LoginCountdownCallBack(val activity: LoginActivity) : NetCallBack<Any?>() {
    override fun onFail(errorMsg: String) {
        Tos.showToastShort("获取失败，请重新获取")
    }

    override fun onSuccess(obj: Any?) {
        if (null == activity.countDownTimer) {
            activity.countDownTimer = LoginCountDownTimer(activity, 60000)
            activity.countDownTimer?.start()
        } else {
            // A reused timer has onFinish called directly before start, so its finish handling
            // runs before the countdown begins again.
            activity.countDownTimer?.onFinish()
            activity.countDownTimer?.start()
        }
    }
}
