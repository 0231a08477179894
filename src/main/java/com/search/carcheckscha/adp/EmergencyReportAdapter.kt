/*
 * Builds the vehicle report screen as one multi-type list: each item's type picks a layout and a
 * branch in convert, which casts the item to that branch's bean and fills text, icons or a nested
 * RecyclerView. Several branches turn raw fields into key/value beans and hand them to child
 * adapters. The status branch runs each code through toColorType and describeStatus to get both a
 * color type and a label, and the insurance branch uses parseYesNo to turn yes/no text into
 * numeric flags.
 */
package com.search.carcheckscha.adp

import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.BXInfoItemBean
import com.search.carcheckscha.bean.CarDetailItem
import com.search.carcheckscha.bean.Clpj
import com.search.carcheckscha.bean.EmergencyReportData
import com.search.carcheckscha.bean.KeyValueItemBean
import com.search.carcheckscha.bean.KeyValueItemIntBEan
import com.search.carcheckscha.bean.Type7Totoal
import ext.displayText
import ext.setupAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The item type of each MultiItemEntity picks both its layout and the class it is cast to in convert.
 * An item whose type and class disagree throws ClassCastException.
 */
class EmergencyReportAdapter(list: MutableList<MultiItemEntity>, cxid: Int) : BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(list) {
    /**1：报告头部；2: 车辆信息；3：定级排除；4:车辆评级；5:车况明细排查；6:车辆bgzj;7:补充信息；8:出险记录 **/
    init {
        // Types 3 and 5 share item_emergency_report_3, so both branches fill the same rv_report_3
        // list view; types 6, 7 and 8 use the layouts numbered 7, 8 and 9.
        addItemType(1, R.layout.item_emergency_report_1)
        addItemType(2, R.layout.item_emergency_report_2)
        addItemType(3, R.layout.item_emergency_report_3)
        addItemType(4, R.layout.item_emergency_report_4)
        addItemType(5, R.layout.item_emergency_report_3)
        addItemType(6, R.layout.item_emergency_report_7)
        addItemType(7, R.layout.item_emergency_report_8)
        addItemType(8, R.layout.item_emergency_report_9)

    }

