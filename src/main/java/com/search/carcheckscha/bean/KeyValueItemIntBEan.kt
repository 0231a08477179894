/*
 * Pairs a name string with an integer error field.
 */
package com.search.carcheckscha.bean

data class KeyValueItemIntBEan(
    val name: String,
    val error:Int
)
