package com.search.carcheckscha.vm

import com.search.carcheckscha.base.BaseViewModel
import com.search.carcheckscha.bean.OrderDetailBean
import com.search.carcheckscha.bean.OrderDetailFunBean
import g.a_2

class OrderDetailVM : BaseViewModel() {

    var orderDetail : OrderDetailBean? = null

    var orderStatus = 1
    var orderType = 1

    /**
     * The first argument of each entry is its button type, and the second is its label.
     */
    val mainFunctions = listOf<OrderDetailFunBean>(OrderDetailFunBean(3,"去支付"),OrderDetailFunBean(1,"修改车架号"),OrderDetailFunBean(1,"联系客服"))


    val detailLines = a_2().L(orderDetail)


    /**
     * Evaluated once, when the view model is created. Statuses 3, 4, 5, 7 and 8 share the report
     * button. Unknown statuses get only the support button.
     */
    val statusFunctions = when (orderStatus) {
        1 -> {
            listOf<OrderDetailFunBean>(OrderDetailFunBean(3,"去支付"),OrderDetailFunBean(1,"联系客服"))
        }

        2 -> { listOf<OrderDetailFunBean>(OrderDetailFunBean(1,"联系客服")) }

        3,4,5,7,8 -> {listOf<OrderDetailFunBean>(OrderDetailFunBean(2,"查看报告"),OrderDetailFunBean(1,"联系客服"))}

        6 -> {listOf<OrderDetailFunBean>(OrderDetailFunBean(2,"上传行驶证"),OrderDetailFunBean(1,"联系客服"))}

        else -> {listOf<OrderDetailFunBean>(OrderDetailFunBean(1,"联系客服"))}

    }
}
