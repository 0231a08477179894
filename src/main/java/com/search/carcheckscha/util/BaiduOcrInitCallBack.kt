/*
 * Listener for the Baidu OCR SDK's access-token result that only logs the outcome; on error it
 * also prints the stack trace, and the token itself is unused.
 */
package com.search.carcheckscha.util

import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken

class BaiduOcrInitCallBack :OnResultListener<AccessToken>  {
    override fun onError(error: OCRError) {
        error.printStackTrace();
        LogU.d("百度ORC初始化失败")
    }

    override fun onResult(result: AccessToken?) {
        LogU.d("百度ORC初始化成功")
    }
}
