/*
 * Shows each VIP privilege in item_vip_sib, with its image loaded into iv_menu and its name in
 * tv_vip.
 */
package com.search.carcheckscha.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.VipFragmentBean
import com.search.carcheckscha.util.GlideUtil

class VipRightAdapter(dataList: MutableList<VipFragmentBean.Data.Privilege>) : BaseQuickAdapter<VipFragmentBean.Data.Privilege,
        BaseViewHolder>(R.layout.item_vip_sib, dataList) {

    override fun convert(holder: BaseViewHolder, item: VipFragmentBean.Data.Privilege) {

        val iv_vip = holder.getView<ImageView>(R.id.iv_menu)
        // A new GlideUtil is built with the adapter's context on every bind and is handed the
        // item's img for the icon.
        GlideUtil(context).dspImage(item.img, iv_vip)
        holder.setText(R.id.tv_vip, item.name)
    }
}
