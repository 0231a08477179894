/*
 * Shows a fixed report in a RecyclerView. The data is not requested: initData parses a JSON
 * literal into EmergencyReportData, turns each section into one MultiItemEntity tagged with an
 * item type from 1 to 8, and hands the list to EmergencyReportAdapter with a footer. initView puts
 * up a loading message, and initData then swaps it for the content. initListener supplies the
 * linear layout manager. Message events and clicks are ignored, so every opening shows the same
 * content.
 */
package com.search.carcheckscha.frm

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.search.carcheckscha.R
import com.search.carcheckscha.adp.EmergencyReportAdapter
import com.search.carcheckscha.base.BaseFragment
import com.search.carcheckscha.bean.Clpj
import com.search.carcheckscha.bean.EmergencyReportData
import com.search.carcheckscha.bean.Type7Totoal
import com.search.carcheckscha.event.BaseMessageEvent
import com.chad.library.adapter.base.entity.MultiItemEntity

class CXSelfDetailFragment : BaseFragment() {

    /**
     * Filled by ButterKnife from the layout. Because it is lateinit, reading it before binding
     * throws.
     */
    @BindView(R.id.mRvCx)
    lateinit var mRvCx: RecyclerView

    /**
     * Stays null until initData creates it.
     */
    var adapter: EmergencyReportAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_cx_self_detail

    /**
     * Puts up the empty view with a loading text, which stays until initData shows the content.
     */
    override fun initView() {
        showEmpty("数据加载中。。。")
    }

