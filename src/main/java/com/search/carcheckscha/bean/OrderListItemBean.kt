/*
 * Immutable data classes mirroring a paged order-list response: the outer wrapper carries a status
 * code, date and message, Data carries the page links, counts and a show-button flag, and each
 * OrderItem describes one order.
 */
package com.search.carcheckscha.bean

data class OrderListItemBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val current_page: Int,
        val order_list: List<OrderItem>,
        val first_page_url: String,
        val from: Int,
        val next_page_url: String,
        val path: String,
        val per_page: Int,
        val prev_page_url: String,
        val to: Int,
        val if_show_button: Int
    ){
        /**
         * Among the order fields only vin and car_no are nullable, and total_money is held as a
         * Float.
         */
        data class OrderItem(
            val car_name: String,
            val created_at: String,
            val order_no: String,
            val status: Int,
            val status_name: String,
            val type: Int,
            val vin: String?, val car_no: String?,val total_money: Float, val car_logo: String,val app_version: String,val if_new_instance: Int
        )
    }
}
