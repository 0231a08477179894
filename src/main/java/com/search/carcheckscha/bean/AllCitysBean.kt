/*
 * Holds a response whose data entries each carry a nested city list, so both levels can feed a
 * picker view.
 */
package com.search.carcheckscha.bean

import com.contrarywind.interfaces.IPickerViewData

data class AllCitysBean(
    val code: Int,
    val data: List<Data>,
    val date: String,
    val message: String
) {
    data class Data(
        val abbr_name: String,
        val city: List<City>,
        val name: String,
        val supplier_id: String
    ):IPickerViewData {
        /**
         * The picker lists each entry by its abbreviated name, not the full name field.
         */
        override fun getPickerViewText(): String {
            return abbr_name
        }
        data class City(
            val abbr_name: String,
            val city_id: String,
            val name: String,
            val province_id: String
        ):IPickerViewData{
            /**
             * Cities also show abbr_name, so both picker levels label items the same way.
             */
            override fun getPickerViewText(): String {
                return abbr_name
            }
        }
    }
}
