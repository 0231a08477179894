/*
 * Holds an immutable pair of a string key and a string value.
 */
package com.search.carcheckscha.bean

data class KeyValueItemBean(
    val key: String,
    val value:String
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var colorType = 0
}
