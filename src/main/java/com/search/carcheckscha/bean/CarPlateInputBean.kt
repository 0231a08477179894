/*
 * Holds one plate-input entry: an integer display mode plus its text.
 */
package com.search.carcheckscha.bean

data class CarPlateInputBean(
    var showType: Int,
    var text: String,
)
