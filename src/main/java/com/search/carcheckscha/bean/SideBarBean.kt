/*
 * Immutable entry pairing an index and title with an Int weight.
 */
package com.search.carcheckscha.bean

data class SideBarBean(
    val index: Int,
    val title: String,
    val weight: Int
)
