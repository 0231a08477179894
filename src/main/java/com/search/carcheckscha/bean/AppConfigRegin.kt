/*
 * Wraps an AppConfigBean with the response code, date and message.
 */
package com.search.carcheckscha.bean

data class AppConfigRegin(
    val code: Int,
    val data: AppConfigBean,
    val date: String,
    val message: String
)
