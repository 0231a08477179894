/*
 * Thin wrappers over LogUtils: plain debug lines, debug lines tagged URL, RESP or EVENT so each
 * kind can be filtered, and tagged errors.
 */
package com.search.carcheckscha.util

import com.blankj.utilcode.util.LogUtils

object LogU {
    fun d(msg: String?) {
        LogUtils.d(msg)
    }

    fun dUrl(url: String?) {
        LogUtils.dTag("URL", url)
    }

    fun dResp(resp: String?) {
        LogUtils.dTag("RESP", resp)
    }

    fun dMessageEvent(event: String?) {
        LogUtils.dTag("EVENT", event)
    }

    fun e(tag: String, msg: Any?) {
        LogUtils.eTag(tag, msg)
    }
}
