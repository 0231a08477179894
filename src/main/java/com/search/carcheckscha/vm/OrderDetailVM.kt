package com.search.carcheckscha.vm

import com.search.carcheckscha.base.BaseViewModel
import com.search.carcheckscha.bean.OrderDetailBean
import com.search.carcheckscha.bean.OrderDetailFunBean

class OrderDetailVM : BaseViewModel() {

    var orderDetailInfo : OrderDetailBean? = null

    var orderStatus = 1
    var orderType = 1

    /**
     * The first argument of each entry is its button type, and the second is its label.
     */
    var mainFunctions = listOf<OrderDetailFunBean>(OrderDetailFunBean(3,"去支付"),OrderDetailFunBean(1,"修改车架号"),OrderDetailFunBean(1,"联系客服"))


    var otherFunctions = listOf<OrderDetailFunBean>()

    /**
     * The detail lines last shown.
     */
    var originStrData = mutableListOf<String>()

    /**
     * One text line per detail of the current order; empty until the order has loaded.
     */
    val detailLines: MutableList<String>
        get() {
            val data = orderDetailInfo?.data ?: return mutableListOf()
            val lines = mutableListOf("订单编号：${data.order_no}", "下单时间：${data.order_date}", "订单金额：￥${data.total_money}")
            if (!data.pay?.pay_date.isNullOrEmpty()) {
                lines.add("支付时间：${data.pay.pay_date}")
                lines.add("支付方式：" + if (data.pay.pay_type == 1) "微信支付" else "支付宝支付")
            }
            return lines
        }


    /**
     * Follows orderStatus. Statuses 3, 4, 5, 7 and 8 share the report button. Unknown statuses get
     * only the support button.
     */
    val statusFunctions get() = when (orderStatus) {
        1 -> {
            listOf<OrderDetailFunBean>(OrderDetailFunBean(3,"去支付"),OrderDetailFunBean(1,"联系客服"))
        }

        2 -> { listOf<OrderDetailFunBean>(OrderDetailFunBean(1,"联系客服")) }

        3,4,5,7,8 -> {listOf<OrderDetailFunBean>(OrderDetailFunBean(2,"查看报告"),OrderDetailFunBean(1,"联系客服"))}

        6 -> {listOf<OrderDetailFunBean>(OrderDetailFunBean(2,"上传行驶证"),OrderDetailFunBean(1,"联系客服"))}

        else -> {listOf<OrderDetailFunBean>(OrderDetailFunBean(1,"联系客服"))}

    }
}
