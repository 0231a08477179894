/*
 * Holds a response with a code, message and date, plus payment data.
 */
package com.search.carcheckscha.bean

data class LaunchPaySdkBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    /**
     * Groups the nonce, prepay id, sign and timestamp with an order number and alipay string.
     */
    data class Data(
        val noncestr: String,
        val prepayid: String,
        val sign: String,
        val timestamp: Int,
        val order_no: String,
        val alipay:String
    )
}
