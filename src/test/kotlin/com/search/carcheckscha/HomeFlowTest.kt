/*
 * Drives the app's home grid, query screen, order confirmation, VIP centre and payment screens
 * under Robolectric against a StubServer that each test starts in setUp and stops in tearDown. A
 * test moves on by clicking, taking the intent the current activity started through nextStarted,
 * and building the next activity from that intent with start, so extras travel as in a real
 * launch. Tests fill the server's users and orders maps before starting screens, and afterwards
 * read back the orders the app created there. logIn, typeVin and tap reproduce the WeChat sign-in
 * and the app's own keyboard, so the screens get the same events as on a device.
 */
package com.search.carcheckscha

import android.content.Intent
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.widget.TextView
import app.dialog.VipBuyDialog
import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.util.PayUtils
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.search.carcheckscha.act.CarHistoryInfoActivity
import com.search.carcheckscha.act.CarInfoListActivity
import com.search.carcheckscha.act.ConfirmOrderActivity
import com.search.carcheckscha.act.OrderListActivity
import com.search.carcheckscha.act.PayResultActivity
import com.search.carcheckscha.act.VIPActivity
import com.search.carcheckscha.frm.HomeFragment2
import com.search.carcheckscha.frm.VipFragment
import com.search.carcheckscha.util.SPUtils
import com.search.carcheckscha.widget.EditTextWithBoard
import androidx.test.platform.app.InstrumentationRegistry
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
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
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.net.startStubServer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import stubserver.StubServer

