package callback

import com.search.carcheckscha.MainActivity
import com.search.carcheckscha.bean.AppConfigRegin
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.SPUtils

/** The app config: WeChat service URL and the violation-query switch are kept for later screens. */
class ConfigCallback(private val activity: MainActivity) : NetCallBack<Any?>() {
    override fun onSuccess(data: Any?) {
        val config = (data as AppConfigRegin?)?.data ?: return
        SPUtils.putWeChatServiceUrl(config.wechat_service_url)
        SPUtils.putShowWZ(config.show_wz == "1")
    }
}
