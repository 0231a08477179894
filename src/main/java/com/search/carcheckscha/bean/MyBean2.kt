/*
 * Holds one row's display settings; only switchState can change after construction.
 */
package com.search.carcheckscha.bean

data class MyBean2(
    val showType: Int,
    val icon: Int,
    val text: String,
    val showTop: Boolean,
    val showArr: Boolean,
    val showSwitch: Boolean,
    var switchState: Boolean
)
