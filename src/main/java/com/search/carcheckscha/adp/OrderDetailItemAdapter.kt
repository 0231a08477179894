/*
 * Shows order-detail text lines, passing each string as orderText to the row's data-bound layout,
 * which decides how it is displayed.
 */
package com.search.carcheckscha.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.databinding.ItemOrderDetailBinding

class OrderDetailItemAdapter(list: MutableList<String>?) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemOrderDetailBinding>>(R.layout.item_order_detail, list) {

    override fun convert(holder: BaseDataBindingHolder<ItemOrderDetailBinding>, item: String) {
        holder.dataBinding?.orderText = item
    }
}
