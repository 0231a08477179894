/*
 * Single-integer list item whose mutable itemType starts at 4, the value a multi-type adapter
 * reads.
 */
package com.search.carcheckscha.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Clpj(
    val clpj: Int
) : MultiItemEntity{
    override var itemType: Int = 4
}
