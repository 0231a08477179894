/*
 * Pairs an Int res with a text string; both stay reassignable.
 */
package com.search.carcheckscha.bean

data class ShareBean(
    var res: Int,
    var text: String
)
