package com.search.carcheckscha

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.search.carcheckscha.act.LoginActivity
import com.search.carcheckscha.act.SettingActivity
import com.search.carcheckscha.event.LoginMessageEvent
import com.search.carcheckscha.net.startStubServer
import com.search.carcheckscha.util.SPUtils
import com.search.carcheckscha.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Sign-in, user info, sign out and account deletion against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStubServer()
        SPUtils.putToken("")
    }

    @After
    fun tearDown() = server.stop()

    /** A tap after a pause: BaseActivity drops a repeated tap on one view within 1.5 s. */
    private fun LoginActivity.tap(view: View) {
        lastClickTime = 0
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The SMS sender's stand-in prints the code to the server's log, as the phone would show it. */
    private fun smsCode(activity: LoginActivity, phone: String): String {
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            activity.mEtLoginPhone.setText(phone)
            activity.tap(activity.mTvGetPhoneCode)
            waitUntil { Regex("$phone 验证码 (\\d+)").containsMatchIn(log.toString()) }
            waitUntil { !activity.mTvGetPhoneCode.isEnabled }
        } finally {
            System.setOut(out)
        }
        return Regex("$phone 验证码 (\\d+)").find(log.toString())!!.groupValues[1]
    }

    @Test
    fun smsCodeLoginStoresTheLoginAndCloses() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val code = smsCode(activity, "13800000001")
        assertTrue(activity.mTvGetPhoneCode.text.endsWith("s后重新获取"))

        activity.mCheckBox.isChecked = true
        activity.mEtLoginIdentifyCode.setText(code)
        activity.tap(activity.mBtnLogin)
        waitUntil { activity.isFinishing }
        assertTrue(SPUtils.getAppIsLogin())
        assertTrue(SPUtils.getLoginInfoBean()!!.contains("\"user_id\""))
        assertEquals("登录成功", toastText())
    }

    @Test
    fun smsLoginRefusesUntickedAgreementEmptyFieldsAndWrongCode() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.tap(activity.mTvGetPhoneCode)
        assertEquals("请输入手机号", toastText())
        activity.mEtLoginPhone.setText("13800000002")
        activity.mEtLoginIdentifyCode.setText("000000")
        activity.tap(activity.mBtnLogin)
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toastText())

        activity.mCheckBox.isChecked = true
        activity.mEtLoginIdentifyCode.setText("")
        activity.tap(activity.mBtnLogin)
        assertEquals("请输入验证码", toastText())
        activity.mEtLoginPhone.setText("")
        activity.mEtLoginIdentifyCode.setText("000000")
        activity.tap(activity.mBtnLogin)
        assertEquals("请输入手机号", toastText())

        activity.mEtLoginPhone.setText("123")
        activity.tap(activity.mTvGetPhoneCode)
        waitUntil { toastText() == "获取失败，请重新获取" }
        val code = smsCode(activity, "13800000002")
        activity.mEtLoginIdentifyCode.setText(if (code == "000000") "111111" else "000000")
        activity.tap(activity.mBtnLogin)
        waitUntil { toastText() == "验证码错误" }
        assertFalse(SPUtils.getAppIsLogin())
        assertFalse(activity.isFinishing)

    }

    @Test
    fun oneClickWithoutCarrierTokenFallsBackToTheSmsScreen() {
        // The carrier SDK is started once the privacy notice is agreed.
        App.instance.authHelper = PhoneNumberAuthHelper.getInstance(app, null)
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        App.startAuthLogin()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.mCheckBox.isChecked = true
        activity.tap(activity.mViewPhoneLoginClick)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun carrierTokenLogsInAndClosesTheSmsScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        EventBus.getDefault().post(LoginMessageEvent("LOGIN_EVENT", "carrier-token", 1))
        waitUntil { activity.isFinishing }
        assertTrue(SPUtils.getAppIsLogin())
    }

    @Test
    fun weChatLoginStopsWithoutTheAppAndLogsInWithItsCode() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.mCheckBox.isChecked = true
        activity.tap(activity.mViewWechatLoginClick)
        assertEquals(app.getString(R.string.wechat_not_install), toastText())

        // WeChat's answer, built by the OpenSDK's own sender as WeChat sends it to the app.
        val bundle = Bundle()
        SendAuth.Resp().apply { code = "wechat-code"; state = "login" }.toBundle(bundle)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        val intent = shadowOf(app).nextStartedActivity
            .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
        waitUntil { activity.isFinishing }
        assertTrue(SPUtils.getAppIsLogin())
    }

    /** Signs in the way the one-click page does, then opens Settings. */
    private fun settingsLoggedIn(): SettingActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        EventBus.getDefault().post(LoginMessageEvent("LOGIN_EVENT", "carrier-token", 1))
        waitUntil { login.isFinishing }
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    @Test
    fun signOutFromSettingsLogsOut() {
        val settings = settingsLoggedIn()
        settings.findViewById<View>(R.id.login_out).performClick()
        waitUntil { settings.isFinishing }
        assertFalse(SPUtils.getAppIsLogin())
        assertEquals("退出成功", toastText())
    }

    @Test
    fun deleteAccountRunsOnConfirmOnly() {
        val settings = settingsLoggedIn()
        val userId = SPUtils.getUserId()
        val list = settings.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = settings.items.indexOfFirst { it.text == "注销账号" }

        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as MessageDialog).cancelButton!!.performClick()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SPUtils.getAppIsLogin())

        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as MessageDialog).confirmButton!!.performClick()
        waitUntil { settings.isFinishing }
        assertFalse(SPUtils.getAppIsLogin())
        assertFalse(server.users.containsKey(userId))
    }
}
