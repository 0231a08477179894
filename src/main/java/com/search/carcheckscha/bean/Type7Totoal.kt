/*
 * Bundles EmergencyReportData Ckxx and Tjxx into one multi-type list item whose itemType starts at
 * 7.
 */
package com.search.carcheckscha.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Type7Totoal(
    val ckxx:EmergencyReportData.Ckxx,
    val tjxx:EmergencyReportData.Tjxx
) : MultiItemEntity {
    override var itemType: Int = 7

}
