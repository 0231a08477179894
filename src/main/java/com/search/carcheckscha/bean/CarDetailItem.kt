/*
 * Holds a name with an optional size and optional nested report entries.
 */
package com.search.carcheckscha.bean

data class CarDetailItem(
    val name: String,
    val size: Int?,
    val children: List<EmergencyReportData.Ckpclb.Nt>?
)
