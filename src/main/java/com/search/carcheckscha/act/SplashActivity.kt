/*
 * Shows the splash screen and, on each resume, either shows the privacy dialog on first start or
 * posts a delayed message 1 to a main-thread handler. The dialog and the handler are built in
 * onCreate and then used by onResume and onDestroy, so onCreate must run first. Both the dialog's
 * listener and the handler's callback receive this activity.
 */
package com.search.carcheckscha.act

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.search.carcheckscha.R
import com.search.carcheckscha.util.SPUtils
import app.dialog.PrivacyDialog
import app.callback.HandlerCallback
import app.callback.SplashAgreementListener

class SplashActivity : AppCompatActivity() {
    lateinit var handler: Handler
    var privacyDialog: PrivacyDialog?=null
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this@SplashActivity, getColor(R.color.white))
        setContentView(R.layout.activity_splash)
        privacyDialog = PrivacyDialog(this)
        privacyDialog?.listener = SplashAgreementListener(this)
        // The handler runs on the main looper, so HandlerCallback handles message 1 on the UI
        // thread.
        handler = Handler(Looper.getMainLooper(), HandlerCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed and a pending message 1 dropped, so neither outlives the activity.
        privacyDialog?.dismiss()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // 首次启动先弹出协议弹窗，否则延时发送跳转消息
        if (!SPUtils.getIsFirstStartApp()) {
            // This runs on every resume, so each return to the screen queues another message 1
            // that fires after 1000 ms.
            handler.sendEmptyMessageDelayed(1, 1000)
        } else {
            privacyDialog?.show()
        }
    }
}
