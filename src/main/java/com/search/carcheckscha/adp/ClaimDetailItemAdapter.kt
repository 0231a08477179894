/*
 * Renders each claim result line as one row with an item name, a type label and an amount in yuan,
 * for the nested list shown inside a claim record.
 */
package com.search.carcheckscha.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.EmergencyReportData

class ClaimDetailItemAdapter(data: MutableList<EmergencyReportData.Pzlsmx.Record.Result>) :
    BaseQuickAdapter<EmergencyReportData.Pzlsmx.Record.Result, BaseViewHolder>(R.layout.item_claim_detail_result, data) {
    override fun convert(holder: BaseViewHolder, item: EmergencyReportData.Pzlsmx.Record.Result) {
        // The name is trimmed before display. Type codes 1, 2 and 3 map to fixed labels, and any
        // other value falls to 其他. The amount is integer-divided by 100, so 12345 shows 123元.
        holder.setText(R.id.tv_key,item.dangerSingleName?.trim())
            .setText(R.id.tv_type,when(item.dangerSingleType){
                "1"->{ //更换
                    "更换"
                }
                "2"->{ //维修
                    "维修"
                }
                "3"->{ //材料
                    "材料"
                }
                else->{ // 其他
                    "其他"
                }
            })
            .setText(R.id.tv_money,"${(item.dangerSingleMoney.toInt()/100)}元")
    }
}
