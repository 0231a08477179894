/*
 * Shows report categories in item_carinfo_report2 rows. Each row has a colored child count and a
 * nested list of the category's children, bound by CarinfoReportMXAdapter through
 * initRecyclerView.
 */
package com.search.carcheckscha.adp

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.CarDetailItem
import ext.initRecyclerView

class CarInfoDetailOfEmergencyReportAdapter(list: MutableList<CarDetailItem>?) :
    BaseQuickAdapter<CarDetailItem, BaseViewHolder>(R.layout.item_carinfo_report2, list) {
    override fun convert(holder: BaseViewHolder, item: CarDetailItem) {
        val detailCount = item.children?.size ?: 0
        // A null children list counts as 0. For 12 children the text is "12  项" and the span
        // covers characters 0 to 2, so only the number is colored, in the lighter color when the
        // count is 0.
        val txt = SpannableString("$detailCount  项")
        val color = if (detailCount == 0) {
            ContextCompat.getColor(context, R.color.c_DFE4ED)
        } else {
            ContextCompat.getColor(context, R.color.c_17274E)
        }
        txt.setSpan(
            ForegroundColorSpan(color),
            0,
            detailCount.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.titleTxt, item.name)
            .setText(R.id.detailCount, txt)
        // 绑定明细列表
        initRecyclerView(holder.getView<RecyclerView>(R.id.rlRv), CarinfoReportMXAdapter(item.children?.toMutableList()))
        // The divider is hidden for categories with no children, and for the last row, found by
        // comparing layoutPosition with data.size - 1.
        holder.setGone(R.id.lineView, detailCount == 0|| holder.layoutPosition == data.size-1)
    }

}
