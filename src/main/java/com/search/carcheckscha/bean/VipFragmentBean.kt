/*
 * Immutable data classes that describe the shape of one nested response: a top-level status code,
 * date and message wrap a Data payload. The payload holds three plan entries under Center, an
 * explanation text, a list of integer payment-method codes and a list of privileges, each with an
 * image string and a name.
 */
package com.search.carcheckscha.bean

data class VipFragmentBean(
    val code: Int,
    val data: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val center: Center,
        val explain: String,
        val pay_method: List<Int>,
        val privilege: List<Privilege>
    ) {
        data class Center(
            val one_month: OneMonth,
            val one_year: OneYear,
            val six_month: SixMonth
        ) {
            /**
             * OneMonth, OneYear and SixMonth have identical fields but are separate types, so code
             * that treats the plans alike must map each one on its own.
             */
            data class OneMonth(
                val every_day: String,
                val name: String,
                val total: Long
            )

            data class OneYear(
                val every_day: String,
                val name: String,
                val total: Long
            )

            data class SixMonth(
                val every_day: String,
                val name: String,
                val total: Long
            )
        }

        data class Privilege(
            val img: String,
            val name: String
        )
    }
}