    /**
     * Gson maps the literal's top-level keys (carinfo, clxx, ckdlpc, clpj, ckpclb, clfwzj, ckxx,
     * tjxx, pzlsmx) onto the EmergencyReportData properties read below.
     */
    override fun initData() {
        val data = GsonUtils.fromJson<EmergencyReportData>(
            "{\"ckdlpc\":{\"type1\":4,\"type2\":4,\"type3\":0,\"type4\":0,\"type5\":0,\"type6\":0,\"type7\":4},\"clpj\":4,\"pzlsmx\":{\"records\":[{\"date\":\"2020-05\",\"result\":[{\"dangerSingleName\":\"A柱（左）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"},{\"dangerSingleName\":\"倒车镜固定座（左）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"},{\"dangerSingleName\":\"倒车镜片（左）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"},{\"dangerSingleName\":\"前大灯密封圈（左）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"},{\"dangerSingleName\":\"前大灯总成（左）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"},{\"dangerSingleName\":\"前翼子板（左）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"},{\"dangerSingleName\":\"前翼子板前内衬（左）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"},{\"dangerSingleName\":\"发动机罩\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"},{\"dangerSingleName\":\"前保险杠皮\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"},{\"dangerSingleName\":\"前门壳（左）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"}],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"3000000\"},{\"date\":\"2019-10\",\"result\":[{\"dangerSingleName\":\"前保险杠皮\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"1\"},{\"dangerSingleName\":\"前大灯总成（右）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"1\"},{\"dangerSingleName\":\"前翼子板（右）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"1\"}],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"3000000\"},{\"date\":\"2019-03\",\"result\":[{\"dangerSingleName\":\"前门壳（右）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"}],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"200000\"},{\"date\":\"2018-04\",\"result\":[{\"dangerSingleName\":\"后保险杠电眼线束\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"},{\"dangerSingleName\":\"后保险杠皮\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"1\"},{\"dangerSingleName\":\"后围板\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"},{\"dangerSingleName\":\"行李箱盖\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"2\"}],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"1400000\"},{\"date\":\"2017-02\",\"result\":[{\"dangerSingleName\":\"前保险杠皮\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"1\"},{\"dangerSingleName\":\"散热器导流板总成\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"1\"},{\"dangerSingleName\":\"中网（右）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"1\"},{\"dangerSingleName\":\"中网（左）\",\"dangerSingleMoney\":\"0\",\"dangerSingleType\":\"1\"}],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"600000\"},{\"date\":\"2016-08\",\"result\":[],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"1000000\"},{\"date\":\"2016-03\",\"result\":[],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"100000\"},{\"date\":\"2015-06\",\"result\":[],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"1000000\"},{\"date\":\"2014-12\",\"result\":[],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"500000\"},{\"date\":\"2014-10\",\"result\":[],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"100000\"},{\"date\":\"2014-08\",\"result\":[],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"100000\"},{\"date\":\"2014-07\",\"result\":[],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"1000000\"},{\"date\":\"2014-05\",\"result\":[],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"50000\"},{\"date\":\"2013-12\",\"result\":[],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"100000\"},{\"date\":\"2013-07\",\"result\":[],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"700000\"},{\"date\":\"2012-04\",\"result\":[],\"vin\":\"LBVFP3904BSE38828\",\"type\":\"\",\"claimStatus\":\"已结案,结案金额大于0\",\"serviceMoney\":\"0\"}],\"serviceSumCount\":\"16\",\"serviceSumMoney\":\"12850000\"},\"ckpclb\":{\"dp\":[],\"fdj\":[],\"fspj\":[],\"gj\":[{\"name\":\"左A柱\",\"type\":\"喷漆\"}],\"hs\":[],\"jqj\":[{\"name\":\"后围板\",\"type\":\"钣金\"}],\"qn\":[],\"sy\":[],\"wg\":[{\"name\":\"右前翼子板\",\"type\":\"配件、更换、喷漆\"},{\"name\":\"右前灯组\",\"type\":\"配件、更换\"},{\"name\":\"右前门\",\"type\":\"钣金、喷漆\"},{\"name\":\"前保险杠\",\"type\":\"配件、更换、喷漆、拆装、外修\"},{\"name\":\"前中网\",\"type\":\"配件、更换\"},{\"name\":\"后备箱盖\",\"type\":\"钣金、喷漆\"},{\"name\":\"后保险杠\",\"type\":\"配件、更换、喷漆\"},{\"name\":\"左前翼子板\",\"type\":\"配件、拆装、喷漆\"},{\"name\":\"左前门\",\"type\":\"喷漆\"},{\"name\":\"前发动机盖\",\"type\":\"喷漆\"},{\"name\":\"左侧后视镜\",\"type\":\"配件、拆装\"},{\"name\":\"左前灯组\",\"type\":\"配件、拆装\"},{\"name\":\"左前翼子板附件\",\"type\":\"配件\"},{\"name\":\"左侧后视镜附件\",\"type\":\"配件\"},{\"name\":\"左前灯组附件\",\"type\":\"配件\"},{\"name\":\"后保险杠附件\",\"type\":\"拆装\"}]},\"clfwzj\":{\"正前方\":1,\"正后方\":1,\"顶部\":0,\"底部\":0,\"前方左侧\":1,\"后方左侧\":0,\"中间左侧\":1,\"前方右侧\":1,\"后方右侧\":0,\"中间右侧\":1,\"内部\":0,\"其他\":0},\"clxx\":{\"regDate\":\"7年及以上\",\"changeTimes\":\"2任\",\"bodyColor\":\"蓝色\",\"emisSandard\":\"\",\"guidePrice\":\"0万\",\"properties\":\"非营运个人\",\"engine\":\"010577**\",\"warning\":0,\"productionDate\":\"2011年06月09日\",\"ownerNumber\":\"2任\",\"ownerType\":\"个人\"},\"ckxx\":{\"isFire\":0,\"isFlood\":0,\"isTheft\":0,\"isPanel\":1,\"isLargeCost\":0,\"recordIcpending\":null,\"recordIwriteoff\":null,\"refusalRecord\":null,\"effectiveCpi\":0,\"effectiveCmi\":0,\"seriesCoverCpi\":4,\"isBusiness\":0,\"isNoTown\":0,\"largestAmount\":\"\"},\"tjxx\":{\"claimCount\":16,\"totalAmount\":\"11.9万-20.5万\",\"largestAmount\":\"2.0万-3.0万\",\"claimCacCount\":16,\"claimRejectedCount\":0},\"carinfo\":{\"vin\":\"LBVF*********38828\",\"order_no\":\"CAR2212************0396\",\"report_time\":\"2023-02-01 16:39:23\"}}",
            EmergencyReportData::class.java
        )
        // Sections are added in a fixed order, and that order is the order on screen: carinfo,
        // clxx, ckdlpc, clpj, ckpclb, clfwzj, ckxx together with tjxx, then pzlsmx.
        val emergencyReportBeans = mutableListOf<MultiItemEntity>()
        // Each section is tagged with its own itemType, the value MultiItemEntity exposes for
        // picking the row's view type. The numbers run from 1 to 8 in list order.
        data.carinfo.let {
            it.itemType = 1
            emergencyReportBeans.add(it)
        }
        data.clxx.let {
            it.itemType = 2
            emergencyReportBeans.add(it)
        }
        data.ckdlpc.let {
            it.itemType = 3
            emergencyReportBeans.add(it)
        }
        // In the JSON, clpj is a bare number (4 here), so it is wrapped in a Clpj that can carry
        // item type 4 like the other entries.
        data.clpj.let {
            val clpj = Clpj(it)
            clpj.itemType = 4
            emergencyReportBeans.add(clpj)
        }
        data.ckpclb.let {
            it.itemType = 5
            emergencyReportBeans.add(it)
        }
        data.clfwzj.let {
            it.itemType = 6
            emergencyReportBeans.add(it)
        }
        // ckxx and tjxx share one row: both go into a single Type7Totoal tagged 7, so tjxx gets no
        // entry of its own.
        data.ckxx.let {
            val type7Totoal = Type7Totoal(it, data.tjxx)
            type7Totoal.itemType = 7
            emergencyReportBeans.add(type7Totoal)
        }
        // pzlsmx holds the list of dated records and their totals. It goes last, as item type 8.
        data.pzlsmx.let {
            it.itemType = 8
            emergencyReportBeans.add(it)
        }
        // The adapter is built only after the list is complete, so it starts with all eight
        // entries.
        adapter = EmergencyReportAdapter(emergencyReportBeans, 1)
        // Inflated with no parent, so any layout attributes on the footer's root element are
        // ignored.
        val footerView = View.inflate(activity, R.layout.cx_all_txt, null)
        // The footer appears after the eight report rows.
        adapter?.addFooterView(footerView)
        mRvCx.adapter = adapter
        // Shows the content view and hides the empty view, ending the loading state set in
        // initView.
        contentView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    override fun initListener() {
        // The layout manager is set apart from the adapter. RecyclerView lays out nothing until it
        // has one, and lays out once both are present.
        mRvCx.layoutManager = LinearLayoutManager(activity)
    }

    override fun onNormalClick(view: View?) {
    }

    override fun onSingleClick(view: View?) {
    }

    /**
     * Message events are ignored, since the report never changes after initData.
     */
    override fun handleMessageEvent(event: BaseMessageEvent?) = Unit

}
