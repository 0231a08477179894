package auth

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.search.carcheckscha.App
import com.search.carcheckscha.act.LoginActivity
import com.search.carcheckscha.event.LoginMessageEvent
import com.search.carcheckscha.util.Tos
import org.greenrobot.eventbus.EventBus

/**
 * Joins the one-click login page to the screen that is open: a carrier token goes to the app's own
 * login as LOGIN_EVENT type 1; when no token can be had the SMS login screen opens instead, or, when
 * it is already the open screen, shows why.
 */
class AuthPageConfigurator(activity: Activity, helper: PhoneNumberAuthHelper) {
    init {
        helper.setAuthListener(object : TokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                val tokenRet = TokenRet.fromJson(ret)
                if (tokenRet?.code == "600000" && !tokenRet.token.isNullOrEmpty()) {
                    EventBus.getDefault().post(LoginMessageEvent("LOGIN_EVENT", tokenRet.token, 1))
                }
            }

            override fun onTokenFailed(ret: String?) {
                helper.quitLoginPage()
                if (activity is LoginActivity) Tos.showToastShort(TokenRet.fromJson(ret)?.msg) else toSmsLogin()
            }
        })
    }

    companion object {
        fun toSmsLogin() {
            ActivityUtils.startActivity(Intent(App.instance, LoginActivity::class.java))
        }
    }
}
