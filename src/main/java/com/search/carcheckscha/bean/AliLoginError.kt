/*
 * Holds the fields of a login error result, all strings except requestCode.
 */
package com.search.carcheckscha.bean

data class AliLoginError(
    val carrierFailedResultData: String,
    val code: String,
    val msg: String,
    val requestCode: Int,
    val requestId: String,
    val vendorName: String
)
