/*
 * Models a valuation response whose Data holds a Long msrp plus buy and sell lists, each entry
 * carrying a condGrade string with Float percentages and Long values.
 */
package com.search.carcheckscha.bean

data class SecondHandsValue(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val buyValuates: List<BuyValuate>,
        val msrp: Long,
        val sellValuates: List<SellValuate>
    ) {
        data class BuyValuate(
            val condGrade: String,
            val valuePcts: List<Float>,
            val values: List<Long>
        )

        data class SellValuate(
            val condGrade: String,
            val valuePcts: List<Float>,
            val values: List<Long>
        )
    }
}
