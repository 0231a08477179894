/*
 * Lists hot car brands with a short name and a rounded logo loaded through GlideUtil, hiding two
 * line views according to the row's position.
 */
package com.search.carcheckscha.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.CarBrandsBean
import com.search.carcheckscha.util.GlideUtil

class HotBrandAdapter(data: MutableList<CarBrandsBean.Data.Brand>) : BaseQuickAdapter<CarBrandsBean.Data.Brand, BaseViewHolder>(R.layout.item_home_hotbrand, data) {

    override fun convert(holder: BaseViewHolder, item: CarBrandsBean.Data.Brand) {
        holder.setText(R.id.tv_car_model, item.abbr_name)
        var iv = holder.getView(R.id.iv_logo) as ImageView
        GlideUtil(context).dspImageRound(item.logo, iv)
        // ll_line is hidden on odd positions and ll_line_top on positions 0 and 1. Position 3, for
        // example, hides ll_line but keeps ll_line_top.
        holder.setGone(R.id.ll_line, holder.bindingAdapterPosition % 2 == 1)
            .setGone(R.id.ll_line_top, holder.bindingAdapterPosition == 0 || holder.bindingAdapterPosition == 1)
    }
}
