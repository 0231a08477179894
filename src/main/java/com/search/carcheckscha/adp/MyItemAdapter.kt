/*
 * Builds settings-style rows from MyBean2. Each row can have an optional icon, text placed left or
 * right by showType, an optional top area, a switch and an arrow, and view_one is hidden on the
 * last row.
 */
package com.search.carcheckscha.adp

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.MyBean2
import navigator.PushSwitch

class MyItemAdapter(dataList: MutableList<MyBean2>) : BaseQuickAdapter<MyBean2, BaseViewHolder>(R.layout.item_my, dataList) {

    override fun convert(holder: BaseViewHolder, item: MyBean2) {
        val iv = holder.getView(R.id.iv) as ImageView
        // An icon equal to DEFAULT_VALUE (0) makes the image INVISIBLE rather than GONE, so it
        // keeps its space and the text stays aligned.
        if (item.icon == DEFAULT_VALUE) {
            iv.visibility = View.INVISIBLE
        } else {
            iv.visibility = View.VISIBLE
            iv.setImageResource(item.icon)
        }
        // Only showType 1 and 2 write text, and each clears the other field so a recycled row
        // keeps no stale text. Any other value leaves both fields as they were.
        if (item.showType == 1) {
            holder.setText(R.id.tv, item.text)
            holder.setText(R.id.tv_2, "")
        } else if (item.showType == 2) {
            holder.setText(R.id.tv_2, item.text)
            holder.setText(R.id.tv, "")
        }
        holder.setGone(R.id.ll_top, !item.showTop)
                .setGone(R.id.switch_toggle, !item.showSwitch)
        // This compares against the current data size, so after items are added the row that was
        // last shows view_one again only once it is rebound.
        holder.setGone(R.id.view_one, holder.absoluteAdapterPosition == data.size - 1)

        holder.setVisible(R.id.iv_arr, item.showArr)

        var switch_toggle = holder.getView(R.id.switch_toggle) as Switch
        switch_toggle.isChecked = item.switchState
        // Every switch shares one listener, and the click does not change item.switchState here.
        switch_toggle.setOnClickListener(PushSwitch.listener)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
