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
        // If the holder has no binding, every ?. call below is skipped and nothing is bound.
        val genericBinding = (holder as BaseDataBindingHolder<*>)
        val entity = item as OrderDetailFunBean
        (genericBinding.dataBinding as ItemOrderFunButtonBinding?)?.funBean = entity
        // Type 1 uses the main background with color_D4993D text. Type 2 uses the check background
        // with color_333333. Type 3 uses the sub background with check_main_txt. Other types get
        // no explicit style.
        when (entity.type) {
            1 -> {
                (genericBinding.dataBinding as ItemOrderFunButtonBinding?)?.textView?.setBackgroundResource(
                    R.drawable.bg_order_btn_fun_main
                )
                (genericBinding.dataBinding as ItemOrderFunButtonBinding?)?.textView?.setTextColor(
                    ContextCompat.getColor(context, R.color.color_D4993D)
                )
            }
            2 -> {
                (genericBinding.dataBinding as ItemOrderFunButtonBinding?)?.textView?.setBackgroundResource(
                    R.drawable.bg_btn_order_list_check
                )
                (genericBinding.dataBinding as ItemOrderFunButtonBinding?)?.textView?.setTextColor(
                    ContextCompat.getColor(context, R.color.color_333333)
                )
            }
            3 -> {
                (genericBinding.dataBinding as ItemOrderFunButtonBinding?)?.textView?.setBackgroundResource(
                    R.drawable.bg_order_btn_fun_sub
                )
                (genericBinding.dataBinding as ItemOrderFunButtonBinding?)?.textView?.setTextColor(
                    ContextCompat.getColor(context, R.color.check_main_txt)
                )
            }
        }
    }

}
