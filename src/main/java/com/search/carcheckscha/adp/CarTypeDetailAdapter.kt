/*
 * Binds car type entries to item_cartype_detail rows, each with a type name and a section title
 * that is shown only when showTitle is set.
 */
package com.search.carcheckscha.adp

import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.CarInfoDetailBean

class CarTypeDetailAdapter(data: MutableList<CarInfoDetailBean.Data>?) :
    BaseQuickAdapter<CarInfoDetailBean.Data, BaseViewHolder>(R.layout.item_cartype_detail, data) {

    override fun convert(holder: BaseViewHolder, item: CarInfoDetailBean.Data) {
        val contentContainer = holder.getView<View>(R.id.contentContainer)
        val firstLine = holder.getView<View>(R.id.sectionTitleTxt)
        // Heights are reset in both branches because rows are recycled. A titled row is 76dp, made
        // of a 28dp title over a 48dp content area, and an untitled row is 48dp.
        if (item.showTitle) {
            holder.itemView.layoutParams.height = SizeUtils.dp2px(76F)
            firstLine.layoutParams.height = SizeUtils.dp2px(28F)
            contentContainer.layoutParams.height = SizeUtils.dp2px(48F)
        } else {
            holder.itemView.layoutParams.height = SizeUtils.dp2px(48F)
            contentContainer.layoutParams.height = SizeUtils.dp2px(48F)
        }
        holder.setGone(R.id.sectionTitleTxt, !item.showTitle)
        // The title text is set even when the title view is gone.
        holder.setText(R.id.sectionTitleTxt, item.title)
            .setText(R.id.typeNameTxt, item.name)

    }
}
