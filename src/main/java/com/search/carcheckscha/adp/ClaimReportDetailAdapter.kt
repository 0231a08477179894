/*
 * Binds each claim record with its total payout, claim type, status and incident date, then fills
 * the record's inner list with a ClaimDetailItemAdapter built over its result entries.
 */
package com.search.carcheckscha.adp

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.EmergencyReportData
import ext.displayText
import ext.setupAdapter

class ClaimReportDetailAdapter(data: MutableList<EmergencyReportData.Pzlsmx.Record>) :
    BaseQuickAdapter<EmergencyReportData.Pzlsmx.Record, BaseViewHolder>(R.layout.item_claim_report_detail, data) {
    override fun convert(holder: BaseViewHolder, item: EmergencyReportData.Pzlsmx.Record) {
        // serviceMoney is integer-divided by 100 for display, dropping any remainder, so 9999
        // shows 99元.
        holder.setText(R.id.tv_all_pay,"${(item.serviceMoney.toInt()/100)}元")
            .setText(R.id.tv_claim_type,item.type.displayText())
            .setText(R.id.tv_status,item.claimStatus.displayText())
            .setText(R.id.tv_time,"出险时间：${item.date}")
        // A new child adapter is built on every bind from a mutable copy of result and handed to
        // this row's rv_detail list.
        holder.getView<RecyclerView>(R.id.rv_detail).setupAdapter(ClaimDetailItemAdapter(item.result.toMutableList()))
    }
}
