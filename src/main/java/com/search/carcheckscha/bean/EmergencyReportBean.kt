/*
 * Response envelope with a code, date, message and an EmergencyReportData payload.
 */
package com.search.carcheckscha.bean

data class EmergencyReportBean(
    val code: Int,
    val date: String,
    val `data`: EmergencyReportData,
    val message: String
)