/** The home, query, order confirmation and payment flows against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {
    /**
     * Assigned anew for every test. Tests reach into its users and orders maps both to prepare
     * state and to inspect what the app sent, so the single() lookups below need the current
     * test's orders to be the only ones it holds.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * setup() takes the activity through create, start, resume and becoming visible. The
     * VIPActivity it returns serves the tests as a ready host and Context for fragments, dialogs
     * and the custom field, not only as the VIP screen.
     */
    private fun vipScreen() = Robolectric.buildActivity(VIPActivity::class.java).setup().get()

    /** Signs in the way the WeChat entry does: the screens send the code and store the token. */
    private fun logIn() {
        // A screen is created before the event is posted so that one is live to handle it; its
        // return value is not needed.
        vipScreen()
        // The last argument, 2, goes with the account the tests later look up as "wx:" plus this
        // code. LoginTest posts 1 with a carrier token and finds an "mb:" account.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.search.carcheckscha.event.LoginMessageEvent("LOGIN_EVENT", "wx-demo-code", 2))
        // The code is exchanged with the server asynchronously, so the stored login flag appears
        // only later; callers can rely on being signed in once this returns.
        waitUntil("login") { SPUtils.getAppIsLogin() }
    }

    /**
     * Sends only an ACTION_DOWN at (1, 1), with equal down and event times and no matching
     * ACTION_UP. That down is enough to open the field's textBoard, as
     * appKeyboardTypesIntoTheVinFieldAndSwitchesToProvinces checks.
     */
    private fun tap(field: EditTextWithBoard) {
        val now = SystemClock.uptimeMillis()
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    }

    /**
     * With a null intent Robolectric builds a default one for the class, so screens that need no
     * extras can be started without one.
     */
    private fun <T : android.app.Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Opens the query screen directly instead of through the home grid. Every caller uses showType
     * 1 for the VIN field filled by typeVin and showType 2 for the plate keyboard popup.
     */
    private fun query(buyType: Int, showType: Int) = start(
        CarHistoryInfoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CarHistoryInfoActivity::class.java)
            .putExtra("TITLE_TEXT", "维保记录").putExtra("CONFIRM_ORDER_BUY_TYPE", buyType)
            .putExtra("SHOW_TYPE", showType)
    )

    private fun typeVin(screen: CarHistoryInfoActivity, vin: String) {
        tap(screen.vinInput)
        // Each character's code goes through the board's onKey as a key press; the tap comes first
        // so the board is open, as on a device. For the 17-character VIN the tests use, the
        // screen's hint then reads "已输入17位，还差0位".
        vin.forEach { screen.vinInput.textBoard.onKey(it.code, null) }
    }

    private fun nextStarted(screen: android.app.Activity, what: String): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // started intent is seen once and a later call finds only newer starts. The loop ends only
        // when one is non-null, which is why the !! below holds.
        waitUntil(what) { next = shadowOf(screen).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun homeGridAndTilesOpenTheQueryScreenWithTheirExtras() {
        val host = vipScreen()
        val home = HomeFragment2()
        // commitNow attaches HomeFragment2 synchronously. The idle that follows runs the
        // main-thread work queued while it was created, so the grid has laid-out rows before
        // row(1) is clicked.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The second tile carries "出险记录", buy type 2 and FROM_HOME 1. It starts the activity
        // during the click, so the intent is read without waiting.
        home.mRvHomeItems.row(1).performClick()
        val claims = shadowOf(host).nextStartedActivity
        assertEquals(CarHistoryInfoActivity::class.java.name, claims.component!!.className)
        assertEquals("出险记录", claims.getStringExtra("TITLE_TEXT"))
        assertEquals(2, claims.getIntExtra("CONFIRM_ORDER_BUY_TYPE", 0))
        assertEquals(1, claims.getIntExtra("FROM_HOME", 0))
        // IvIVGDPei is a view of the fragment apart from mRvHomeItems. Its intent carries
        // JUMP_TYPE 2 and a TITLE_OF_CARINFO title instead of the query extras.
        home.IvIVGDPei.performClick()
        val trims = shadowOf(host).nextStartedActivity
        assertEquals(2, trims.getIntExtra("JUMP_TYPE", 0))
        assertEquals("查高低配报告", trims.getStringExtra("TITLE_OF_CARINFO"))
    }

    /** The query screen of the first home tile of the started app, signed in. */
    private fun queryOfTheStartedApp(): CarHistoryInfoActivity {
        // Signing in before startApp makes the main screen start with a stored login.
        logIn()
        val main = startApp()
        // Row 0 is the tile whose query screen is titled "维保记录", as the next test checks.
        main.homeFragment!!.mRvHomeItems.row(0).performClick()
        // Building the query screen from the intent the main screen actually started keeps the
        // tile's own extras.
        return start(CarHistoryInfoActivity::class.java, nextStarted(main, "query screen"))
    }

    @Test
    fun homeTileOfTheStartedAppLeadsByVinToTheOrderPageAndPaymentEndsUnpaid() {
        val screen = queryOfTheStartedApp()
        assertEquals("维保记录", screen.titleBar.findViewById<TextView>(R.id.titleBarTitle).text.toString())
        typeVin(screen, "LHGCV1637K8084110")
        assertEquals("已输入17位，还差0位", screen.inputHint.text.toString())
        // What a submit leads to depends on the server's orders (see
        // repeatOrderDialogOpensOrdersOrGoesOnAsLabelled), so the order page start is awaited
        // instead of read at once.
        screen.submitButton2.performClick()
        val toOrder = nextStarted(screen, "order page")
        assertEquals(ConfirmOrderActivity::class.java.name, toOrder.component!!.className)
        // Only the presence of the VIN in the ACT_ACT_BEAN text is checked.
        assertTrue(toOrder.getStringExtra("ACT_ACT_BEAN")!!.contains("LHGCV1637K8084110"))

        holdFrames()
        val order = start(ConfirmOrderActivity::class.java, toOrder)
        // reportConfigs is filled from the server after the page starts, so the brand and the
        // price are asserted only once it is non-null.
        waitUntil("order config") { order.reportConfigs != null }
        assertTrue(order.mTvCarBrandName.text.isNotEmpty())
        assertEquals("立即支付 49.0元", order.mBtnConfirmBuy.text.toString())
        // Row 1 of the pay method list sets payMethod to 2: rows count from 0 and methods from 1.
        order.mRvPayMethod.row(1).performClick()
        assertEquals(2, order.payMethod)
        // The confirm tap creates the order on the server and then runs payment, which answers
        // unpaid. The result page gets PAY_STATE false and the new order number.
        order.mTvConfirBuyBg.performClick()
        val result = nextStarted(order, "pay result")
        // single() fails if the server holds no order or more than one, so this also checks that
        // the flow created exactly one.
        val created = server.orders.values.single()
        assertEquals("LHGCV1637K8084110", created.vin)
        assertEquals(3, created.type)
        assertEquals(PayResultActivity::class.java.name, result.component!!.className)
        assertFalse(result.getBooleanExtra("PAY_STATE", true))
        assertEquals(created.order_no, result.getStringExtra("ORDER_ID"))
        // The result page itself turns PAY_STATE false into "支付失败".
        assertEquals("支付失败", start(PayResultActivity::class.java, result).mTvPayResultState.text.toString())
    }

    @Test
    fun aShareLetsOneVinModelReportThroughForANonMember() {
        logIn()
        val main = startApp()
        // Row 3, the fourth tile, leads to a report that a non-member gets only after sharing.
        main.homeFragment!!.mRvHomeItems.row(3).performClick()
        val screen = start(CarHistoryInfoActivity::class.java, nextStarted(main, "query screen"))
        typeVin(screen, "LHGCV1637K8084110")
        // Each call submits once, runs the main looper's pending work, and returns the intent that
        // submit started, or null when the screen started nothing.
        fun report(): Intent? {
            screen.submitButton2.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(screen).nextStartedActivity
        }
        // Without a share the submit starts no screen.
        assertNull(report())
        // A SendMessageToWX answer with ERR_OK is handled as a finished share.
        weChatAnswers(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        assertEquals(CarInfoListActivity::class.java.name, report()!!.component!!.className)
        // The next submit is refused again, so one share lets exactly one report through.
        assertNull(report())
    }

    @Test
    fun vipCentreOfTheOrderPageShowsThePlansBuysUnpaidAndGoesBack() {
        val screen = queryOfTheStartedApp()
        typeVin(screen, "LHGCV1637K8084110")
        screen.submitButton2.performClick()
        holdFrames()
        val order = start(ConfirmOrderActivity::class.java, nextStarted(screen, "order page"))
        // fm_recharge_vip_click on the order page starts the VIP centre.
        order.findViewById<android.view.View>(R.id.fm_recharge_vip_click).performClick()
        val vip = start(VIPActivity::class.java, nextStarted(order, "VIP centre"))
        // The VipFragment is looked up by its container id; the cast fails if another fragment is
        // shown there.
        val plans = vip.supportFragmentManager.findFragmentById(R.id.fl_vip_content) as VipFragment
        // center is set once the plans have loaded, and mTvYearTitle is read only after that.
        waitUntil("plans") { plans.center != null }
        assertEquals("年度会员", plans.mTvYearTitle.text.toString())
        assertTrue(plans.mBtnOpenVip.isShown)
        plans.mBtnOpenVip.performClick()
        // fromSource holds the number of the VIP order the button created, which is then the key
        // into server.orders.
        waitUntil("vip order") { plans.fromSource != null }
        // pay_status 0: the VIP order stays unpaid.
        assertEquals(0, server.orders[plans.fromSource]!!.pay_status)
        // App.ready stays false. membersPayHalfForTheSingleReportAndBackOffersTheRecordPrompt sets
        // it to true to get member prices, so the unpaid purchase does not grant them.
        assertFalse(App.ready)
        assertTrue(plans.rlLeftBtnClick.isShown)
        // The back button finishes only the VIP centre; the order page that started it keeps
        // running.
        plans.rlLeftBtnClick.performClick()
        assertTrue(vip.isFinishing)
        assertFalse(order.isFinishing)
    }

    @Test
    fun startUpOffersTheLastCarThenTheCouponAndBadgesTheOrders() {
        logIn()
        // The user that logIn's WeChat code created, with the account "wx:" followed by that code.
        val user = server.users.values.first { it.account == "wx:wx-demo-code" }
        // Setting lastVin on the server makes the started app offer this VIN in carInfoDialog.
        user.lastVin = "LHGCV1637K8084110"
        // One order with a plate for this user; the tab bar badge counts it as "1".
        server.orders["CARPLATE"] = StubServer.Order().apply { order_no = "CARPLATE"; user_id = user.user_id; type = 1; car_no = "京A12345" }
        SPUtils.putISFirstStartShowCoupon(false) // a later start: the first one offers no coupon
        val main = startApp()
        // The dialog appears only after the start-up requests have answered, hence the wait.
        waitUntil("car dialog") { main.carInfoDialog?.isShowing == true }
        assertEquals("1", main.mBottomTabView.orderNumText!!.text.toString())
        // Confirming the dialog opens the order page with the offered VIN in VIN_CODE.
        main.carInfoDialog!!.confirmButton!!.performClick()
        val toOrder = nextStarted(main, "order page")
        assertEquals(ConfirmOrderActivity::class.java.name, toOrder.component!!.className)
        assertEquals("LHGCV1637K8084110", toOrder.getStringExtra("VIN_CODE"))

        // Back on the main screen the coupon follows, as no full check is paid for.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        // The coupon is awaited only after the main screen has been paused and resumed, as it
        // would be when coming back from the order page.
        waitUntil("coupon") { main.couponDialog?.isShowing == true }
        main.couponDialog!!.findViewById<android.view.View>(R.id.btn_use_coupon).performClick()
        // Using the coupon opens a full check, buy type 3.
        assertEquals(3, nextStarted(main, "full check").getIntExtra("CONFIRM_ORDER_BUY_TYPE", 0))
    }

    @Test
    fun launcherShortcutsOpenTheQueriesTheyName() {
        val main = startApp()
        // These are the dynamic shortcuts that the main screen registered while starting.
        val shortcuts = main.getSystemService(android.content.pm.ShortcutManager::class.java).dynamicShortcuts
        assertEquals(4, shortcuts.size)
        for (shortcut in shortcuts) {
            // Each shortcut's own intent opens the query screen, so the title and buy type checked
            // next come from its extras.
            val screen = start(CarHistoryInfoActivity::class.java, shortcut.intent)
            assertEquals(shortcut.longLabel, screen.titleBar.findViewById<TextView>(R.id.titleBarTitle).text.toString())
            // The shortcut labelled "查出险记录" gives buy type 2, the same as the home tile "出险记录";
            // every other one gives 1.
            assertEquals(if (shortcut.longLabel == "查出险记录") 2 else 1, screen.buyType)
        }
    }

    @Test
    fun wrongLengthVinOrPlateIsRefused() {
        logIn()
        val vinScreen = query(1, 1)
        // 16 characters, one short of the 17 that a VIN needs.
        typeVin(vinScreen, "LHGCV1637K808411")
        vinScreen.submitButton2.performClick()
        // Plate mode. The 6 characters typed next are one fewer than the 7 of "京A12345", which
        // typedPlateOpensThePaySheetAndItsOrderEndsUnpaid gets accepted.
        val plateScreen = query(1, 2)
        "京A1234".forEach { plateScreen.keyboardPopup.onKey(it.code, null) }
        plateScreen.submitButton2.performClick()
        // The sleep gives any reply to a background request time to arrive, and the idle runs what
        // it posts. The checks below then see a refusal, not a reply still under way.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // Neither screen moved on: the VIN screen started nothing and the plate screen left its
        // pay sheet closed.
        assertNull(shadowOf(vinScreen).nextStartedActivity)
        assertFalse(plateScreen.orderDialog.isShowing)
    }

    @Test
    fun typedPlateOpensThePaySheetAndItsOrderEndsUnpaid() {
        logIn()
        val screen = query(1, 2)
        // With show type 2 the plate keyboard pops up as soon as the screen starts.
        assertTrue(screen.keyboardPopup.isShowing)
        "京A12345".forEach { screen.keyboardPopup.onKey(it.code, null) }
        // Each key fills one cell of plateAdapter; joining the cells' text gives the plate back.
        assertEquals("京A12345", screen.plateAdapter.data.joinToString("") { it.text })
        screen.submitButton2.performClick()
        // In plate mode the submit shows orderDialog, the pay sheet, instead of starting an order
        // page.
        val sheet = screen.orderDialog
        // The layout already says 立即支付; the loaded order config adds the amount.
        waitUntil("pay sheet") { sheet.isShowing && sheet.tvConfirmBuyText.text.endsWith("元") }
        // Confirming on the sheet creates the order and runs payment, which ends unpaid.
        sheet.findViewById<android.view.View>(R.id.btn_confirm_buy_bg).performClick()
        val result = nextStarted(screen, "pay result")
        // The one order on the server carries the typed plate.
        assertEquals("京A12345", server.orders.values.single().car_no)
        assertFalse(result.getBooleanExtra("PAY_STATE", true))
    }

    /**
     * The cast throws if the newest dialog is not a MessageDialog, so this is called only right
     * after the clipboard prompt has opened.
     */
    private fun latestMessage(): app.dialog.MessageDialog =
        org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog.MessageDialog

    @Test
    fun repeatOrderDialogOpensOrdersOrGoesOnAsLabelled() {
        logIn()
        val user = server.users.values.first { it.account == "wx:wx-demo-code" }
        // A paid order (pay_status 1, status 6) of this user for the same VIN, so the next query
        // finds an earlier purchase.
        server.orders["CARPAID"] = StubServer.Order().apply {
            order_no = "CARPAID"; user_id = user.user_id; type = 1; vin = "LHGCV1637K8084110"; pay_status = 1; status = 6
        }
        val screen = query(1, 1)
        typeVin(screen, "LHGCV1637K8084110")
        screen.submitButton2.performClick()
        // The repeat dialog opens only after the server has answered, so it is awaited.
        waitUntil("repeat dialog") { screen.confirmDialog.isShowing }
        assertEquals("查看订单", screen.confirmDialog.confirmButton!!.text.toString())
        // "查看订单" opens the order list during the click.
        screen.confirmDialog.confirmButton!!.performClick()
        assertEquals(OrderListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // A second submit asks again. Cancel then goes on to the order page, so an earlier order
        // does not block a new one.
        screen.submitButton2.performClick()
        waitUntil("repeat dialog again") { screen.confirmDialog.isShowing }
        screen.confirmDialog.cancelButton!!.performClick()
        assertEquals(ConfirmOrderActivity::class.java.name, nextStarted(screen, "order page").component!!.className)
    }

    @Test
    fun clipboardVinPromptFillsOnConfirmAndNothingOnCancel() {
        logIn()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)
        // A 17-character VIN on the clipboard, which the query screen offers to use.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("vin", "LHGCV1637K8084110"))
        val declined = query(1, 1)
        // idleFor advances the main looper's clock by 1.1 s and runs the tasks due by then; a
        // plain idle would leave the delayed clipboard prompt unshown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        latestMessage().cancelButton!!.performClick()
        // Declining leaves the field empty and starts nothing.
        assertEquals("", declined.vinInput.text.toString())
        assertNull(shadowOf(declined).nextStartedActivity)

        val accepted = query(1, 1)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        // Accepting fills the field and submits at once, so the order page follows without a tap
        // on submitButton2.
        latestMessage().confirmButton!!.performClick()
        assertEquals("LHGCV1637K8084110", accepted.vinInput.text.toString())
        assertEquals(ConfirmOrderActivity::class.java.name, nextStarted(accepted, "order page").component!!.className)
    }

    @Test
    fun membersPayHalfForTheSingleReportAndBackOffersTheRecordPrompt() {
        logIn()
        // Setting App.ready after logIn gives the order page member pricing.
        App.ready = true
        holdFrames()
        // The order page is opened directly with a VIN and buy type 1, skipping the query screen.
        val order = start(ConfirmOrderActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity::class.java)
                .putExtra("VIN_CODE", "LHGCV1637K8084110").putExtra("CONFIRM_ORDER_BUY_TYPE", 1))
        waitUntil("order config") { order.reportConfigs != null }
        // After this tap the pay button shows 14.5, the price the test name calls half.
        order.mViewBgNotVipLayout.performClick()
        assertEquals("立即支付 14.5元", order.mBtnConfirmBuy.text.toString())
        // Back does not leave at once; it first shows exitDialog.
        order.onBackPressed()
        assertTrue(order.exitDialog.isShowing)
        // btn_record_confirm in that dialog closes the order page.
        order.exitDialog.findViewById<android.view.View>(R.id.btn_record_confirm).performClick()
        assertTrue(order.isFinishing)
    }

    @Test
    fun appKeyboardTypesIntoTheVinFieldAndSwitchesToProvinces() {
        // The field needs only a Context, which a VIPActivity provides.
        val field = EditTextWithBoard(vipScreen())
        tap(field)
        val board = field.textBoard
        assertTrue(board.isShowing)
        "LHGCV".forEach { board.onKey(it.code, null) }
        // Delete removes the last character, so "LHGCV" becomes "LHGC".
        board.onKey(Keyboard.KEYCODE_DELETE, null)
        assertEquals("LHGC", field.text.toString())

        // Tab 2 of the board is the province layout, whose first key is "京".
        board.switchTab(2)
        val keys = board.findViewById<KeyboardView>(R.id.keyboard_view).keyboard.keys
        assertEquals("京", keys[0].label)
    }

    private fun payData(): String {
        // Takes the first user the server holds. No sign-in is done, because the payment is
        // started directly through PayUtils.
        val user = server.users.values.first()
        // A type 3 order for 49.0, registered on the server so the payment refers to an order it
        // knows.
        val order = StubServer.Order().apply { order_no = "CARTEST"; user_id = user.user_id; type = 3; total_money = 49.0 }
        server.orders[order.order_no] = order
        // The JSON holds both WeChat prepay fields (noncestr, prepayid, sign, timestamp) and an
        // alipay string, so one payload serves both methods. Its total_amount matches total_money.
        return GsonUtils.toJson(mapOf("noncestr" to "n", "prepayid" to "p", "sign" to "s", "timestamp" to 1,
            "order_no" to order.order_no, "alipay" to "out_trade_no=CARTEST&total_amount=49.00&sign=s"))
    }

    private class Outcome : PayUtils.IPayUtilCallback {
        /**
         * Stays null until a callback arrives, so a wait on it ends on either answer.
         */
        var paid: Boolean? = null
        override fun onPaySuccess() { paid = true }
        override fun onPayFailure() { paid = false }
    }

    @Test
    fun bothPayMethodsEndUnpaid() {
        val screen = vipScreen()
        val json = payData()
        // Methods 1 and 2 each run with a fresh Outcome, so one method's answer cannot end the
        // other's wait.
        for (method in listOf(1, 2)) {
            val outcome = Outcome()
            // 4900f is the order's 49.0 on the ×100 scale that VipBuyDialog's price also uses
            // (3900 for ￥39).
            PayUtils(screen).apply { setIPayUtilCallback(outcome) }.payMoney(json, 4900f, method, "test")
            waitUntil("pay answer $method") { outcome.paid != null }
            // Both methods answer through onPayFailure.
            assertFalse(outcome.paid!!)
        }
    }

    @Test
    fun vipDialogShowsPlansAndCreatesAnUnpaidVipOrder() {
        logIn()
        val screen = vipScreen()
        val dialog = VipBuyDialog(screen)
        dialog.show()
        // The price text fills in once the plans arrive from the server.
        waitUntil("plans") { dialog.tvOneMonthPrice.text.isNotEmpty() }
        assertEquals("￥39", dialog.tvOneMonthPrice.text.toString())
        dialog.findViewById<android.view.View>(R.id.view_month_vip_price_bg).performClick()
        // Selecting the month plan sets price to 3900, 100 × the ￥39 shown.
        assertEquals(3900f, dialog.price)
        dialog.findViewById<TextView>(R.id.btn_open_vip).performClick()
        // The VIP order is told apart from the others by type 0. The month option gives it plan 3.
        waitUntil("vip order") { server.orders.values.any { it.type == 0 } }
        val order = server.orders.values.first { it.type == 0 }
        assertEquals(3, order.plan)
        // Pending main-thread work runs first, so the dialog and App.ready are checked after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertFalse(App.ready)
    }

    @Test
    fun vipDialogClosesWithTheErrorWhenItsPlansCannotLoad() {
        val screen = vipScreen()
        // Stopped before the dialog loads, so its plan request fails.
        server.stop()
        // The HTTP cache keeps the plans the VIP tab just loaded for 30 s; without them the request meets the stopped server.
        ((RetrofitClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(null) as Retrofit).callFactory() as OkHttpClient).cache!!.evictAll()
        val dialog = VipBuyDialog(screen)
        dialog.show()
        // On the failure the dialog dismisses itself and shows the error as a toast.
        waitUntil("failure") { !dialog.isShowing }
        assertTrue(toastText()!!.isNotEmpty())
    }
}
