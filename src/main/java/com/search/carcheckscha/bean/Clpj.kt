package com.search.carcheckscha.bean

import c2.a_2

data class Clpj(
    val clpj: Int
) : a_2{
    /**
     * Every Clpj starts at 4, but being a var it can be reassigned per instance.
     */
    override var itemType: Int = 4
}
