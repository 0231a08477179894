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
        val entity = item as MyBean2
        val iv = holder.getView(R.id.iv) as ImageView
        // An icon of 0 means there is no icon. The view stays INVISIBLE so the text keeps its
        // indent.
        if (entity.icon == DEFAULT_VALUE) {
            iv.visibility = View.INVISIBLE
        } else {
            iv.visibility = View.VISIBLE
            iv.setImageResource(entity.icon)
        }
        // showType picks which text view carries the text and clears the other. Any other showType
        // sets neither.
        if (entity.showType == 1) {
            holder.setText(R.id.tv, entity.text)
            holder.setText(R.id.tv_2, "")
        } else if (entity.showType == 2) {
            holder.setText(R.id.tv_2, entity.text)
            holder.setText(R.id.tv, "")
        }
        holder.setGone(R.id.ll_top, !entity.showTop)
                .setGone(R.id.switch_toggle, !entity.showSwitch)
        // Only the last row hides view_one.
        holder.setGone(R.id.view_one, holder.absoluteAdapterPosition == data.size - 1)

        holder.setVisible(R.id.iv_arr, entity.showArr)

        var switch_toggle = holder.getView(R.id.switch_toggle) as Switch
        switch_toggle.isChecked = entity.switchState
        // Every switch shares one listener, and the click does not change entity.switchState here.
        switch_toggle.setOnClickListener(PushSwitch.listener)
    }

    companion object {
        /**
         * 0 is never a valid resource id, so it marks a missing icon.
         */
        const val DEFAULT_VALUE = 0
    }
}
