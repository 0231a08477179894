/*
 * Models a response carrying a list of entries, each with an id and a name.
 */
package com.search.carcheckscha.bean

data class CarInfoDetailBean(
    val code: Int,
    val `data`: List<Data>,
    val date: String,
    val message: String
) {
    data class Data(
        val id: String,
        val name: String,
        val import: Int,
        var showTitle : Boolean,
        var title : String
    )
}
