/*
 * Holds a parsed report response in which a status code, message and date wrap one Data payload of
 * car details, insurance, maintenance and accident records, mileage entries and condition values.
 * Record and mileage types mix received values with var flags that can be changed after parsing.
 */
package com.search.carcheckscha.bean

data class MaintenanceListBean(
    val code: Int,
    val data: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val carinfo: Carinfo,
        val create_time: String,
        val insurance: List<MainInstain>,
        val mail: Mail,
        val maintain: List<MainInstain>,
        val accident: List<MainInstain>,
        val report_type: Int,
        val if_end: Boolean,
        val report_url: String,
        val show_windows: Boolean,
        val if_new_instance: Int,
        val condition: ConditionBean
    ) {
        /**
         * Only car_logo may be null, so a missing logo does not stop parsing.
         */
        data class Carinfo(
            val car_logo: String?,
            val car_name: String,
            val vin: String
        )

        /**
         * One record shape serves the insurance, maintain and accident lists alike.
         */
        data class MainInstain(
            val date: String,
            val detail: String,
            val mile: Int,
            val other: String,
            val amount: Float,
            var isTop: Boolean,//是否显示该条目的开始位置
            var topTitle: String,
            var showContentLine: Boolean,//是否显示分割线
            var showBtmLine: Boolean,//最后的分割线是否显示
            var showType: Int,
            var showLoading: Boolean
        )

        data class Mail(
            val mail_list: List<Mail>,
            val mail_section: MailSection
        ) {
            /**
             * Entries carry date and mile readings, with var showTop and showBtm flags that can be
             * reset per entry.
             */
            data class Mail(
                val date: String,
                val mile: Int,
                val reasonable: Boolean,
                var showTop: Boolean,
                var showBtm: Boolean
            )

            data class MailSection(
                val date: String,
                val lower: Int,
                val upper: Int
            )
        }

        data class ConditionBean(
            val last_m_date: String,
            val last_i_date: String,
            val last_mail: Int
        )

    }
}
