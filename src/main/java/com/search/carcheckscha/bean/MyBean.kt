/*
 * Holds settings for one displayed entry: type, icon integer, text and two boolean flags.
 */
package com.search.carcheckscha.bean

data class MyBean(
    val showType: Int,
    val icon: Int,
    val text: String,
    val showTop: Boolean, val showArr: Boolean
)
