/*
 * Tests LoginActivity's SMS, one-click and WeChat sign-in, the main screen's user header, sign-out
 * from Settings and account deletion, each against a fresh StubServer. Sign-in is driven either
 * through the UI (phone field, code field, agreement checkbox, login button) or by posting a
 * LoginMessageEvent on EventBus, as the carrier and WeChat pages do. Outcomes are read from the
 * SPUtils login flag, the latest toast, whether a screen is finishing, and the server's users map.
 * smsCode captures standard output while a code is requested and takes the code from the server's
 * log line.
 */
package com.search.carcheckscha

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.search.carcheckscha.act.LoginActivity
import com.search.carcheckscha.act.SettingActivity
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.event.LoginMessageEvent
import com.search.carcheckscha.net.startStubServer
import com.search.carcheckscha.util.SPUtils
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
    /**
     * A var because expiredSessionLogsTheStartedAppOutEverywhere swaps in a restarted server;
     * tearDown stops whichever one is current.
     */
    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() = server.stop()

    /** A tap after a pause: BaseActivity drops a repeated tap on one view within 1.5 s. */
    private fun LoginActivity.tap(view: View) {
        // Clearing lastClickTime makes each tap count even when the same view was tapped moments
        // before in this test.
        lastClickTime = 0
        view.performClick()
        // The idle runs what the click posted, so toasts and started screens can be checked right
        // after.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The SMS sender's stand-in prints the code to the server's log, as the phone would show it. */
    private fun smsCode(activity: LoginActivity, phone: String): String {
        // System.out is swapped for a stream into log. With autoflush on, each printed line
        // reaches the buffer at once.
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            activity.mEtLoginPhone.setText(phone)
            activity.tap(activity.mTvGetPhoneCode)
            // Matches "<phone> 验证码 <digits>"; the phones used are all digits, so they need no
            // escaping inside the regex.
            waitUntil { Regex("$phone 验证码 (\\d+)").containsMatchIn(log.toString()) }
            // The disabled button shows that the countdown has started, so the request has been
            // handled on the screen's side too.
            waitUntil { !activity.mTvGetPhoneCode.isEnabled }
        } finally {
            // Restores the real System.out even when a wait fails.
            System.setOut(out)
        }
        // Group 1 is the digits after "验证码", for example 123456 from "13800000001 验证码 123456".
        return Regex("$phone 验证码 (\\d+)").find(log.toString())!!.groupValues[1]
    }

    @Test
    fun smsCodeLoginStoresTheLoginAndCloses() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val code = smsCode(activity, "13800000001")
        // The button text now ends in the countdown suffix "s后重新获取".
        assertTrue(activity.mTvGetPhoneCode.text.endsWith("s后重新获取"))

        // Ticking the agreement comes first; without it the login button only shows the agreement
        // toast, as the next test checks.
        activity.mCheckBox.isChecked = true
        activity.mEtLoginIdentifyCode.setText(code)
        activity.tap(activity.mBtnLogin)
        waitUntil { activity.isFinishing }
        assertTrue(SPUtils.getAppIsLogin())
        // The stored login info is text that contains a "user_id" key.
        assertTrue(SPUtils.getLoginInfoBean()!!.contains("\"user_id\""))
        assertEquals("登录成功", toastText())
    }

    @Test
    fun smsLoginRefusesUntickedAgreementEmptyFieldsAndWrongCode() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With no phone, the code request stops at "请输入手机号".
        activity.tap(activity.mTvGetPhoneCode)
        assertEquals("请输入手机号", toastText())
        activity.mEtLoginPhone.setText("13800000002")
        activity.mEtLoginIdentifyCode.setText("000000")
        // Phone and code are present but the agreement is unticked, so the agreement toast comes
        // first.
        activity.tap(activity.mBtnLogin)
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toastText())

        activity.mCheckBox.isChecked = true
        activity.mEtLoginIdentifyCode.setText("")
        // Agreement ticked, code empty.
        activity.tap(activity.mBtnLogin)
        assertEquals("请输入验证码", toastText())
        activity.mEtLoginPhone.setText("")
        activity.mEtLoginIdentifyCode.setText("000000")
        // Agreement ticked, code present, phone empty.
        activity.tap(activity.mBtnLogin)
        assertEquals("请输入手机号", toastText())

        activity.mEtLoginPhone.setText("123")
        // "123" is sent, and the server's refusal comes back as "获取失败，请重新获取".
        activity.tap(activity.mTvGetPhoneCode)
        waitUntil { toastText() == "获取失败，请重新获取" }
        val code = smsCode(activity, "13800000002")
        // Chooses a six-digit code that is sure to differ from the real one.
        activity.mEtLoginIdentifyCode.setText(if (code == "000000") "111111" else "000000")
        activity.tap(activity.mBtnLogin)
        waitUntil { toastText() == "验证码错误" }
        // After a wrong code nothing is stored and the screen stays open.
        assertFalse(SPUtils.getAppIsLogin())
        assertFalse(activity.isFinishing)

    }

    @Test
    fun oneClickWithoutCarrierTokenStaysOnTheSmsScreen() {
        // The carrier SDK is started once the privacy notice is agreed.
        App.instance.authHelper = PhoneNumberAuthHelper.getInstance(app, null)
        // With the auth helper set but no carrier token to be had here, the one-click tap opens
        // nothing and the SMS screen stays.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.mCheckBox.isChecked = true
        activity.tap(activity.mViewPhoneLoginClick)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun loggedOutStartPromptsLoginAndTheCarrierTokenSignsInToTheHeader() {
        // Started with no login stored, so the header shows "点击登录".
        val main = startApp()
        val my = myTab(main)
        assertEquals("点击登录", my.mTvUserName.text.toString())
        // The TO_LOGIN_ACT event makes the main screen start LoginActivity while the post runs, so
        // the intent is read without waiting.
        EventBus.getDefault().post(BaseMessageEvent("TO_LOGIN_ACT", null))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // No carrier SIM here: the one-click login falls back to the SMS screen.
        my.mIvHeadImg.performClick()
        // The header tap first tries one-click login and only then falls back to the SMS screen,
        // so the start is awaited.
        var toLogin: Intent? = null
        waitUntil("login screen") { toLogin = shadowOf(main).nextStartedActivity; toLogin != null }
        assertEquals(LoginActivity::class.java.name, toLogin!!.component!!.className)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        // Type 1 with a carrier token; the server creates the account "mb:carrier-token".
        EventBus.getDefault().post(LoginMessageEvent("LOGIN_EVENT", "carrier-token", 1))
        waitUntil { activity.isFinishing }
        assertTrue(SPUtils.getAppIsLogin())
        val user = server.users.values.first { it.account == "mb:carrier-token" }
        // The header fills with "ID:" plus the server's user_id once the login has reached the
        // main screen.
        waitUntil("header") { my.mTvUserId.text.toString() == "ID:${user.user_id}" }
        assertEquals(user.nick_name, my.mTvUserName.text.toString())
    }

    @Test
    fun startedAppShowsTheServersUserInfoAndRefreshesItOnUpdate() {
        // logIn here is a shared helper taking a name; it returns the server's user record.
        val user = logIn("member")
        // Membership is set on the server before the app starts, so the first user info request
        // returns it.
        server.users[user.user_id]!!.vip_limit_time = "2099-12-31 00:00:00"
        val main = startApp()
        // App.ready is the sign awaited here that the user info has loaded.
        waitUntil("user info") { App.ready }
        val my = myTab(main)
        assertEquals("ID:${user.user_id}", my.mTvUserId.text.toString())
        assertEquals(user.nick_name, my.mTvUserName.text.toString())
        // The avatar counts as loaded once the header image is a BitmapDrawable.
        waitUntil("avatar") { my.mIvHeadImg.drawable is BitmapDrawable }

        server.users[user.user_id]!!.nick_name = "新昵称"
        // UPDATE_USER_INFO makes the app fetch the user again, so the server's new nickname
        // reaches the header.
        EventBus.getDefault().post(BaseMessageEvent("UPDATE_USER_INFO", null))
        waitUntil("refreshed header") { my.mTvUserName.text.toString() == "新昵称" }
    }

    @Test
    fun expiredSessionLogsTheStartedAppOutEverywhere() {
        val user = logIn()
        // One order for this user, so the tab bar badge is shown at start.
        server.orders["CAR1"] = StubServer.Order().apply { order_no = "CAR1"; user_id = user.user_id; type = 1 }
        val main = startApp()
        val badge = main.mBottomTabView.orderNumText!!
        waitUntil("order badge") { badge.isShown }
        val my = myTab(main)
        assertEquals("ID:${user.user_id}", my.mTvUserId.text.toString())

        // A restarted server knows no session, so the next call answers 4003.
        server.stop()
        // The new server is stored in the field, so tearDown stops it and not the old one.
        server = startStubServer(restart = true)
        // The refresh is the next call to the server, the one that answers 4003.
        EventBus.getDefault().post(BaseMessageEvent("UPDATE_USER_INFO", null))
        waitUntil("logout") { my.mTvUserName.text.toString() == "点击登录" }
        assertFalse(SPUtils.getAppIsLogin())
        // Logging out also hides the order badge.
        assertFalse(badge.isShown)
    }

    @Test
    fun weChatLoginStopsWithoutTheAppAndLogsInWithItsCode() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.mCheckBox.isChecked = true
        // No WeChat app is installed under Robolectric, so the tap ends in the wechat_not_install
        // toast.
        activity.tap(activity.mViewWechatLoginClick)
        assertEquals(app.getString(R.string.wechat_not_install), toastText())

        // A SendAuth answer with state "login" and a code, delivered as the WeChat entry would,
        // signs in on its own.
        weChatAnswers(SendAuth.Resp().apply { code = "wechat-code"; state = "login" })
        waitUntil { activity.isFinishing }
        assertTrue(SPUtils.getAppIsLogin())
    }

    /** Signs in the way the one-click page does, then opens Settings. */
    private fun settingsLoggedIn(): SettingActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Carrier sign-in by event, as the one-click page posts it; the login screen finishes once
        // it succeeds.
        EventBus.getDefault().post(LoginMessageEvent("LOGIN_EVENT", "carrier-token", 1))
        waitUntil { login.isFinishing }
        // Settings is built after the login has been stored.
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    @Test
    fun signOutFromSettingsLogsOut() {
        val settings = settingsLoggedIn()
        // login_out signs out, closes Settings and shows "退出成功".
        settings.findViewById<View>(R.id.login_out).performClick()
        waitUntil { settings.isFinishing }
        assertFalse(SPUtils.getAppIsLogin())
        assertEquals("退出成功", toastText())
    }

    @Test
    fun deleteAccountRunsOnConfirmOnly() {
        val settings = settingsLoggedIn()
        // Read before deletion, to check afterwards that the server dropped this user.
        val userId = SPUtils.getUserId()
        val list = settings.findViewById<RecyclerView>(R.id.recyclerView)
        // The row is found by its label "注销账号", not by a fixed position.
        val row = settings.items.indexOfFirst { it.text == "注销账号" }

        list.row(row).performClick()
        (ShadowDialog.getLatestDialog() as MessageDialog).cancelButton!!.performClick()
        // The sleep and idle give any request started by the cancel time to answer, so the
        // still-logged-in check is not passed too early.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SPUtils.getAppIsLogin())

        list.row(row).performClick()
        (ShadowDialog.getLatestDialog() as MessageDialog).confirmButton!!.performClick()
        waitUntil { settings.isFinishing }
        assertFalse(SPUtils.getAppIsLogin())
        // Confirming deletes the user on the server and clears the local login.
        assertFalse(server.users.containsKey(userId))
    }
}
