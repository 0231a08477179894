/*
 * Pairs an integer type with a text string as one immutable value.
 */
package com.search.carcheckscha.bean

data class OrderDetailFunBean(
    val type:Int,
    val text:String
)
