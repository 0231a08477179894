/*
 * Car display holder: only car_no has a default, so all other fields must be supplied.
 */
package com.search.carcheckscha.bean

data class UploadShowBean(
    var car_no: String = "沪A88888",
    var car_logo: String?,
    var car_name: String?,
    var car_vin: String?,
    var showType: Int
)