    /**
     * Dispatches on holder.itemViewType; a type value with no branch here leaves the row unbound.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        /**1：报告头部；2: 车辆信息；3：定级排除；4:车辆评级；5:车况明细排查；6:车辆bgzj;7:补充信息；8:出险记录 **/
        when(holder.itemViewType){
            1->{
                val item1=item as EmergencyReportData.CarInfo
                // Header: VIN, order number and report time are each shown after a fixed Chinese
                // prefix.
                holder.setText(R.id.tv_report_car_vin,"车辆VIN码：${item1.vin}")
                    .setText(R.id.tv_report_order_num,"订单编号：${item1.order_no}")
                    .setText(R.id.tv_report_time,"报告时间：${item1.report_time}")
            }
            2->{
                val item2=item as EmergencyReportData.Clxx
                holder.setText(R.id.tv_title_item_report_3,"车辆信息")
                // Ten rows are built in a fixed order, each value passed through displayText, and
                // the list is shown through CarinfoReportAdapter.
                val listCarinfo= mutableListOf<KeyValueItemBean>()
                listCarinfo.add(KeyValueItemBean("上牌日期",item2.regDate.displayText()))
                listCarinfo.add(KeyValueItemBean("发动机号",item2.engine.displayText()))
                listCarinfo.add(KeyValueItemBean("车身颜色",item2.bodyColor.displayText()))
                listCarinfo.add(KeyValueItemBean("生产日期",item2.productionDate.displayText()))
                listCarinfo.add(KeyValueItemBean("指导价",item2.guidePrice.displayText()))
                listCarinfo.add(KeyValueItemBean("排放标准",item2.emisSandard.displayText()))
                listCarinfo.add(KeyValueItemBean("过户次数",item2.changeTimes.displayText()))
                // Only the usage-type row carries a highlight: colorType becomes 1 when warning
                // equals 1 and 0 for any other value.
                listCarinfo.add(KeyValueItemBean("使用性质",item2.properties.displayText()).apply {
                    colorType=when(item2.warning){
                        1->1
                        else->0
                    }
                })
                listCarinfo.add(KeyValueItemBean("车主任数",item2.ownerNumber.displayText()))
                listCarinfo.add(KeyValueItemBean("车主类型",item2.ownerType.displayText()))
                holder.getView<RecyclerView>(R.id.rv_report_3).setupAdapter(CarinfoReportAdapter(listCarinfo))
            }
            3->{
                val item3=item as EmergencyReportData.Ckdlpc
                // Each of the seven codes type1 to type7 yields both a label via describeStatus
                // and a colorType via toColorType; for example type1 = 2 shows 疑似 with colorType
                // 4.
                val list= mutableListOf<KeyValueItemBean>()
                list.add(KeyValueItemBean("骨架",describeStatus(item3.type1)).apply {
                    colorType=toColorType(item3.type1)
                })
                list.add(KeyValueItemBean("外观",describeStatus(item3.type2)).apply {
                    colorType=toColorType(item3.type2)
                })

                list.add(KeyValueItemBean("发动机/变速箱",describeStatus(item3.type3)).apply {
                    colorType=toColorType(item3.type3)
                })
                list.add(KeyValueItemBean("火烧",describeStatus(item3.type4)).apply {
                    colorType=toColorType(item3.type4)
                })
                list.add(KeyValueItemBean("水淹",describeStatus(item3.type5)).apply {
                    colorType=toColorType(item3.type5)
                })
                list.add(KeyValueItemBean("气囊",describeStatus(item3.type6)).apply {
                    colorType=toColorType(item3.type6)
                })
                list.add(KeyValueItemBean("加强件",describeStatus(item3.type7)).apply {
                    colorType=toColorType(item3.type7)
                })
                holder.getView<RecyclerView>(R.id.rv_report_3).setupAdapter(CarinfoReportAdapter(list))
            }
            4->{
                val item4=item as Clpj
                val ivPJValue=holder.getView<ImageView>(R.id.iv_report_value)
                // Grades 1 to 4 each choose their own level drawable; any other grade, such as 0
                // or 5, falls back to the level 1 image.
                when(item4.clpj){
                    1->{
                        ivPJValue.setBackgroundResource(R.drawable.pingji_level_1)
                    }
                    2->{
                        ivPJValue.setBackgroundResource(R.drawable.pingji_level_2)
                    }
                    3->{
                        ivPJValue.setBackgroundResource(R.drawable.pingji_level_3)
                    }
                    4->{
                        ivPJValue.setBackgroundResource(R.drawable.pingji_level_4)
                    }
                    else->{
                        ivPJValue.setBackgroundResource(R.drawable.pingji_level_1)
                    }
                }
            }
            5->{
                val item5=item as EmergencyReportData.Ckpclb
                holder.setText(R.id.tv_title_item_report_3,"车况明细排查")

                // Nine category rows, each with a name, the size of its list and the list itself;
                // a null list gives a null count rather than 0, so
                // CarInfoDetailOfEmergencyReportAdapter receives both as null.
                val list= mutableListOf<CarDetailItem>()
                list.add(CarDetailItem("底盘悬挂",item5.dp?.size,item5.dp ))
                list.add(CarDetailItem("发动机",item5.fdj?.size,item5.fdj ))
                list.add(CarDetailItem("附属配件",item5.fspj?.size,item5.fspj ))
                list.add(CarDetailItem("骨架",item5.gj?.size,item5.gj ))
                list.add(CarDetailItem("火烧",item5.hs?.size,item5.hs ))
                list.add(CarDetailItem("加强件",item5.jqj?.size,item5.jqj ))
                list.add(CarDetailItem("气囊",item5.qn?.size,item5.qn ))
                list.add(CarDetailItem("水淹",item5.sy?.size,item5.sy ))
                list.add(CarDetailItem("外观",item5.wg?.size,item5.wg ))

                holder.getView<RecyclerView>(R.id.rv_report_3).setupAdapter(CarInfoDetailOfEmergencyReportAdapter(list))
            }
            6->{
                val item6=item as EmergencyReportData.Clfwzj
                // Eleven body zones, each paired with its raw count, feed CarImageLeftAdapter; the
                // same counts also drive the dots on the car image below.
                val listCkdlpc=mutableListOf<KeyValueItemIntBEan>()
                listCkdlpc.add(KeyValueItemIntBEan("前部",item6.正前方))
                listCkdlpc.add(KeyValueItemIntBEan("左前部",item6.前方左侧))
                listCkdlpc.add(KeyValueItemIntBEan("右前部",item6.前方右侧))
                listCkdlpc.add(KeyValueItemIntBEan("左中部",item6.中间左侧))
                listCkdlpc.add(KeyValueItemIntBEan("右中部",item6.中间右侧))
                listCkdlpc.add(KeyValueItemIntBEan("后部",item6.正后方))
                listCkdlpc.add(KeyValueItemIntBEan("左后部",item6.后方左侧))
                listCkdlpc.add(KeyValueItemIntBEan("右后部",item6.后方右侧))
                listCkdlpc.add(KeyValueItemIntBEan("顶部",item6.顶部))
                listCkdlpc.add(KeyValueItemIntBEan("底部",item6.底部))
                listCkdlpc.add(KeyValueItemIntBEan("内部",item6.内部))

                // A zone's dot is gone only when its count is exactly 0; any other value, negative
                // included, keeps it visible, so the image and the list agree on which zones have
                // records.
                holder.setGone(R.id.iv_car_dot_front,if (item6.正前方 ==0) true else false)
                    .setGone(R.id.iv_car_dot_front_left,if (item6.前方左侧 ==0) true else false)
                    .setGone(R.id.iv_car_dot_front_right,if (item6.前方右侧 ==0) true else false)
                    .setGone(R.id.iv_car_dot_mid_left,if (item6.中间左侧 ==0) true else false)
                    .setGone(R.id.iv_car_dot_mid_right,if (item6.中间右侧 ==0) true else false)
                    .setGone(R.id.iv_car_dot_behind,if (item6.正后方 ==0) true else false)
                    .setGone(R.id.iv_car_dot_behind_left,if (item6.后方左侧 ==0) true else false)
                    .setGone(R.id.iv_car_dot_behind_right,if (item6.后方右侧 ==0) true else false)
                    .setGone(R.id.iv_car_dot_top,if (item6.顶部 ==0) true else false)
                    .setGone(R.id.iv_car_dot_bottom,if (item6.底部 ==0) true else false)
                    .setGone(R.id.iv_car_dot_inside,if (item6.内部 ==0) true else false)


                holder.getView<RecyclerView>(R.id.rv_report_top)
                    .setupAdapter(CarImageLeftAdapter(listCkdlpc))
            }
            7->{
                val item7=item as Type7Totoal

                //顶部信息
                holder.setText(R.id.tv_all_pay,item7.tjxx.totalAmount) //总计赔付
                    .setText(R.id.tv_max_pay,item7.tjxx.largestAmount) //单次最大赔付
                    .setText(R.id.tv_pay_claims_count,item7.tjxx.claimCacCount.toString()) //赔案量
                    .setText(R.id.tv_refer_claims_count,item7.tjxx.claimCount.toString()) //出险量
                    .setText(R.id.tv_rejected_count,item7.tjxx.claimRejectedCount.toString()) //拒赔量

                // Twelve insurance flags, each a label, an icon and a numeric state; the state
                // comes from differently encoded sources, so the value per row is not produced the
                // same way.
                val bxxx= mutableListOf<BXInfoItemBean>()
                bxxx.add(BXInfoItemBean("非火烧车",R.drawable.icon_bxxx1,item7.ckxx.isFire ))
                bxxx.add(BXInfoItemBean("非泡水车",R.drawable.icon_bxxx2,item7.ckxx.isFlood ))
                bxxx.add(BXInfoItemBean("非盗抢车",R.drawable.icon_bxxx3,item7.ckxx.isTheft ))
                bxxx.add(BXInfoItemBean("覆盖件未损伤",R.drawable.icon_bxxx4,item7.ckxx.isPanel ))
                bxxx.add(BXInfoItemBean("无大额赔偿",R.drawable.icon_bxxx5,item7.ckxx.isLargeCost ))
                // parseYesNo turns 是 into 1, 否 into 0, and empty, null or any other text into 2.
                bxxx.add(BXInfoItemBean("无结案记录",R.drawable.icon_bxxx6,item7.ckxx.recordIcpending.parseYesNo() ))
                bxxx.add(BXInfoItemBean("无注销记录",R.drawable.icon_bxxx7,item7.ckxx.recordIwriteoff.parseYesNo() ))
                bxxx.add(BXInfoItemBean("无拒赔记录",R.drawable.icon_bxxx8,item7.ckxx.refusalRecord.parseYesNo() ))
                // These three fields are shifted down by one before use, so a raw 1 becomes 0 and
                // a raw 2 becomes 1.
                bxxx.add(BXInfoItemBean("交强险有效",R.drawable.icon_bxxx9,item7.ckxx.effectiveCpi-1 ))
                bxxx.add(BXInfoItemBean("商业险有效",R.drawable.icon_bxxx10,item7.ckxx.effectiveCmi-1 ))
                bxxx.add(BXInfoItemBean("交强险连续投保",R.drawable.icon_bxxx11,item7.ckxx.seriesCoverCpi-1 ))
                bxxx.add(BXInfoItemBean("无营运记录",R.drawable.icon_bxxx12,item7.ckxx.isBusiness ))

                holder.getView<RecyclerView>(R.id.rv_report_bx)
                    .setupAdapter(BXGirdAdapter(bxxx),manager = GridLayoutManager(context,4))
            }
            8->{
                val item8=item as EmergencyReportData.Pzlsmx
                // serviceSumCount is shown as given, while serviceSumMoney is integer-divided by
                // 100, so 250099 shows 2500.
                holder.setText(R.id.tv_item_claim_num,item8.serviceSumCount)
                    .setText(R.id.tv_item_claim_money,(item8.serviceSumMoney.toInt()/100).toString())
                // Each claim record gets its own row through ClaimReportDetailAdapter, which in
                // turn nests that record's detail lines.
                holder.getView<RecyclerView>(R.id.rv_report_3).setupAdapter(ClaimReportDetailAdapter(item8.records.toMutableList()))
            }
        }
    }

    /**
     * ⚠️ 列表数据说明 0：正常；1无法确定；2疑似；3维保异常；4出险异常
     */
    fun toColorType(value: Int): Int {
        // Maps a status code to a color type: 0 gives 2, 1 gives 3, 2 gives 4, and both 3 and 4
        // give 1, so the two abnormal codes share one color; any other code passes through
        // unchanged, so 7 stays 7.
        return when (value) {
            0 -> 2
            1 -> 3
            2 -> 4
            3, 4 -> 1
            else -> value
        }
    }

    /**
     * Returns the label for the same codes toColorType handles; a code outside 0 to 4 shows a dash
     * placeholder instead of failing.
     */
    fun describeStatus(value: Int): String {
        return when (value) {
            0 -> "正常"
            1 -> "无法确定"
            2 -> "疑似"
            3 -> "维保异常"
            4 -> "出险异常"
            else -> "— —"
        }
    }

    /**
     * Declared as a member extension, so it can be called on a String? only with this adapter in
     * scope; TextUtils.isEmpty treats null and empty alike, and both give 2.
     */
    fun String?.parseYesNo(): Int {
        return when {
            TextUtils.isEmpty(this) -> 2
            "是" == this -> 1
            "否" == this -> 0
            else -> 2
        }
    }

}
