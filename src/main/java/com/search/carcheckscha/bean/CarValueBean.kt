/*
 * Mutable record of car details, mostly strings; only colorId may be null, the rest are required.
 */
package com.search.carcheckscha.bean

data class CarValueBean(
    var cityId: String,
    var carTypeId: String,
    var licenseTime: String,
    var drivingMiles: String,
    var colorId: String?,
    var is4s: Boolean,
    var carName: String,
    var mileWan: String,
    var paiTime: String,
    var cityName: String,
)
