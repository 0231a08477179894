/*
 * Holds a log id, a count and a list of word entries, each pairing its text with a Location of
 * height, left, top and width.
 */
package com.search.carcheckscha.bean

data class BaiDuVinResultBean(
    val log_id: Long,
    val words_result: List<WordsResult>,
    val words_result_num: Int
) {
    data class WordsResult(
        val location: Location,
        val words: String
    ) {
        data class Location(
            val height: Int,
            val left: Int,
            val top: Int,
            val width: Int
        )
    }
}
