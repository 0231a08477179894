/*
 * Holds app configuration values, each kept as a string, including show_wz.
 */
package com.search.carcheckscha.bean

data class AppConfigBean(
    val coupon_amount: String,
    val coupon_limit_time: String,
    val version_code: String,
    val wechat_service_url: String,
    val show_wz:String
)
