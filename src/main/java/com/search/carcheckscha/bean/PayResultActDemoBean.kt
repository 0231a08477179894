/*
 * Immutable holder that pairs a status code, message and date with a payload of comment and
 * report-example lists.
 */
package com.search.carcheckscha.bean

data class PayResultActDemoBean(
    val code: Int,
    val `data`: Data,
    val date: String,
    val message: String
) {
    data class Data(
        val comment: List<Comment>,
        val report_example: List<ReportExample>
    ) {
        data class Comment(
            val comment: String,
            val img: String,
            val username: String
        )

        /**
         * Each example pairs a display title with its url string.
         */
        data class ReportExample(
            val title: String,
            val url: String
        )
    }
}
