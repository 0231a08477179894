/*
 * Fills ReportFailActivity from a ReportFailBean: it shows the content, writes vehicle and order
 * fields into text views and loads the brand logo. It then uses report_type to choose which
 * sections are visible and which title the bar shows, and a failed request is ignored.
 */
package app.callback

import android.text.TextUtils
import android.view.View
import com.search.carcheckscha.R
import com.search.carcheckscha.act.ReportFailActivity
import com.search.carcheckscha.bean.ReportFailBean
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.GlideUtil

class ReportFailCallBack(private val activity: ReportFailActivity) :NetCallBack<Any?>() {
    override fun onSuccess(obj: Any?) {
        val objB: ReportFailBean? = obj as ReportFailBean?

        activity.showContent()
        activity.tvCarName.text = objB?.data?.name
        activity.tvCarVin.text = "V     I    N：" + objB?.data?.vin
        // An empty or null plate number is shown as the fallback text instead of a blank value.
        activity.tvCarPlate.text = "车  牌  号：" + if (TextUtils.isEmpty(objB?.data?.car_no)) "未知" else objB?.data?.car_no
        activity.tvCarOrderNum.text = "订单编号：" + objB?.data?.order_no
        activity.tvCarTime.text = "报告时间：" + objB?.data?.report_date
        activity.tvCarBrand.text = objB?.data?.brand
        activity.tvCarName2.text = objB?.data?.name
        activity.tvCarJinkou.text = objB?.data?.isimport
        activity.tvEnginNumb.text = objB?.data?.engine_no
        activity.tvCarEffluent.text = objB?.data?.displacementml
        activity.tvCarEffluentStander.text = objB?.data?.environmentalstandards
        activity.tvCarType.text = objB?.data?.sizetype
        activity.tvCarPeople.text = objB?.data?.seatnum
        // The sign-time label is always set to fixed text, and no response field feeds it.
        activity.tvCarSignTime.text = "无"
        GlideUtil(activity).dspImageRound(objB?.data?.logo, activity.ivCarbrandLogo)
        // Type 1 hides llChuxian, tvChuxian and rv8Icons and shows tvBaoyang, llWeibao and
        // tvBaoyangReason. Type 2 does the reverse but leaves rv8Icons untouched. Types 3 and 4
        // show all five section views. A null or other type changes neither visibility nor title.
        when (objB?.data?.report_type) {
            1 -> {
                activity.llChuxian.visibility = View.GONE
                activity.tvChuxian.visibility = View.GONE
                activity.rv8Icons.visibility = View.GONE
                activity.tvBaoyang.visibility = View.VISIBLE
                activity.llWeibao.visibility = View.VISIBLE
                activity.tvBaoyangReason.visibility = View.VISIBLE
                activity.titleBar.setTitleText(activity.getString(R.string.check_error_6))
            }
            2 -> {
                activity.llChuxian.visibility = View.VISIBLE
                activity.tvChuxian.visibility = View.VISIBLE
                activity.tvBaoyang.visibility = View.GONE
                activity.llWeibao.visibility = View.GONE
                activity.tvBaoyangReason.visibility = View.GONE
                activity.titleBar.setTitleText(activity.getString(R.string.check_error_7))
            }
            3, 4 -> {
                activity.llChuxian.visibility = View.VISIBLE
                activity.tvChuxian.visibility = View.VISIBLE
                activity.tvBaoyang.visibility = View.VISIBLE
                activity.llWeibao.visibility = View.VISIBLE
                activity.tvBaoyangReason.visibility = View.VISIBLE
                // objB and data are non-null here because report_type matched 3 or 4, so the !!
                // cannot throw; types 3 and 4 differ only in the title.
                if (objB!!.data!!.report_type == 3) {
                    activity.titleBar.setTitleText(activity.getString(R.string.check_error_4))
                } else {
                    activity.titleBar.setTitleText(activity.getString(R.string.check_error_5))
                }
            }
            else -> {}
        }
    }
    /**
     * Failures are ignored, so the views keep whatever state they had before the request.
     */
    override fun onFail(errorMsg: String?) {
    }
}
