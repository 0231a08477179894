package callback

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.MainActivity
import com.search.carcheckscha.act.CarHistoryInfoActivity
import com.search.carcheckscha.act.ConfirmOrderActivity
import com.search.carcheckscha.bean.VINForCarBaseInfoBean
import app.dialog.CarInfoDialog

/**
 * Buying the report of the car the start-up dialog offers: a VIN goes to the order confirmation,
 * a plate to the query screen in plate mode.
 */
class CarInfoBuyListener(private val activity: MainActivity) : CarInfoDialog.CarInfoListener {
    override fun onConfirm(data: VINForCarBaseInfoBean.Data?) {
        if (data == null) return
        val intent: Intent
        if (data.vin.isNullOrEmpty()) {
            intent = Intent(activity, CarHistoryInfoActivity::class.java)
            intent.putExtra("TITLE_TEXT", data.btnToptext)
            intent.putExtra("SHOW_TYPE", 2)
            intent.putExtra("FROM_HOME", 2)
        } else {
            intent = Intent(activity, ConfirmOrderActivity::class.java)
            intent.putExtra("ACT_ACT_BEAN", GsonUtils.toJson(data))
            intent.putExtra("VIN_CODE", data.vin)
        }
        intent.putExtra("CONFIRM_ORDER_BUY_TYPE", data.type)
        activity.startActivity(intent)
    }
}
