/*
 * Holds a recognition response for an ID card image: metadata fields plus a nested result that
 * carries the recognized ID number text and name text.
 */
package com.search.carcheckscha.bean

data class IDCardBDBackBean(
    val direction: Int,
    val idcard_number_type: Int,
    val image_status: String,
    val log_id: Long,
    val risk_type: String,
    val words_result: WordsResult,
    val words_result_num: Int
) {
    data class WordsResult(
        val 公民身份号码: IdCard,
        val 姓名: Name
    ) {
        data class IdCard(
            val words: String
        )

        data class Name(
            val words: String
        )
    }
}
