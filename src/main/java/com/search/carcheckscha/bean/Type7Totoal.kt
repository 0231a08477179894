package com.search.carcheckscha.bean

import adapter.MultiItem

data class Type7Totoal(
    val ckxx:Muil.Ckxx,
    val tjxx:Muil.Tjxx
) : MultiItem {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override var itemType: Int = 7

}
