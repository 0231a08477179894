/*
 * Binds the child entries of an emergency report category to item_keyvalue_mx rows, with the name
 * in keyTxt and the type in valueTxt. CarInfoDetailOfEmergencyReportAdapter creates one of these
 * for each category's children.
 */
package com.search.carcheckscha.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.EmergencyReportData

class CarinfoReportMXAdapter(list: MutableList<EmergencyReportData.Ckpclb.Nt>?) :
    BaseQuickAdapter<EmergencyReportData.Ckpclb.Nt, BaseViewHolder>(R.layout.item_keyvalue_mx, list) {
    override fun convert(holder: BaseViewHolder, item: EmergencyReportData.Ckpclb.Nt) {
        holder.setText(R.id.keyTxt, item.name)
            .setText(R.id.valueTxt, item.type)
    }

}
