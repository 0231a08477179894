/*
 * Binds maintenance record rows: a tag image chosen by the title, a mileage or money value, detail
 * and other text, a date, and a pending state that hides the time and value. The title drives both
 * the tag and the pending check, so all depend on the same field.
 */
package com.search.carcheckscha.adp

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.MaintenanceListBean

class MaintenanceItemAdapter(list: MutableList<MaintenanceListBean.Data.MainInstain>?) :
    BaseQuickAdapter<MaintenanceListBean.Data.MainInstain, BaseViewHolder>(R.layout.item_maintenance, list) {

    override fun convert(holder: BaseViewHolder, item: MaintenanceListBean.Data.MainInstain) {
        holder.setText(R.id.tv_title, item.topTitle)
        val tagIv = holder.getView(R.id.iv_1) as ImageView
        // Only the exact titles "维修" and "保养" get their own tag. Any other title, a null one
        // included, falls to the else background.
        when (item.topTitle) {
            "维修" -> {
                tagIv.setBackgroundResource(R.mipmap.draw_bg_maintenance_tag_wx)
            }
            "保养" -> {
                tagIv.setBackgroundResource(R.mipmap.draw_bg_maintenance_tag_by)
            }
            else -> {
                tagIv.setBackgroundResource(R.mipmap.draw_bg_maintenance_tag_hz)
            }
        }

        val mile = item.mile
        val amount = item.amount

        // showType 2 shows the amount in yuan, so 350 becomes "350 元". Any other showType shows
        // the mileage, so 12000 becomes "12000 公里". A null value prints as "null" through the
        // string template.
        if (item.showType == 2) {
            holder.setText(R.id.tv_value, "$amount 元")
        } else {
            holder.setText(R.id.tv_value, "$mile 公里")
        }

        holder.setText(R.id.tv_detail, item.detail)
            .setText(R.id.tv_4, item.other)
        holder.setText(R.id.tv_time, item.date)

        // isEmpty also treats a null title as empty before contains is called. Titles containing
        // "查询中" hide the time and value; every other row shows them again after a recycled one.
        holder.setGone(R.id.tv_time, false)
            .setGone(R.id.tv_value, false)
        if (!TextUtils.isEmpty(item.topTitle)) {
            if (item.topTitle.contains("查询中")) {
                holder.setGone(R.id.tv_time, true)
                    .setGone(R.id.tv_value, true)
            }
        }

    }

}
