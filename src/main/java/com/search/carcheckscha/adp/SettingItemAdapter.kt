package com.search.carcheckscha.adp

import android.widget.Switch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.SetBean
import com.search.carcheckscha.databinding.ItemSettingBinding

/**
 * describe: 设置
 */
class SettingItemAdapter(list: List<SetBean?>?) : BaseQuickAdapter<SetBean, BaseViewHolder>(
    R.layout.item_setting, list as MutableList<SetBean>?
) {
    override fun convert(holder: BaseViewHolder, item: SetBean) {
        // The cast only succeeds for a BaseDataBindingHolder; with a plain BaseViewHolder it
        // throws. A null binding leaves the row unbound.
        val dataBinding = (holder as BaseDataBindingHolder<*>).dataBinding as ItemSettingBinding?
        dataBinding?.setSetBean(item)
        holder.getView<Switch>(R.id.sw_setting).setOnClickListener { }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
