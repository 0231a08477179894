/*
 * Draws one mileage row: optional top and bottom views, the date, and the mileage. A reading
 * marked not reasonable also shows iv_tip and turns the mileage text red.
 */
package com.search.carcheckscha.adp

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.MaintenanceListBean

class MilesItemAdapter(data: MutableList<MaintenanceListBean.Data.Mail.Mail>)
    : BaseQuickAdapter<MaintenanceListBean.Data.Mail.Mail, BaseViewHolder>(R.layout.item_maintenance_miles, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MaintenanceListBean.Data.Mail.Mail) {
        // Each row's height is forced to 40dp on every bind, overriding whatever height the layout
        // gives it.
        holder.itemView.layoutParams.height = SizeUtils.dp2px(40f)

        // setVisible switches views between VISIBLE and INVISIBLE, so a hidden top or bottom view
        // keeps its space and the row does not shift.
        holder.setVisible(R.id.view_top, item.showTop)
            .setVisible(R.id.view_btm, item.showBtm)
            .setText(R.id.tv_time, item.date)
            .setText(R.id.tv_2_n, "${item.mile}公里")

        holder.setVisible(R.id.iv_tip, item.reasonable.not())

        var mileText = holder.getView(R.id.tv_2_n) as TextView
        // The color follows the same reasonable flag as iv_tip, so the warning icon and the red
        // text always appear together.
        if (item.reasonable) {
            mileText.setTextColor(ContextCompat.getColor(context, R.color.color_D4993D))
        } else {
            mileText.setTextColor(ContextCompat.getColor(context, R.color.color_FF3434))
        }
    }
}
