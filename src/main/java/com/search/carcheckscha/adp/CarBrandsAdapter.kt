/*
 * Binds car brands to item_carbrand rows. The logo is loaded through GlideUtil, the name and
 * abbreviation letter are set, and the row height depends on whether the item starts a letter
 * section. Each item's showSecTitle flag decides whether the section header and its line are
 * shown.
 */
package com.search.carcheckscha.adp

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.CarBrandsBean
import com.search.carcheckscha.util.GlideUtil

class CarBrandsAdapter(data: MutableList<CarBrandsBean.Data.Brand>) :
    BaseQuickAdapter<CarBrandsBean.Data.Brand, BaseViewHolder>(R.layout.item_carbrand, data) {

    override fun convert(holder: BaseViewHolder, item: CarBrandsBean.Data.Brand) {
        val itemIcon = holder.getView<ImageView>(R.id.brandLogo)
        // A new GlideUtil is created for every bound row, using the adapter's context.
        val glideUtil = GlideUtil(context)
        glideUtil.dspImageRound(item.logo, itemIcon)
        holder.setText(R.id.brandName, item.name).setText(R.id.secTitleTxt, item.abbr_letter)
            .setGone(R.id.firstLine, !item.showSecTitle)
            .setGone(R.id.secTitleTxt, !item.showSecTitle)
        val brandContainer = holder.getView<View>(R.id.contentContainer)
        val firstLine = holder.getView<View>(R.id.firstLine)
        // Heights are set in both branches because rows are recycled. A header row is 76dp, made
        // of 28dp for the header plus 48dp for the brand, and a plain row goes back to 48dp.
        if (item.showSecTitle) {
            holder.itemView.layoutParams.height = SizeUtils.dp2px(76F)
            brandContainer.layoutParams.height = SizeUtils.dp2px(48F)
            firstLine.layoutParams.height = SizeUtils.dp2px(28F)
        } else {
            holder.itemView.layoutParams.height = SizeUtils.dp2px(48F)
            brandContainer.layoutParams.height = SizeUtils.dp2px(48F)
        }
    }
}
