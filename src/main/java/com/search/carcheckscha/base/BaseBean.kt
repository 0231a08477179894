/*
 * Generic response wrapper holding code, message and data; isOk means code 0.
 */
package com.search.carcheckscha.base

open class BaseBean<T> {

    var code: Int = 0
    var message: String? = null
    open val data: T? = null

    val isOk: Boolean
        get() = code == 0
}
