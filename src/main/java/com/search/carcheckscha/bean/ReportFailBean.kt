/*
 * Immutable holder that pairs a status code, message and date with nested data of vehicle and
 * order fields such as vin, brand and order_no.
 */
package com.search.carcheckscha.bean

data class ReportFailBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val brand: String,
        val car_no: String,
        val comfuelconsumption: String,
        val displacementml: String,
        val engine_no: String,
        val environmentalstandards: String,
        val isimport: String,
        val logo: String,
        val manufacturer: String,
        val name: String,
        val order_no: String,
        val report_date: String,
        val report_type: Int,
        val sizetype: String,
        val seatnum: String,
        val vin: String
    )
}
