/*
 * After a successful VIN change, shows a toast, flags the detail screen for refresh, closes the
 * edit dialog and reruns initListeners.
 */
package app.callback

import com.search.carcheckscha.act.OrderDetailActivity
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.Tos

class VinModifyCallBack(private val activity: OrderDetailActivity) :NetCallBack<Any?>() {
    override fun onSuccess(obj: Any?) {
        Tos.showToastShort("修改成功")
        activity.needRefresh = true
        activity.editVinDialog.closeAll()
        activity.initListeners()
    }
}
