package callback

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.bean.OilBean
import com.search.carcheckscha.frm.HomeFragment
import com.search.carcheckscha.net.NetCallBack

/**
 * Shows the oil prices on the legacy home tab and keeps them in the disk cache HOME_BEAN_CACHE,
 * which the tab shows first on its next start.
 */
class HomeOilCallback(private val fragment: HomeFragment) : NetCallBack<Any?>() {
    override fun onSuccess(data: Any?) {
        val oil = (data as OilBean?)?.data ?: return
        CacheDiskStaticUtils.put("HOME_BEAN_CACHE", GsonUtils.toJson(oil))
        fragment.allItems = oil.all_list
        fragment.bindOilData(oil)
    }
}
