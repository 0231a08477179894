/*
 * Same binding as CarInfoAdapter, with each Detail's name and value shown in nameTxt and
 * contentTxt, but laid out through the item_carinfo2 row layout.
 */
package com.search.carcheckscha.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.CarInfoListBean

class CarInfoAdapter2(data: MutableList<CarInfoListBean.Data.Detail>?) :
    BaseQuickAdapter<CarInfoListBean.Data.Detail, BaseViewHolder>(R.layout.item_carinfo2, data) {

    override fun convert(holder: BaseViewHolder, item: CarInfoListBean.Data.Detail) {
        holder.setText(R.id.nameTxt, item.name).setText(R.id.contentTxt, item.value)
    }
}
