/*
 * Lists payment methods, each with an icon, a name and a selected or unselected mark, and can hide
 * the whole selection area.
 */
package com.search.carcheckscha.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.PayMethod

class PayMethodAdapter(data: MutableList<PayMethod>, val showCheckBox: Boolean) : BaseQuickAdapter<PayMethod, BaseViewHolder>(R.layout.item_pay_method, data) {

    override fun convert(holder: BaseViewHolder, item: PayMethod) {
        val imgIcon = holder.getView(R.id.img_icon) as ImageView
        // item.icon is passed directly as a drawable resource id.
        imgIcon.setImageResource(item.icon)

        val checkIv = holder.getView(R.id.check_iv) as ImageView
        // The mark is taken from item.checked, so a selection change must update the beans and
        // rebind the rows.
        if (item.checked) {
            checkIv.setImageResource(R.mipmap.iv_pay_selected)
        } else {
            checkIv.setImageResource(R.mipmap.iv_order_select_none)
        }

        holder.setText(R.id.tv_method, item.method)

        // showCheckBox is fixed for the adapter's lifetime. When it is false, ll_set_method
        // becomes INVISIBLE and keeps its space in the row.
        holder.setVisible(R.id.ll_set_method, showCheckBox)

    }
}
