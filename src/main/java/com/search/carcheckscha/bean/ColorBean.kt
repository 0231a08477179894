/*
 * Response envelope with a status code, date, message and a list of color entries.
 */
package com.search.carcheckscha.bean

data class ColorBean(
    val code: Int,
    val data: List<Data>,
    val date: String,
    val message: String
) {
    data class Data(
        val color: String,
        val id: String,
        val name: String,
        var selcted: Boolean
    )
}
