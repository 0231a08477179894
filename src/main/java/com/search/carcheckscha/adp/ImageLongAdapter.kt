/*
 * Shows each image URL string as one full-width, very tall image, sizing the view before GlideUtil
 * loads the picture into it.
 */
package com.search.carcheckscha.adp

import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.util.GlideUtil

class ImageLongAdapter(list: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_long, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        var iv = holder.getView(R.id.iv_image) as ImageView
        // The long image spans the screen width at a fixed pixel height
        val layoutParams = iv.layoutParams
        // The width is reset on every bind from the current screen width, so a row follows the
        // screen size at the time it is bound.
        layoutParams.width = ScreenUtils.getScreenWidth()
        layoutParams.height = 18708
        iv.layoutParams = layoutParams
        GlideUtil(context).dspImage(item, iv)
    }

}
