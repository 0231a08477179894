/*
 * Network callback whose success and failure handlers both do nothing, so every result is
 * discarded.
 */
package com.search.carcheckscha.util

import com.search.carcheckscha.bean.BaseEntry
import com.search.carcheckscha.net.NetCallBack

class UpLoadAdCallBack  :NetCallBack<BaseEntry>() {
    override fun onSuccess(entry: BaseEntry?) {

    }

    override fun onFail(errorMsg: String) {
    }
}
