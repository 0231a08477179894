/*
 * Fills the contact screen's QQ and phone labels from a ContServiceBean response, and leaves the
 * labels unchanged when the request fails.
 */
package app.callback

import com.search.carcheckscha.act.ContectServiceActivity
import com.search.carcheckscha.bean.ContServiceBean
import com.search.carcheckscha.net.NetCallBack

class ContactServiceCallBack(private val activity: ContectServiceActivity) :NetCallBack<Any?>() {
    override fun onFail(errorMsg: String?) {

    }
    override fun onSuccess(obj: Any?) {
        // The cast accepts null, so a null result passes through here instead of throwing.
        val contServiceBean: ContServiceBean? = obj as ContServiceBean?
        activity.tvQQ.text ="联系QQ："+ contServiceBean?.data?.contact?.qq
        activity.tvPhone.text = "联系电话："+contServiceBean?.data?.contact?.telephone
    }

}
