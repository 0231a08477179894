/*
 * Shows vehicle detail pairs in item_carinfo rows, writing each Detail's name into nameTxt and its
 * value into contentTxt. The list passed in may be null.
 */
package com.search.carcheckscha.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.CarInfoListBean

class CarInfoAdapter(data: MutableList<CarInfoListBean.Data.Detail>?) :
    BaseQuickAdapter<CarInfoListBean.Data.Detail, BaseViewHolder>(R.layout.item_carinfo, data) {

    override fun convert(holder: BaseViewHolder, item: CarInfoListBean.Data.Detail) {
        holder.setText(R.id.nameTxt, item.name).setText(R.id.contentTxt, item.value)
    }
}
