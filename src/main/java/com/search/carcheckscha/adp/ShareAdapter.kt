/*
 * Binds ShareBean entries to item_share rows: res becomes the background of iv_share, and text
 * becomes the label in tv_share.
 */
package com.search.carcheckscha.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.ShareBean

class ShareAdapter(list: List<ShareBean?>?) : BaseQuickAdapter<ShareBean, BaseViewHolder>(
    R.layout.item_share, list as MutableList<ShareBean>?
) {
    override fun convert(holder: BaseViewHolder, item: ShareBean) {
        holder.getView<ImageView>(R.id.iv_share).setBackgroundResource(item.res)
        holder.setText(R.id.tv_share, item.text)
    }
}
