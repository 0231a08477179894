/*
 * Holds a mutable name and value pair, where either may be null.
 */
package com.search.carcheckscha.bean

data class ItemCkTj(var name:String?,var value:String?)
