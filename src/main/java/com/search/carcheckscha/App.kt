package com.search.carcheckscha

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.search.carcheckscha.util.SPUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure

/**
 * The application: holds the VIP flag, the share-unlock flag, the token cache and the one-click
 * login helper that the screens read, and starts the SDKs once the privacy notice is agreed.
 */
class App : Application() {
    var context: Context? = null
    @JvmField
    var authHelper: PhoneNumberAuthHelper? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        Utils.init(this)
        // Before the privacy notice is agreed no SDK starts; SplashAgreementListener starts them then.
        if (!SPUtils.getIsFirstStartApp()) {
            initUmeng()
            initThirdPartySdks()
        }
    }

    fun initUmeng() {
        val key = getString(R.string.umeng_app_key)
        UMConfigure.preInit(this, key, SPUtils.getAPPChannel())
        UMConfigure.init(this, key, SPUtils.getAPPChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    fun initThirdPartySdks() {
        WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true)
            .registerApp(getString(R.string.wechat_app_id))
        // Bugly reaches its servers only with an app id; without one it stays off.
        if (getString(R.string.bugly_app_id).isNotEmpty()) {
            CrashReport.initCrashReport(this, getString(R.string.bugly_app_id), false)
        }
        authHelper = PhoneNumberAuthHelper.getInstance(this, null)
        authHelper?.setAuthSDKInfo(getString(R.string.auth_sdk_secret))
    }

    /**
     * One-click login: the carrier page of the auth helper, configured by AuthPageConfigurator in the
     * base screens; without a helper, or when the carrier can't give a token, the SMS login screen.
     */
    fun startAuthLogin() {
        val helper = authHelper
        if (helper == null) {
            auth.AuthPageConfigurator.toSmsLogin()
        } else {
            // The answer goes to the screen on top now (a sign-in clears the helper's listener).
            ActivityUtils.getTopActivity()?.let { auth.AuthPageConfigurator(it, helper) }
            helper.getLoginToken(this, 5000)
        }
    }

    companion object {
        /** VIP member: set from the user's `vip` after login and after a VIP payment. */
        @JvmField
        var ready = false

        /** One query unlocked by sharing the app; cleared after the query it let through. */
        @JvmField
        var enabled = false

        /** Token cache of SPUtils. */
        @JvmField
        var token: String? = null

        lateinit var instance: App

        @JvmName("app")
        fun getInstance(): App = instance

        fun startAuthLogin() = instance.startAuthLogin()
    }
}
