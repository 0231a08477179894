/*
 * Text with display flags; only cacheSize and switchState are reassignable.
 */
package com.search.carcheckscha.bean

data class SetBean(
    val showType: Int,
    val text: String,
    val showArr: Boolean,
    var cacheSize: String,
    var switchState: Boolean
)
