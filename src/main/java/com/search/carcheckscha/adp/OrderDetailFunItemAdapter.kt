/*
 * Renders order-detail action buttons through data binding. The bean is handed to the layout
 * first, then its type chooses the button's background and text color.
 */
package com.search.carcheckscha.adp

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.OrderDetailFunBean
import com.search.carcheckscha.databinding.ItemOrderFunButtonBinding

class OrderDetailFunItemAdapter(list: MutableList<OrderDetailFunBean>?) :
    BaseQuickAdapter<OrderDetailFunBean, BaseDataBindingHolder<ItemOrderFunButtonBinding>>(R.layout.item_order_fun_button, list) {

    override fun convert(holder: BaseDataBindingHolder<ItemOrderFunButtonBinding>, item: OrderDetailFunBean) {
        // Setting funBean lets the layout fill its own bound fields, and the when below only
        // restyles textView. If dataBinding is null, every call in this method is skipped.
        holder.dataBinding?.funBean = item
        // Types 1, 2 and 3 each set both the background and the color. Any other type sets
        // neither, so a reused holder keeps the previous row's style.
        when (item.type) {
            1 -> {
                holder.dataBinding?.textView?.setBackgroundResource(
                    R.drawable.bg_order_btn_fun_main
                )
                holder.dataBinding?.textView?.setTextColor(
                    ContextCompat.getColor(context, R.color.color_D4993D)
                )
            }
            2 -> {
                holder.dataBinding?.textView?.setBackgroundResource(
                    R.drawable.bg_btn_order_list_check
                )
                holder.dataBinding?.textView?.setTextColor(
                    ContextCompat.getColor(context, R.color.color_333333)
                )
            }
            3 -> {
                holder.dataBinding?.textView?.setBackgroundResource(
                    R.drawable.bg_order_btn_fun_sub
                )
                holder.dataBinding?.textView?.setTextColor(
                    ContextCompat.getColor(context, R.color.check_main_txt)
                )
            }
        }
    }

}
