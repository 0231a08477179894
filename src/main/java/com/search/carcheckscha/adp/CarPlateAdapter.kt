/*
 * Draws the plate input cells. Each item's text goes into a box, a cursor shows where showType is
 * 2, and only the last cell gets the tail background and processView.
 */
package com.search.carcheckscha.adp

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.CarPlateInputBean

/**
 *@Description: 车牌适配器
 */
class CarPlateAdapter(data: MutableList<CarPlateInputBean>?) :
    BaseQuickAdapter<CarPlateInputBean, BaseViewHolder>(R.layout.item_carplate, data) {

    override fun convert(holder: BaseViewHolder, item: CarPlateInputBean) {
        val contentView = holder.getView<TextView>(R.id.contentView)
        holder.setVisible(R.id.cursorView, item.showType == 2)
        // Both branches set visibility and background, so a recycled cell does not keep the last
        // cell's look. With 8 items, only position 7 is the tail.
        if (holder.layoutPosition == data.size - 1) {
            holder.setVisible(R.id.processView, true)
            contentView.setBackgroundResource(R.drawable.bg_carplate_tail)
        } else {
            holder.setVisible(R.id.processView, false)
            contentView.setBackgroundResource(R.drawable.bg_carplate)
        }
        holder.setText(R.id.contentView, item.text)
    }


}
