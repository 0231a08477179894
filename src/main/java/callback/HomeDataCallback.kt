package callback

import com.search.carcheckscha.bean.OilBean
import com.search.carcheckscha.frm.HomeFragment2
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.GlideUtil

/** Shows the home data's banner on the home tab; without a banner URL the placeholder stays. */
class HomeDataCallback(private val fragment: HomeFragment2) : NetCallBack<Any?>() {
    override fun onSuccess(data: Any?) {
        val url = (data as OilBean?)?.data?.banner_url
        if (!url.isNullOrEmpty() && fragment.isAdded) {
            GlideUtil(fragment.activity).dspImage(url, fragment.mBannerImage)
        }
    }
}
