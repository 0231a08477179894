/*
 * Shows the report for an order that failed, opened from the order detail screen with an ORDER_ID
 * extra. initView builds a fixed grid of eight check categories and shows a loading placeholder.
 * initData then requests the report and hands the response to ReportFailCallBack with this
 * activity. The grid and the placeholder are set up before the request is sent.
 */
package com.search.carcheckscha.act

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.search.carcheckscha.R
import com.search.carcheckscha.adp.ReportFaill8Adapter
import app.callback.ReportFailCallBack
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.bean.ReportFail8Bean
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.net.RetrofitClient

/**
 * The view fields are lateinit and filled by ButterKnife from matching ids in
 * activity_report_fail; reading one before binding throws UninitializedPropertyAccessException.
 */
class ReportFailActivity : BaseActivity() {
    var orderId: String? = null

    @BindView(R.id.iv_carbrand_logo)
    lateinit var ivCarbrandLogo: ImageView

    @BindView(R.id.tv_car_brand)
    lateinit var tvCarBrand: TextView

    @BindView(R.id.tv_car_name)
    lateinit var tvCarName: TextView

    @BindView(R.id.tv_car_name2)
    lateinit var tvCarName2: TextView

    @BindView(R.id.tv_car_type)
    lateinit var tvCarType: TextView

    @BindView(R.id.tv_car_time)
    lateinit var tvCarTime: TextView

    @BindView(R.id.tv_car_sign_time)
    lateinit var tvCarSignTime: TextView

    @BindView(R.id.tv_car_vin)
    lateinit var tvCarVin: TextView

    @BindView(R.id.tv_enginNumb)
    lateinit var tvEnginNumb: TextView

    @BindView(R.id.tv_car_plate)
    lateinit var tvCarPlate: TextView

    @BindView(R.id.tv_car_people)
    lateinit var tvCarPeople: TextView

    @BindView(R.id.tv_car_effluent)
    lateinit var tvCarEffluent: TextView

    @BindView(R.id.tv_car_effluent_stander)
    lateinit var tvCarEffluentStander: TextView

    @BindView(R.id.tv_car_jinkou)
    lateinit var tvCarJinkou: TextView

    @BindView(R.id.tv_car_order_num)
    lateinit var tvCarOrderNum: TextView

    @BindView(R.id.rv_8_icons)
    lateinit var rv8Icons: RecyclerView

    @BindView(R.id.tv_baoyang)
    lateinit var tvBaoyang: TextView

    @BindView(R.id.tv_baoyang_reason)
    lateinit var tvBaoyangReason: TextView

    @BindView(R.id.ll_weibao)
    lateinit var llWeibao: LinearLayout

    @BindView(R.id.ll_chuxian)
    lateinit var llChuxian: LinearLayout

    @BindView(R.id.tv_chuxian)
    lateinit var tvChuxian: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_report_fail
    }

    override fun initView() {
        titleBar.setTitleText("")
        applyTitleBarStyle()
        //icon
        rv8Icons.setLayoutManager(GridLayoutManager(this, 4))
        // The category labels and icons are constant and do not come from the report response.
        val report8ItemAdapter =
            ReportFaill8Adapter(ArrayList<ReportFail8Bean>().apply {
                add(ReportFail8Bean("碰撞排查", R.drawable.icon_report_peng_zhuang_pp))
                add(ReportFail8Bean("泡水排查", R.drawable.icon_report_pao_shui_pp))
                add(ReportFail8Bean("火烧排查", R.drawable.icon_report_huo_shao_pp))
                add(ReportFail8Bean("异常里程", R.drawable.icon_report_li_cheng_pp))
                add(ReportFail8Bean("外观部件", R.drawable.icon_report_wai_guan_pp))
                add(ReportFail8Bean("变速箱", R.drawable.icon_report_bian_su_xiang_pp))
                add(ReportFail8Bean("发动机", R.drawable.icon_report_fa_dong_ji_pp))
                add(ReportFail8Bean("安全气囊", R.drawable.icon_report_qi_nang_pp))
            })
        rv8Icons.adapter = report8ItemAdapter

        // The id is read after the grid is built but before initData uses it.
        orderId = intent.getStringExtra("ORDER_ID")
        //默认空数据界面
        showEmpty("数据加载中，请稍后。。。")
    }

    override fun initData() {
        // orderId!! throws if the activity was started without ORDER_ID.
        RetrofitClient.execute(apiService.getReportFail(orderId!!), ReportFailCallBack(this))
    }

    override fun normalClick(view: View?) {

    }

    override fun singeClick(view: View?) {

    }

    override fun initListener() {

    }

    override fun handleMessageEvent(messageEvent: BaseMessageEvent?) {

    }

}
