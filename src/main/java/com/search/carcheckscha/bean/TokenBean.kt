/*
 * Response with code and message; in Data only vip and vip_limit_time are reassignable.
 */
package com.search.carcheckscha.bean

data class TokenBean(
    val code: Int,
    val `data`: Data,
    val message: String
) {
    data class Data(
        val token: String,
        val nick_name: String,
        val img: String,
        val user_id: String,
        var vip: Int,
        var vip_limit_time: String,
    )
}
