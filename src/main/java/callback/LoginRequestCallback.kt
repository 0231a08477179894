package callback

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.App
import com.search.carcheckscha.bean.TokenBean
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.SPUtils
import com.search.carcheckscha.util.Tos
import org.greenrobot.eventbus.EventBus

/**
 * Answer of the one-click and WeChat logins: stores the token, the user id and the login info,
 * follows the VIP flag and posts LOGIN_SUCCESS.
 */
class LoginRequestCallback(private val activity: Activity, private val loginType: String) : NetCallBack<Any?>() {
    override fun onSuccess(data: Any?) {
        val loginInfo = (data as TokenBean?)?.data ?: return
        SPUtils.putUserId(loginInfo.user_id)
        SPUtils.putToken(loginInfo.token)
        SPUtils.putLoginInfoBean(GsonUtils.toJson(loginInfo))
        App.ready = loginInfo.vip == 2
        EventBus.getDefault().post(BaseMessageEvent("LOGIN_SUCCESS", null))
        GeneralUtil.onUMengAccountSignIn(loginType, loginInfo.user_id)
        Tos.showToastShort("登录成功")
    }

    override fun onFail(message: String) {
        Tos.showToastShort(message)
    }
}
