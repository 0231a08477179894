/*
 * Mutable holder pairing two ids with two names, all non-null strings.
 */
package com.search.carcheckscha.bean

data class BackBeanCarIds(

    var backId1: String,
    var backId2: String,
    var backName1: String,
    var backName2: String
)
