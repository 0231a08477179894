package callback

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.search.carcheckscha.act.EmergencyReportActivity
import com.search.carcheckscha.adp.EmergencyReportAdapter
import com.search.carcheckscha.bean.Clpj
import com.search.carcheckscha.bean.EmergencyReportBean
import com.search.carcheckscha.bean.Type7Totoal
import com.search.carcheckscha.net.NetCallBack

/**
 * Lists the claims report in the eight sections of EmergencyReportAdapter, in item type order 1 to 8.
 */
class EmergencyReportCallback(private val activity: EmergencyReportActivity) : NetCallBack<EmergencyReportBean>() {
    override fun onSuccess(bean: EmergencyReportBean?) {
        val data = bean?.data ?: return activity.showEmpty(null)
        // Gson fills the sections without their constructors, so each item type is set here.
        data.carinfo.itemType = 1
        data.clxx.itemType = 2
        data.ckdlpc.itemType = 3
        data.ckpclb.itemType = 5
        data.clfwzj.itemType = 6
        data.pzlsmx.itemType = 8
        val items = mutableListOf<MultiItemEntity>(data.carinfo, data.clxx, data.ckdlpc, Clpj(data.clpj), data.ckpclb,
            data.clfwzj, Type7Totoal(data.ckxx, data.tjxx), data.pzlsmx)
        activity.emergencyReportAdapter = EmergencyReportAdapter(items, 1)
        activity.rvEmergencyReport.adapter = activity.emergencyReportAdapter
        activity.showContent()
    }

    override fun onFail(message: String?) {
        activity.showEmpty(message)
    }
}
