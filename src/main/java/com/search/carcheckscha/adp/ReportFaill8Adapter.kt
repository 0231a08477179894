/*
 * Binds each ReportFail8Bean to an index_item_main grid cell: its title goes into tv_share, and
 * its icon resource becomes the background of iv_menu. Each list entry gets one cell.
 */
package com.search.carcheckscha.adp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.ReportFail8Bean

/**
 * describe: 查询报告错误页面八宫格
 */
class ReportFaill8Adapter(list: List<ReportFail8Bean>?) : BaseQuickAdapter<ReportFail8Bean, BaseViewHolder>(
    R.layout.index_item_main, list as MutableList<ReportFail8Bean>?
) {
    override fun convert(holder: BaseViewHolder, item: ReportFail8Bean) {
        holder.setText(R.id.tv_share, item.title)
        val imageView = holder.getView<ImageView>(R.id.iv_menu)
        imageView.setBackgroundResource(item.icon)
    }
}
