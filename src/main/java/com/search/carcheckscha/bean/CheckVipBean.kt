/*
 * Response wrapper whose data pairs an is_vip boolean with an end_time string.
 */
package com.search.carcheckscha.bean

data class CheckVipBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val is_vip: Boolean,
        val end_time: String
    )
}
