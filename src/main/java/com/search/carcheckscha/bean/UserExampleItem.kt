/*
 * Pairs text with an Int imgres; only showTitle can be reassigned.
 */
package com.search.carcheckscha.bean

data class UserExampleItem(
    var showTitle: Boolean,
    val text: String,
    val imgres: Int
)
