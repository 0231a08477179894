/*
 * Models a brand-list response: a status code, date and message wrapping a full brand list and a
 * hot list.
 */
package com.search.carcheckscha.bean

data class CarBrandsBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val brandList: List<Brand>,
        val hotList: List<Brand>
    ) {
        data class Brand(
            val abbr_name: String,
            val brand_id: String,
            val logo: String,
            val name: String,
            val abbr_letter: String,
            var showSecTitle: Boolean,
            var lastSecItem: Boolean
        )
    }
}
