/*
 * Carries one boolean exist flag beside a status code, date and message.
 */
package com.search.carcheckscha.bean

data class RepeatOrderBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val exist: Boolean
    )
}
