/*
 * Fills item_bxinfo cells from BXInfoItemBean. Each cell gets the item's name, an icon drawn from
 * the item's resource id, and a status icon picked from the item's state code.
 */
package com.search.carcheckscha.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.BXInfoItemBean

class BXGirdAdapter(data: MutableList<BXInfoItemBean>?) :
    BaseQuickAdapter<BXInfoItemBean, BaseViewHolder>(R.layout.item_bxinfo, data) {

    override fun convert(holder: BaseViewHolder, item: BXInfoItemBean) {
        holder.setText(R.id.titleTxt, item.name)
        val itemIcon = holder.getView<ImageView>(R.id.iconIv)
        itemIcon.setBackgroundResource(item.icon)
        val stateIv = holder.getView<ImageView>(R.id.stateIv)
        // State 0 shows the green tick, both 1 and -1 show the red warning, and any other value,
        // such as 2, shows the green question mark.
        when (item.state) {
            0 -> {
                stateIv.setBackgroundResource(R.mipmap.ic_green_right)
            }

            1 -> {
                stateIv.setBackgroundResource(R.mipmap.ic_red_warn_icon)
            }

            -1 -> {
                stateIv.setBackgroundResource(R.mipmap.ic_red_warn_icon)
            }

            else -> {
                stateIv.setBackgroundResource(R.mipmap.ic_green_question_icon)
            }
        }
    }

}
