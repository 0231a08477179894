/*
 * One payment option row, where checked is a var so a selection can be toggled in place.
 */
package com.search.carcheckscha.bean

data class PayMethod(val icon: Int, val method: String, var checked: Boolean)
