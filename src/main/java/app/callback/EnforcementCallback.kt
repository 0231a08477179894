package app.callback

import com.search.carcheckscha.act.EnforcementResultActivity
import com.search.carcheckscha.bean.EnforcementPersonBean
import com.search.carcheckscha.net.NetCallBack

/**
 * Lists each person found as a summary row (type 1, with the number of cases) followed by the
 * cases (type 2). With no case the empty text stays.
 */
class EnforcementCallback(private val activity: EnforcementResultActivity) : NetCallBack<Any?>() {
    override fun onSuccess(obj: Any?) {
        val items = mutableListOf<EnforcementPersonBean.Data.Person>()
        (obj as EnforcementPersonBean?)?.data?.forEach { person ->
            val cases = person.list.orEmpty()
            if (cases.isNotEmpty()) {
                items.add(cases[0].copy(realname = person.realname, idcard = person.idcard, sex = person.sex,
                    titleLay = true, itemNum = cases.size, itemType = 1))
                cases.forEach { it.itemType = 2 }
                items.addAll(cases)
            }
        }
        if (items.isNotEmpty()) {
            activity.enforcementAdapter.setList(items)
            activity.showContent()
        }
    }
}
