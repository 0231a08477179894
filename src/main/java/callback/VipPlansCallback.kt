package callback

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.bean.VipFragmentBean
import com.search.carcheckscha.frm.VipFragment
import com.search.carcheckscha.net.NetCallBack

/**
 * Answer of the VIP plans for the VIP tab: keeps them in the VIP_BEAN_CACHE the tab shows first
 * on its next start, and shows them.
 */
class VipPlansCallback(private val fragment: VipFragment) : NetCallBack<Any?>() {
    override fun onSuccess(data: Any?) {
        val vipData = (data as VipFragmentBean?)?.data ?: return
        CacheDiskStaticUtils.put("VIP_BEAN_CACHE", GsonUtils.toJson(vipData))
        fragment.bindData(vipData)
    }
}
