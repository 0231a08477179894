/*
 * On a successful login response, stores the user id, token and serialized login info, posts a
 * LOGIN_SUCCESS event to other screens and closes LoginActivity; a failure shows the server's
 * message.
 */
package app.callback

import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.act.LoginActivity
import com.search.carcheckscha.bean.TokenBean
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.SPUtils
import com.search.carcheckscha.util.Tos

class LoginSuccessCallBack(val activity: LoginActivity) : NetCallBack<Any?>() {
    override fun onFail(errorMsg: String) {
        Tos.showToastShort(errorMsg)
    }

    override fun onSuccess(obj: Any?) {
        val loginInfoBean = obj as TokenBean?
        val loginInfo = loginInfoBean?.data
        // Every step is skipped when the bean or its data is null, so the login screen stays open
        // and no toast is shown.
        loginInfo?.let {
            SPUtils.putUserId(loginInfo.user_id)
            GeneralUtil.gdzzexe(activity.apiService, 3, loginInfo.user_id)
            SPUtils.putToken(it.token)
            SPUtils.putLoginInfoBean(GsonUtils.toJson(loginInfo))
            activity.postMessageEvent(BaseMessageEvent("LOGIN_SUCCESS", null))
            GeneralUtil.onUMengAccountSignIn("官方登录", loginInfo.user_id)
            Tos.showToastShort("登录成功")
            activity.finish()
        }
    }
}
