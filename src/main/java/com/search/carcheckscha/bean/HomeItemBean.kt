package com.search.carcheckscha.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * All fields are var and can be changed in place; itemType implements MultiItemEntity.
 */
data class HomeItemBean(var title: String, var res: Int,override var itemType:Int) : MultiItemEntity
