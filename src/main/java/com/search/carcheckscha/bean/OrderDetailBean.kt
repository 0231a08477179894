/*
 * Data classes for an order detail response: status fields wrapping one order's number, date, VIN,
 * total, car brand and payment record.
 */
package com.search.carcheckscha.bean

data class OrderDetailBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
){
    /**
     * vinShow is a var, unlike vin, and marTop defaults to "10dp" when not passed.
     */
    data class Data(
        val brand: Brand,
        val modify_vin: Boolean,
        val order_date: String,
        val order_no: String,
        val pay: Pay,
        val status: Int,
        val total_money: Int,
        val type: Int,
        val vin: String,
        var vinShow: String,
        val marTop: String = "10dp",
    ){
        data class Brand(
            val car_logo: String,
            val car_name: String
        )
        data class Pay(
            val pay_date: String,
            val pay_status: Int,
            val pay_trade_no: Any,
            val pay_type: Int
        )
    }
}
