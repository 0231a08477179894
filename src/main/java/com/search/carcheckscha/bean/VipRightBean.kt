/*
 * Pairs an icon string with the text of one right, for display.
 */
package com.search.carcheckscha.bean

data class VipRightBean(
    val iconUrl: String,
    val right: String
)
