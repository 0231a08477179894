/*
 * Binds color options to item_color cells. The swatch comes from the item's color string, or from
 * fixed images for white and for items with no color string. A selection frame follows the item's
 * selcted flag.
 */
package com.search.carcheckscha.adp

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.ColorBean
import com.search.carcheckscha.util.GlideUtil

class CarColorAdapter(data: MutableList<ColorBean.Data>?) :
    BaseQuickAdapter<ColorBean.Data, BaseViewHolder>(R.layout.item_color, data) {

    override fun convert(holder: BaseViewHolder, item: ColorBean.Data) {
        holder.setText(R.id.colorName, item.name)
        val itemIcon = holder.getView<ImageView>(R.id.colorIv)
        val colorView = holder.getView<View>(R.id.selectBgView)
        // With a color string, white uses the bg_color image instead of a drawn swatch. Every
        // other name has its color string drawn by GlideUtil into a rounded swatch, with 12 passed
        // as the corner value.
        if (!TextUtils.isEmpty(item.color)) {
            if (TextUtils.equals(item.name, "白色")) {
                // 获取ImageView并重置Bitmap
                itemIcon.setImageBitmap(null)
                // 获取ImageView并设置背景
                itemIcon.setBackgroundResource(R.mipmap.bg_color)
            } else {
                val glideUtil = GlideUtil(context)
                glideUtil.dspRoundColorWithString(item.color, 12F, itemIcon)
            }

        } else {
            // Without a color string the image is chosen by name: 多彩色 and 其他颜色 each have their own
            // image, and every other name gets dc_bfs.
            if (TextUtils.equals(item.name, "多彩色")) {
                itemIcon.setBackgroundResource(R.mipmap.dc_dcs)
            } else if (TextUtils.equals(item.name, "其他颜色")) {
                itemIcon.setBackgroundResource(R.mipmap.qita_dc)
            } else {
                itemIcon.setBackgroundResource(R.mipmap.dc_bfs)
            }
        }
        // 根据选中状态设置背景
        if (item.selcted) {
            colorView.setBackgroundResource(R.drawable.ic_brand_selecte)
        } else {
            colorView.setBackgroundResource(R.drawable.bg_transparent)
        }
    }
}
