/*
 * Pairs a title string with an integer icon; data-class equality compares both.
 */
package com.search.carcheckscha.bean

data class ReportFail8Bean(
    val title: String,
    val icon: Int
)
