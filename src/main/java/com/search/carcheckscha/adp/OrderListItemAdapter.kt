/*
 * Drives the paged order list. Each row shows the order number, time, car model and order kind, an
 * optional VIN and plate, and one action button whose text, colors and extras follow the order
 * status. Long-press listeners are attached once when a holder is created, while convert rebinds
 * all content on each display. A one-time scale animation can be aimed at one row through
 * animPosition and animPlayed.
 */
package com.search.carcheckscha.adp

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.order.listeners.OrderItemLongClickListener
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.OrderListItemBean
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.GlideUtil

class OrderListItemAdapter(dataList: MutableList<OrderListItemBean.Data.OrderItem>?) : BaseQuickAdapter<OrderListItemBean.Data.OrderItem, BaseViewHolder>(R.layout.item_order_list, dataList), LoadMoreModule {

    /**
     * Returns the library's stock load-more module for this adapter, with no custom paging
     * behavior added.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    /**
     * When true, status-6 rows of type 1 with a VIN show fl_vin_hint. When false, that hint stays
     * hidden on every row.
     */
    var showVinButton = false
    /**
     * This runs once per created holder, not per bind, so each of the two views gets exactly one
     * long-click listener. The listener receives the holder and this adapter rather than a fixed
     * item.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // A long press on the order number or the VIN copies it.
        for (id in intArrayOf(R.id.tv_order_id, R.id.tv_car_vin_code)) {
            viewHolder.getView<View>(id).setOnLongClickListener(OrderItemLongClickListener(viewHolder, this, 1))
        }
    }

    override fun convert(holder: BaseViewHolder, item: OrderListItemBean.Data.OrderItem) {
        var headIv = holder.getView(R.id.iv_head) as ImageView
        val tvCarVinCode = holder.getView(R.id.tv_car_vin_code) as TextView
        var tv_car_num = holder.getView(R.id.tv_car_num) as TextView
        var rl_car_num = holder.getView(R.id.rl_car_num) as RelativeLayout

        if (!TextUtils.isEmpty(item.vin)) {
            tvCarVinCode.text = "VIN 代号：${item.vin}"
            tvCarVinCode.visibility = View.VISIBLE
        } else {
            tvCarVinCode.visibility = View.GONE
        }

        if (TextUtils.isEmpty(item.car_no)) {
            rl_car_num.visibility = View.GONE
        } else {
            rl_car_num.visibility = View.VISIBLE
            tv_car_num.text = GeneralUtil.addCarPlatePoint(item.car_no)

            // The length test uses the raw car_no, not the text from addCarPlatePoint. Length 7
            // gets bg_car_num_new and check_main_txt; any other length, such as 6, gets the other
            // background and color_D4993D. Both branches then resize the view to the formatted
            // text.
            if (item.car_no?.length==7) {
                tv_car_num.setBackgroundResource(R.mipmap.bg_car_num_new)
                tv_car_num.setTextColor(ContextCompat.getColor(context, R.color.check_main_txt))
                calTextView(tv_car_num)
            } else {
                tv_car_num.setBackgroundResource(R.mipmap.bg_car_num)
                tv_car_num.setTextColor(ContextCompat.getColor(context, R.color.color_D4993D))
                calTextView(tv_car_num)
            }
        }

        // Types 1 to 4 map to labels. Any other type leaves orderType empty, so tv_car_type shows
        // nothing.
        var orderType = ""
        when (item.type) {
            1 -> {
                orderType = "维保记录"
            }
            2 -> {
                orderType = "出险记录"
            }
            3 -> {
                orderType = "全面排查"
            }
            4 -> {
                orderType = "历史车况"
            }
        }

        holder.setText(R.id.tv_order_id, "订单编号：${item.order_no}")
            .setText(R.id.tv_time, "下单时间：${item.created_at}")
            .setText(R.id.tv_car_model, if (TextUtils.isEmpty(item.car_name)) "车辆型号在上传行驶证后显示" else item.car_name)
            .setText(R.id.tv_car_type, orderType)

        val button = holder.getView(R.id.button1) as Button
        // fl_vin_hint is hidden on every bind because only the status-6 branch may show it again.
        // Without this reset, a recycled row would keep the hint.
        holder.setGone(R.id.fl_vin_hint, true)

        // Each known status sets the button text, colors and background, the head image and tv_3
        // anew. Statuses 3, 4, 5, 7 and 8 look identical, and only status 2 shows the loading GIF
        // and tv_3. An unknown status changes none of these, so the recycled row's button stays as
        // it was.
        when (item.status) {
            1 -> {
                button.setTextColor(ContextCompat.getColor(context, R.color.check_main_txt))
                button.setBackgroundResource(R.drawable.bg_btn_order_list_read)
                button.setText("去支付")
                headIv.visibility = View.GONE
                holder.setGone(R.id.tv_3, true)
                // The pulse plays only when a caller has set animPosition to this row's layout
                // position and animPlayed is still false. animPlayed then becomes true, so a later
                // rebind clears the animation instead of replaying it. With animPosition 0, for
                // example, the first bind of row 0 animates and the next bind clears it.
                if (animPosition != -1 && !animPlayed && animPosition == holder.layoutPosition) {
                    button.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_scale))
                    animPosition = holder.layoutPosition
                    animPlayed = true
                } else {
                    if (button.animation != null) {
                        button.clearAnimation()
                    }
                }
            }
            2 -> {
                button.setTextColor(ContextCompat.getColor(context, R.color.color_D4993D))
                button.setBackgroundResource(R.drawable.bg_order_btn_fun_main)
                button.setText("催促查询")
                headIv.visibility = View.VISIBLE
                GlideUtil(context).dspImageGif(R.drawable.iv_order_list_loading_gif, headIv)
                holder.setGone(R.id.tv_3, false)
            }
            3 -> {
                button.setTextColor(ContextCompat.getColor(context, R.color.color_0A1428))
                button.setBackgroundResource(R.drawable.bg_btn_order_list_check)
                button.setText("查看报告")
                headIv.visibility = View.GONE
                holder.setGone(R.id.tv_3, true)
            }
            4 -> {
                button.setTextColor(ContextCompat.getColor(context, R.color.color_0A1428))
                button.setBackgroundResource(R.drawable.bg_btn_order_list_check)
                button.setText("查看报告")
                headIv.visibility = View.GONE
                holder.setGone(R.id.tv_3, true)
            }
            5 -> {
                button.setTextColor(ContextCompat.getColor(context, R.color.color_0A1428))
                button.setBackgroundResource(R.drawable.bg_btn_order_list_check)
                button.setText("查看报告")
                headIv.visibility = View.GONE
                holder.setGone(R.id.tv_3, true)
            }
            6 -> {
                button.setTextColor(ContextCompat.getColor(context, R.color.color_D4993D))
                button.setBackgroundResource(R.drawable.bg_order_btn_fun_main)
                button.setText("上传行驶证")
                headIv.visibility = View.GONE
                holder.setGone(R.id.tv_3, true)
                // Statuses 1 and 6 share the single animPlayed flag, so only one pulse plays in
                // total.
                if (animPosition != -1 && !animPlayed && animPosition == holder.layoutPosition) {
                    button.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_scale))
                    animPosition = holder.layoutPosition
                    animPlayed = true
                } else {
                    if (button.animation != null) {
                        button.clearAnimation()
                    }
                }

                // The hint needs both type 1 and a non-empty VIN, and it is applied only when
                // showVinButton is on. Otherwise it stays hidden from the reset above.
                var showFlag = false
                if (item.type == 1 && !TextUtils.isEmpty(item.vin)) {
                    showFlag = true
                }
                if (showVinButton) {
                    holder.setVisible(R.id.fl_vin_hint, showFlag)
                }
            }
            7 -> {
                button.setTextColor(ContextCompat.getColor(context, R.color.color_0A1428))
                button.setBackgroundResource(R.drawable.bg_btn_order_list_check)
                button.setText("查看报告")
                headIv.visibility = View.GONE
                holder.setGone(R.id.tv_3, true)
            }
            8 -> {
                button.setTextColor(ContextCompat.getColor(context, R.color.color_0A1428))
                button.setBackgroundResource(R.drawable.bg_btn_order_list_check)
                button.setText("查看报告")
                headIv.visibility = View.GONE
                holder.setGone(R.id.tv_3, true)
            }
            9 -> { // 已关闭
                button.setTextColor(ContextCompat.getColor(context, R.color.color_FFC600))
                button.setBackgroundResource(R.drawable.bg_btn_order_list_over)
                button.setText("已关闭")
                headIv.visibility = View.GONE
                holder.setGone(R.id.tv_3, true)
            }
        }
    }

    /**
     * Sizes the plate view to its text. The shared textPaint takes the view's text size and
     * measures the text already set, then horizontalPadding is added. Text measuring 120px with a
     * 15px padding (5dp at density 3) gives a width of 135.
     */
    private fun calTextView(textView: TextView) {
        val layoutParams = textView.layoutParams
        textPaint.textSize = textView.textSize
        layoutParams.width =
            (textPaint.measureText(textView.text.toString()) + horizontalPadding).toInt()
        textView.layoutParams = layoutParams
    }

    companion object {
        /**
         * One Paint is shared by all instances, and calTextView overwrites its text size before
         * each measurement.
         */
        val textPaint = Paint()
        val horizontalPadding = SizeUtils.dp2px(5f);
    }

    /**
     * Becomes true once the pulse has played. To get another pulse, a caller has to reset it
     * together with animPosition.
     */
    var animPlayed = false
    /**
     * -1 means no row is targeted. Any other value is compared with holder.layoutPosition.
     */
    var animPosition = -1

}
