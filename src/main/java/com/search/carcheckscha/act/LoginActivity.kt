/*
 * The screen reads the phone number and the SMS code and sends them through
 * RetrofitClient.execute. LoginCountdownCallBack handles the code request and LoginSuccessCallBack
 * handles the login. One-click sign-in goes through App.startAuthLogin and WeChat sign-in through
 * the WeChat SDK. Every sign-in path first requires the agreement box to be checked. Whichever
 * path succeeds, the screen closes in onLoginSuccess, and onDestroy stops any countdown still held
 * in countDownTimer.
 */
package com.search.carcheckscha.act

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.LoginCountdownCallBack
import app.callback.LoginSuccessCallBack
import com.search.carcheckscha.App
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.util.Tos
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sign-in with the phone number and an SMS code ("官方登录"); one-click and WeChat sign-in below.
 * Views are bound by LoginActivity_ViewBinding.
 */
class LoginActivity : BaseActivity() {
    /**
     * Each view is lateinit, so touching one before the binding has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewPhoneLoginClick: View
    lateinit var mViewWechatLoginClick: View
    lateinit var mBtnLogin: TextView
    lateinit var mEtLoginPhone: EditText
    lateinit var mEtLoginIdentifyCode: EditText
    lateinit var mCheckBox: CheckBox
    lateinit var mTvGetPhoneCode: TextView
    lateinit var mViewUserAgreement: View
    lateinit var mViewUserPrivacyPolicy: View
    lateinit var mTextViewAgree: TextView
    lateinit var mClMainView: ConstraintLayout
    lateinit var mTvLeftBtm: TextView
    lateinit var mTvRightBtm: TextView
    lateinit var mIvLeftBtm: ImageView
    lateinit var mIvRightBtm: ImageView
    lateinit var viewloginClick: View

    /** The get-code button's 60 s countdown, started by LoginCountdownCallBack. */
    var countDownTimer: CountDownTimer? = null

    override fun getLayoutId() = R.layout.activity_login
    override fun initView() {
        titleBar.setTitleText("登录")
    }

    override fun initData() {}
    override fun initListener() {
        for (v in listOf(mTvGetPhoneCode, mBtnLogin, mViewPhoneLoginClick, mViewWechatLoginClick,
                mViewUserAgreement, mViewUserPrivacyPolicy)) v.setOnClickListener(this)
    }

    /**
     * Both fields are read and trimmed on every click, even for the link rows, so a phone of only
     * spaces counts as empty. In the form login the checks run in order: agreement box, then
     * phone, then code, and only the first failure shows a toast. Asking for a code does not need
     * the box.
     */
    override fun singeClick(v: View) {
        val phone = mEtLoginPhone.text.toString().trim()
        val code = mEtLoginIdentifyCode.text.toString().trim()
        when (v.id) {
            R.id.tv_get_phone_code ->
                if (phone.isEmpty()) Tos.showToastShort("请输入手机号")
                else RetrofitClient.execute(apiService.sendSmsCode(phone), LoginCountdownCallBack(this))
            R.id.btn_login ->
                if (!mCheckBox.isChecked) Tos.showToastShort("请先阅读并同意《用户协议》和《隐私政策》")
                else if (phone.isEmpty()) Tos.showToastShort("请输入手机号")
                else if (code.isEmpty()) Tos.showToastShort("请输入验证码")
                else RetrofitClient.execute(apiService.login(mapOf("phone" to phone, "code" to code)), LoginSuccessCallBack(this))
            // Without an auth helper, App.startAuthLogin falls back to the SMS login screen
            // instead of the carrier page.
            R.id.v_identify_login ->
                if (!mCheckBox.isChecked) Tos.showToastShort("请先阅读并同意《用户协议》和《隐私政策》")
                else App.startAuthLogin()
            R.id.v_weChat_login ->
                if (!mCheckBox.isChecked) Tos.showToastShort("请先阅读并同意《用户协议》和《隐私政策》")
                else weChatLogin()
            // The page path is appended as is, so files_url must end with a slash.
            R.id.v_user_agreement -> openWeb(getString(R.string.files_url) + "agreement/userAgreement.html", "用户协议")
            R.id.v_user_privacy_policy -> openWeb(getString(R.string.files_url) + "agreement/privacyAgreement.html", "隐私政策")
        }
    }

    /** WeChat answers in wxapi.WXEntryActivity, which posts the code as LOGIN_EVENT type 2. */
    private fun weChatLogin() {
        // If WeChat is not installed, the method shows a toast and returns before any request is
        // sent.
        val api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), true)
        if (!api.isWXAppInstalled) {
            Tos.showToastShort(getString(R.string.wechat_not_install))
            return
        }
        api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "login" })
    }

    private fun openWeb(url: String, title: String) {
        // WebUrlActivity is opened by class name, with the address in WEB_URL and the title in
        // TITLE_TEXT.
        startActivity(Intent().setClassName(this, "com.search.carcheckscha.act.WebUrlActivity").putExtra("WEB_URL", url).putExtra("TITLE_TEXT", title))
    }

    /** Any sign-in that succeeds while this screen is open (one-click, WeChat) closes it. */
    override fun onLoginSuccess() {
        finish()
    }

    /**
     * countDownTimer is null when no code was requested; a running countdown would otherwise keep
     * ticking after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun normalClick(v: View) {}
    override fun handleMessageEvent(event: BaseMessageEvent) {}
}
