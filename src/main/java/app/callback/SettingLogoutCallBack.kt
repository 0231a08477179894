/*
 * Ends the session from the settings screen whether or not the logout request succeeds. Both paths
 * clear the stored login info and token, post LOGIN_OUT, reset App.ready, show the same toast and
 * close the activity.
 */
package app.callback

import com.search.carcheckscha.App
import com.search.carcheckscha.act.SettingActivity
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.SPUtils
import com.search.carcheckscha.util.Tos

class SettingLogoutCallBack(private  val activity: SettingActivity) : NetCallBack<Any?>() {
    override fun onSuccess(obj: Any?) {
        SPUtils.putLoginInfoBean(null)
        SPUtils.putToken(null)
        activity.postMessageEvent(BaseMessageEvent("LOGIN_OUT", null))
        GeneralUtil.onUMengAccountSignOut()
        App.ready = false
        Tos.showToastShort("退出成功")
        activity.finish()
    }

    /**
     * Unlike onSuccess, the failure path does not call onUMengAccountSignOut.
     */
    override fun onFail(errorMsg: String) {
        SPUtils.putLoginInfoBean(null)
        SPUtils.putToken(null)
        activity.postMessageEvent(BaseMessageEvent("LOGIN_OUT", null))
        App.ready = false
        Tos.showToastShort("退出成功")
        activity.finish()
    }
}
