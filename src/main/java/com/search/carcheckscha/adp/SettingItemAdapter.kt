/*
 * Binds SetBean rows to item_setting through data binding, and wires each row's switch to store
 * the message-push state.
 */
package com.search.carcheckscha.adp

import android.widget.Switch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.SetBean
import com.search.carcheckscha.databinding.ItemSettingBinding
import com.search.carcheckscha.util.SPUtils

/**
 * describe: 设置
 */
class SettingItemAdapter(list: List<SetBean?>?) : BaseQuickAdapter<SetBean, BaseDataBindingHolder<ItemSettingBinding>>(
    R.layout.item_setting, list as MutableList<SetBean>?
) {
    override fun convert(holder: BaseDataBindingHolder<ItemSettingBinding>, item: SetBean) {
        // A null binding leaves the row unbound.
        holder.dataBinding?.setSetBean(item)
        // Every row's switch writes to the same push-state setting. It saves the checked value the
        // switch holds after the click has toggled it.
        holder.getView<Switch>(R.id.sw_setting).setOnClickListener { SPUtils.putMessagePushState((it as Switch).isChecked) }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
