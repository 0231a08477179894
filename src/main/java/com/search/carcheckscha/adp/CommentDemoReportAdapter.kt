/*
 * Shows demo user comments, binding each one's avatar image, comment text and a 来自-prefixed
 * username into the item_a_pra_demo layout.
 */
package com.search.carcheckscha.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.PayResultActDemoBean
import com.search.carcheckscha.util.GlideUtil

class CommentDemoReportAdapter(data: MutableList<PayResultActDemoBean.Data.Comment>?) :
    BaseQuickAdapter<PayResultActDemoBean.Data.Comment, BaseViewHolder>(
        R.layout.item_a_pra_demo, data){
    override fun convert(holder: BaseViewHolder, item:PayResultActDemoBean.Data.Comment) {
        val imgAvatar=holder.getView<ImageView>(R.id.img_item_a_pra_demo_avatar)
        // A GlideUtil is created from the adapter's context on each bind and asked to show
        // item.img in the avatar view.
        GlideUtil(context).dspImage(item.img,imgAvatar)
        holder.setText(R.id.tv_item_a_pra_demo_comment,item.comment)
            .setText(R.id.tv_name,"来自 ${item.username}")

    }
}
