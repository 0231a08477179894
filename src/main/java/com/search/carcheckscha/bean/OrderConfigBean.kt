/*
 * Data classes for an order configuration response: status fields wrapping payment method ids,
 * report options, a VIP price and a coupon.
 */
package com.search.carcheckscha.bean

data class OrderConfigBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
){
    data class Data(
        val pay_method: List<Int>,
        val report_config: List<ReportConfig>,
        val vip_price: Int,
        val coupon: Coupon
    ){
        /**
         * Only checked is a var, so an option's selection can change after construction.
         */
        data class ReportConfig(
            val money: Float,
            val name: String,
            val type: Int,
            var checked: Boolean
        )
        data class Coupon(
            val amount: Float,
            val time_limit: Int
        )
    }
}
