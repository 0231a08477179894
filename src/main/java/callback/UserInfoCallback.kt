package callback

import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.App
import com.search.carcheckscha.MainActivity
import com.search.carcheckscha.bean.TokenBean
import com.search.carcheckscha.frm.MyFragment
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.SPUtils

/**
 * Answer of the user-info request (MainActivity on start and on UPDATE_USER_INFO, MyFragment on
 * UPDATE_USER_INFO): the info is stored as the login info, `vip == 2` sets the VIP flag, and
 * MyFragment redraws its header from it.
 */
class UserInfoCallback(private val fragment: MyFragment?) : NetCallBack<Any?>() {
    constructor(@Suppress("UNUSED_PARAMETER") activity: MainActivity) : this(null as MyFragment?)

    override fun onSuccess(data: Any?) {
        val userInfo = (data as TokenBean?)?.data ?: return
        SPUtils.putLoginInfoBean(GsonUtils.toJson(userInfo))
        App.ready = userInfo.vip == 2
        fragment?.updateUserInfo()
    }
}
