/*
 * Binds a nullable list of report examples to item_tv rows and writes each example's title into
 * reportTitle. BaseQuickAdapter manages the list, the view holders and recycling.
 */
package com.search.carcheckscha.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.PayResultActDemoBean

class AccidentDemoReportAdapter(data:MutableList<PayResultActDemoBean.Data.ReportExample>?) :
    BaseQuickAdapter<PayResultActDemoBean.Data.ReportExample, BaseViewHolder>( R.layout.item_tv, data) {

    override fun convert(holder: BaseViewHolder, item: PayResultActDemoBean.Data.ReportExample) {
        holder.setText(R.id.reportTitle, item.title)
    }
}
