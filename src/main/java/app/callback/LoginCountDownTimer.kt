package app.callback

import android.os.CountDownTimer
import com.search.carcheckscha.act.LoginActivity

/**
 * The get-code button's countdown: shows the seconds left and refuses taps until it ends.
 */
class LoginCountDownTimer(val activity: LoginActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        activity.mTvGetPhoneCode.isEnabled = false
        activity.mTvGetPhoneCode.text = "${millisUntilFinished / 1000}s后重新获取"
    }

    override fun onFinish() {
        activity.mTvGetPhoneCode.isEnabled = true
        activity.mTvGetPhoneCode.text = "获取验证码"
    }
}
