/*
 * Response wrapper whose data carries one if_pay boolean alongside code, date and message.
 */
package com.search.carcheckscha.bean

data class CheckUserPayBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val if_pay: Boolean
    )
}
