/*
 * A code, date and message wrap one non-null Data record.
 */
package com.search.carcheckscha.bean

data class VINForCarBaseInfoBean(
    val code: Int,
    val data: Data,
    val date: String,
    val message: String
) {
    /**
     * Only btnToptext, type and car_no can be reassigned after construction.
     */
    data class Data(
        val brand: String,
        val logo: String?,
        val name: String,
        val special_price: Int,
        val vin: String,
        var btnToptext: String,
        var type: Int,
        var car_no: String
    )
}
