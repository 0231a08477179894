/*
 * Holds a response of code, date, message and a non-null Data carrying one integer num.
 */
package com.search.carcheckscha.bean

data class HomeOrderNum(val code: Int,
                        val data: Data,
                        val date: String,
                        val message: String)
{
    data class Data(val num: Int)
}
