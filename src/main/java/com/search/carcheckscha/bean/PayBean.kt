/*
 * Response wrapper whose payload carries just an order number, with code kept as a String.
 */
package com.search.carcheckscha.bean

data class PayBean(
    val message: String,
    val code: String,
    val `data`: payEntry
) {
    data class payEntry(
        val order_no: String
    )
}
