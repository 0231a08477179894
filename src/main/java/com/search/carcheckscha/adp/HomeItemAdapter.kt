/*
 * Shows home entries in one of two row layouts chosen by each bean's item type, and fills each row
 * with an icon and a title.
 */
package com.search.carcheckscha.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.HomeItemBean

class HomeItemAdapter(list: MutableList<HomeItemBean>?) :
    BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder>(list) {

    /**
     * Types 1 and 2 are registered before any binding. In convert, the holder's view type then
     * picks the branch, and both branches fill the same iv and tv_title ids.
     */
    init {
        addItemType(1, R.layout.item_home_1)
        addItemType(2, R.layout.item_home_2)
    }

    override fun convert(holder: BaseViewHolder, item: HomeItemBean) {
        when (holder.itemViewType) {
            1 -> {
                (holder.getView(R.id.iv) as ImageView).setImageResource(item.res)
                holder.setText(R.id.tv_title, item.title)
            }
            2 -> {
                (holder.getView(R.id.iv) as ImageView).setImageResource(item.res)
                holder.setText(R.id.tv_title, item.title)
            }
        }
    }

}
