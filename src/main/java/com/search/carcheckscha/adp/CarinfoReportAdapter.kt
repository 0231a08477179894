/*
 * Shows key/value report rows in item_keyvalue, with the color of the value text chosen by the
 * item's colorType.
 */
package com.search.carcheckscha.adp

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.KeyValueItemBean

class CarinfoReportAdapter(data: MutableList<KeyValueItemBean>?) :
    BaseQuickAdapter<KeyValueItemBean, BaseViewHolder>(R.layout.item_keyvalue, data) {

    override fun convert(holder: BaseViewHolder, item: KeyValueItemBean) {

        holder.setText(R.id.keyTxt, item.key)
            .setText(R.id.valueTxt, item.value)
        val itemIcon = holder.getView<TextView>(R.id.valueTxt)

        // colorType 0 to 4 maps to c_17274E, c_FC8C33, c_AFB8C9, c_950101 and c_FF0000 in that
        // order. Any other value sets no color, so a recycled row keeps the color its previous
        // item set.
        when (item.colorType) {
            0 -> {
                itemIcon.setTextColor(itemIcon.context.getColor(R.color.c_17274E))
            }

            1 -> {
                itemIcon.setTextColor(itemIcon.context.getColor(R.color.c_FC8C33))
            }

            2 -> {
                itemIcon.setTextColor(itemIcon.context.getColor(R.color.c_AFB8C9))
            }

            3 -> {
                itemIcon.setTextColor(itemIcon.context.getColor(R.color.c_950101))
            }

            4 -> {
                itemIcon.setTextColor(itemIcon.context.getColor(R.color.c_FF0000))
            }
        }
    }

}
