/*
 * Immutable holder of an integer code, a message string and a date string.
 */
package com.search.carcheckscha.bean

data class BaseEntry(
    val code: Int,
    val message: String,
    val date: String
)
