package com.search.carcheckscha

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import app.dialog.VipBuyDialog
import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.act.VIPActivity
import com.search.carcheckscha.util.PayUtils
import com.search.carcheckscha.util.SPUtils
import com.search.carcheckscha.widget.EditTextWithBoard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.search.carcheckscha.net.startStubServer
import stubserver.StubServer

/** The home area's screens against the replacement server, driven as a user would. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
        SPUtils.putToken("")
        App.ready = false
    }

    @After
    fun tearDown() = server.stop()

    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun vipScreen() = Robolectric.buildActivity(VIPActivity::class.java).setup().get()

    /** Signs in the way the WeChat entry does: the screens send the code and store the token. */
    private fun logIn() {
        vipScreen()
        org.greenrobot.eventbus.EventBus.getDefault().post(com.search.carcheckscha.event.LoginMessageEvent("LOGIN_EVENT", "wx-demo-code", 2))
        waitUntil("login") { SPUtils.getAppIsLogin() }
    }

    private fun tap(field: EditTextWithBoard) {
        val now = SystemClock.uptimeMillis()
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    }

    @Test
    fun appKeyboardTypesIntoTheVinFieldAndSwitchesToProvinces() {
        val field = EditTextWithBoard(vipScreen())
        tap(field)
        val board = field.textBoard
        assertTrue(board.isShowing)
        "LHGCV".forEach { board.onKey(it.code, null) }
        board.onKey(Keyboard.KEYCODE_DELETE, null)
        assertEquals("LHGC", field.text.toString())

        board.switchTab(2)
        val keys = board.findViewById<KeyboardView>(R.id.keyboard_view).keyboard.keys
        assertEquals("京", keys[0].label)
    }

    private fun payData(): String {
        val user = server.users.values.first()
        val order = StubServer.Order().apply { order_no = "CARTEST"; user_id = user.user_id; type = 3; total_money = 49.0 }
        server.orders[order.order_no] = order
        return GsonUtils.toJson(mapOf("noncestr" to "n", "prepayid" to "p", "sign" to "s", "timestamp" to 1,
            "order_no" to order.order_no, "alipay" to "out_trade_no=CARTEST&total_amount=49.00&sign=s"))
    }

    private class Outcome : PayUtils.IPayUtilCallback {
        var paid: Boolean? = null
        override fun onPaySuccess() { paid = true }
        override fun onPayFailure() { paid = false }
    }

    @Test
    fun bothPayMethodsEndUnpaid() {
        val screen = vipScreen()
        val json = payData()
        for (method in listOf(1, 2)) {
            val outcome = Outcome()
            PayUtils(screen).apply { setIPayUtilCallback(outcome) }.payMoney(json, 4900f, method, "test")
            waitUntil("pay answer $method") { outcome.paid != null }
            assertFalse(outcome.paid!!)
        }
    }

    @Test
    fun vipDialogShowsPlansAndCreatesAnUnpaidVipOrder() {
        logIn()
        val screen = vipScreen()
        val dialog = VipBuyDialog(screen)
        dialog.show()
        waitUntil("plans") { dialog.tvOneMonthPrice.text.isNotEmpty() }
        assertEquals("￥39", dialog.tvOneMonthPrice.text.toString())
        dialog.findViewById<android.view.View>(R.id.view_month_vip_price_bg).performClick()
        assertEquals(3900f, dialog.price)
        dialog.findViewById<TextView>(R.id.btn_open_vip).performClick()
        waitUntil("vip order") { server.orders.values.any { it.type == 0 } }
        val order = server.orders.values.first { it.type == 0 }
        assertEquals(3, order.plan)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertFalse(App.ready)
    }
}
