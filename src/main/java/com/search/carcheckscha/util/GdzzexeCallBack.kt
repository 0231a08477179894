/*
 * Network callback that, on success, sets the stored flag later read by SPUtils.getHasUploadADZZ;
 * a failure is only logged and leaves that flag unchanged.
 */
package com.search.carcheckscha.util

import com.search.carcheckscha.bean.BaseEntry
import com.search.carcheckscha.net.NetCallBack

class GdzzexeCallBack  :NetCallBack<BaseEntry>(){
    override fun onSuccess(entry: BaseEntry?) {
        SPUtils.putIsHasUpLoadAdZZ(true)
        LogU.d("追踪++==成功")
    }

    override fun onFail(errorMsg: String) {
        LogU.d("追踪++==$errorMsg")
    }
}
