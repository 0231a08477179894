/*
 * Holds a response code, message and date with a list of named integer prices.
 */
package com.search.carcheckscha.bean

/**
 * 功能描述：加价列表的bean
 **/
data class AddPriceListBean(
    val code: Int,
    val data: List<Data>,
    val date: String,
    val message: String
) {
    data class Data(
        val name: String,
        val price: Int
    )
}
