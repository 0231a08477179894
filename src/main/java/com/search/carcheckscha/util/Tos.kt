/*
 * Shows short or long toasts through ToastUtils, skipping null or empty messages.
 */
package com.search.carcheckscha.util

import com.blankj.utilcode.util.ToastUtils

object Tos {
    fun showToastShort(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils.showShort(msg)
    }

    fun showToastLong(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils.showLong(msg)
    }
}
