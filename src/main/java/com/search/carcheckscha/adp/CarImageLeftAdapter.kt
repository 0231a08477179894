/*
 * Lists named check items in item_carimage_left, each with a status icon taken from the item's
 * error value.
 */
package com.search.carcheckscha.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.KeyValueItemIntBEan

class CarImageLeftAdapter(data: MutableList<KeyValueItemIntBEan>?) :
    BaseQuickAdapter<KeyValueItemIntBEan, BaseViewHolder>(R.layout.item_carimage_left, data) {

    override fun convert(holder: BaseViewHolder, item: KeyValueItemIntBEan) {
        holder.setText(R.id.leftTitle, item.name)
        val itemIcon = holder.getView<ImageView>(R.id.stateIv)
        // Only an error value of 0 shows the green tick; any other value, such as 1 or -1, shows
        // the red warning.
        if (item.error ==0) {
            itemIcon.setBackgroundResource(R.mipmap.ic_green_right)
        } else {
            itemIcon.setBackgroundResource(R.mipmap.ic_red_warn_icon)
        }

    }

}
