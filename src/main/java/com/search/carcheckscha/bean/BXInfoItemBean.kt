/*
 * Pairs a name with an Int icon value and an Int state.
 */
package com.search.carcheckscha.bean

data class BXInfoItemBean(
    val name: String,
    val icon: Int,
    val state: Int
)
