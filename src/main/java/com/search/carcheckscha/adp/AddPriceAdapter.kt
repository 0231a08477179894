/*
 * Shows add-on price rows in item_price, one row for each AddPriceListBean.Data, with the name
 * beside the price.
 */
package com.search.carcheckscha.adp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.AddPriceListBean

class AddPriceAdapter(data:MutableList<AddPriceListBean.Data>) :
    BaseQuickAdapter<AddPriceListBean.Data, BaseViewHolder>( R.layout.item_price, data) {

    override fun convert(holder: BaseViewHolder, item: AddPriceListBean.Data) {
        // The price is prefixed with a plus sign by string concatenation, so a price of 30 shows
        // as "+30".
        holder.setText(R.id.priceNameTxt, item.name)
            .setText(R.id.priceTxt, "+"+item.price)
    }
}
