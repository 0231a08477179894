/*
 * After a successful logout request, clears the stored login info and token, posts LOGIN_OUT and
 * closes SettingActivity.
 */
package app.callback

import com.search.carcheckscha.act.SettingActivity
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.SPUtils
import com.search.carcheckscha.util.Tos

class LogoutCallBack(private val activity: SettingActivity) : NetCallBack<Any?>() {
    override fun onFail(errorMsg: String) {
        // On failure the stored login is kept, and only the error message is shown.
        Tos.showToastShort(errorMsg)
    }
    override fun onSuccess(obj: Any?) {
        SPUtils.putLoginInfoBean(null)
        SPUtils.putToken(null)
        activity.postMessageEvent(BaseMessageEvent("LOGIN_OUT", null))
        Tos.showToastShort("退出成功")
        activity.finish()
    }
}
