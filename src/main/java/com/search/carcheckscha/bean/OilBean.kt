/*
 * Models an oil price response: code, message and date wrap a Data payload holding one province's
 * 92, 95 and 98 prices, each with a _last counterpart, plus a per-province list in the same shape.
 * List entries implement IPickerViewData so a picker can offer them.
 */
package com.search.carcheckscha.bean

import com.contrarywind.interfaces.IPickerViewData

data class OilBean(val code: Int, val data: Data, val date: String, val message: String) {
    data class Data(
        val all_list: List<AllItem>,
        val date: String,
        val oil_92: Float,
        val oil_92_last: Float,
        val oil_95: Float,
        val oil_95_last: Float,
        val oil_98: Float,
        val oil_98_last: Float,
        val province: String,
        val next_oil_date: String,
        val app_privacy_state: Boolean,
        val coupon: CouponBean,
        val banner_url: String,
        ) {
        data class AllItem(
            val oil_92: Float,
            val oil_92_last: Float,
            val oil_95: Float,
            val oil_95_last: Float,
            val oil_98: Float,
            val oil_98_last: Float,
            val province: String,
        ):IPickerViewData {
            /**
             * The picker labels each entry with its province string alone.
             */
            override fun getPickerViewText(): String {
                return province
            }
        }

        data class CouponBean(
            val amount: Float,
            val time_limit: Int
        )
    }
}
