/*
 * Binds each ItemCkTj as one row of the item_k_tj layout, putting its name in tv_key and its value
 * in tv_value, with no other logic.
 */
package com.search.carcheckscha.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.ItemCkTj

class CkTjAdapter(data: MutableList<ItemCkTj>?) :
    BaseQuickAdapter<ItemCkTj, BaseViewHolder>(R.layout.item_k_tj, data) {

    override fun convert(holder: BaseViewHolder, item: ItemCkTj) {
        holder.setText(R.id.tv_key, item.name)
            .setText(R.id.tv_value, item.value)
    }
}
