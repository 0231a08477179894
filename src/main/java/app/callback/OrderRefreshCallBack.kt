/*
 * After the request succeeds, flags OrderDetailActivity for refresh and reruns initListeners;
 * failure is not overridden here.
 */
package app.callback

import com.search.carcheckscha.act.OrderDetailActivity
import com.search.carcheckscha.net.NetCallBack

class OrderRefreshCallBack(private val activity: OrderDetailActivity) :NetCallBack<Any?>() {
    override fun onSuccess(obj: Any?) {
        activity.needRefresh = true
        activity.initListeners()
    }
}
