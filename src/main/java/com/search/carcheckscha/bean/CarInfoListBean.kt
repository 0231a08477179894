/*
 * Models a response for one vehicle: its VIN, name, logo, fuel-consumption and emissions strings,
 * plus name-value detail pairs.
 */
package com.search.carcheckscha.bean

data class CarInfoListBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val comfuelconsumption: String,
        val detail: List<Detail>,
        val environmentalstandards: String,
        val logo: String,
        val name: String,
        val vin: String
    ) {
        /**
         * Generic name-value rows, both kept as strings.
         */
        data class Detail(
            val name: String,
            val value: String
        )
    }
}
