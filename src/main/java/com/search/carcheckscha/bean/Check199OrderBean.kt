/*
 * Response wrapper holding code, message and date, with a single boolean flag in data.
 */
package com.search.carcheckscha.bean

data class Check199OrderBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val flag: Boolean
    )
}
