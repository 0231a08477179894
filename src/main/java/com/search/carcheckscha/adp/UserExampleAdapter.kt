/*
 * Binds UserExampleItem rows to user_example_item, showing text and imgres, and picks a background
 * for line_tv from the row's layout position.
 */
package com.search.carcheckscha.adp

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.UserExampleItem

/**
 * @description: 示例页
 */
class UserExampleAdapter(data: List<UserExampleItem>) :
    BaseQuickAdapter<UserExampleItem, BaseViewHolder>(R.layout.user_example_item, data as MutableList<UserExampleItem>) {
    override fun convert(holder: BaseViewHolder, item: UserExampleItem) {
        holder.setText(R.id.user_example_item_title_tv, item.text)
        val imageView = holder.getView<ImageView>(R.id.user_example_item_title_imgview)
        imageView.setBackgroundResource(item.imgres)
        val line_tv = holder.getView<View>(R.id.line_tv)
        // Position 1 gets gray, the last position gets green, and all others get the plain line.
        // With five items, 1 is gray, 4 is green, and 0, 2 and 3 are line. With two items,
        // position 1 is also the last one and stays gray.
        if (holder.layoutPosition == 1) {
            line_tv.setBackgroundResource(R.drawable.detail_round_gray)
        } else if (holder.layoutPosition == data.size - 1) {
            line_tv.setBackgroundResource(R.drawable.detail_round_green)
        } else {
            line_tv.setBackgroundResource(R.drawable.detail_line)
        }
    }
}
