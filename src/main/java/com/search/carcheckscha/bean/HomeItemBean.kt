package com.search.carcheckscha.bean

import c2.a_2

/**
 * All fields are var and can be changed in place; itemType implements a_2.
 */
data class HomeItemBean(var title: String, var res: Int,override var itemType:Int) : a_2
