package com.search.carcheckscha.util

import ocr.d_2
import q0.a_2

/**
 * Both outcomes are only logged, and no state is kept for later checks.
 */
class BaiduOcrInitCallBack :d_2<a_2>  {
    override fun onError(error: p0.a_2) {
        error.printStackTrace();
        LogU.d("百度ORC初始化失败")
    }

    override fun onResult(result: a_2?) {
        LogU.d("百度ORC初始化成功")
    }
}
