/*
 * Shows the accident report for one order. initView reads the ORDER_ID extra and shows a loading
 * placeholder. initData requests the report for that id and hands the response to
 * EmergencyReportCallback with this activity. initListener gives the list a vertical layout.
 */
package com.search.carcheckscha.act

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.EmergencyReportCallback
import com.blankj.utilcode.util.BarUtils
import com.search.carcheckscha.R
import com.search.carcheckscha.adp.EmergencyReportAdapter
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.net.RetrofitClient

class EmergencyReportActivity : BaseActivity() {

    /**
     * Null when the starter passes no ORDER_ID; initData sends whatever value initView stored, so
     * initView has to run first.
     */
    var orderId: String? = null
    val rvEmergencyReport: RecyclerView by lazy { findViewById(R.id.rv_emergency_report_list) }
    /**
     * Never assigned in this class, so it stays null here.
     */
    var emergencyReportAdapter: EmergencyReportAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_view_emergency_report

    override fun initView() {
        titleBar.setTitleText("出险报告")
        titleBar.setTitleBarColorType(2)
        setTitleBarVisible(true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.card_view))
        orderId = intent.getStringExtra("ORDER_ID")
        showEmpty("数据加载中，请稍后！")
    }

    override fun initData() {
        RetrofitClient.execute(apiService.getEmergencyReport(orderId), EmergencyReportCallback(this))
    }

    override fun initListener() {
        rvEmergencyReport.setLayoutManager(LinearLayoutManager(this))
    }

    override fun handleMessageEvent(event: BaseMessageEvent?) {}

    override fun normalClick(view: View?) {}

    override fun singeClick(view: View?) {}

}
