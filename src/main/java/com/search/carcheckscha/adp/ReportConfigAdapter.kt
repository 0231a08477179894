/*
 * Binds report options, each showing a selected or unselected mark, a name and a price.
 */
package com.search.carcheckscha.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.OrderConfigBean
import com.search.carcheckscha.util.GeneralUtil

class ReportConfigAdapter protected constructor() : BaseQuickAdapter<OrderConfigBean.Data.ReportConfig, BaseViewHolder>(0, null) {
    override fun convert(holder: BaseViewHolder, item: OrderConfigBean.Data.ReportConfig) {
        val checkIv = holder.getView(R.id.check_iv) as ImageView
        // The selected mark is taken from item.checked on each bind.
        if (item.checked) {
            checkIv.setImageResource(R.mipmap.iv_order_select)
        } else {
            checkIv.setImageResource(R.mipmap.iv_order_select_none)
        }

        // The money value is formatted by GeneralUtil.priceNeed200 and then prefixed with the ￥
        // sign. Nothing in this method changes item.money itself.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_money, "￥${GeneralUtil.priceNeed200(item.money)}")
    }
}
