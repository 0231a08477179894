/*
 * Drives the app's report screens under Robolectric against a local stub server. Each test logs
 * in, creates orders through the ApiService built from RetrofitClient, and marks them paid
 * directly in the server's order map. It then launches a screen with the order number as an Intent
 * extra and asserts on the views and adapters that screen binds. Helpers build orders, open
 * activities, take the next started Intent and scroll the maintenance list to its end. Tests chain
 * these helpers to follow navigation from one screen to the next, each step consuming the Intent
 * the previous screen started.
 */
package com.search.carcheckscha

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import auth.ApiService
import app.dialog.MessageDialog
import app.dialog.VehicleRecordDialog
import com.search.carcheckscha.act.CarInfoListActivity
import com.search.carcheckscha.act.CarInfoListActivityT2
import com.search.carcheckscha.act.ConfirmOrderActivity
import com.search.carcheckscha.act.EmergencyReportActivity
import com.search.carcheckscha.act.ExampleCXActivity
import com.search.carcheckscha.act.ImageResultActivity
import com.search.carcheckscha.act.MaintenanceResultActivity
import com.search.carcheckscha.act.OrderDetailActivity
import com.search.carcheckscha.act.ReportFailActivity
import com.search.carcheckscha.act.WebUrlActivity
import com.search.carcheckscha.adp.CarinfoReportAdapter
import com.search.carcheckscha.adp.ImageLongAdapter
import com.blankj.utilcode.util.ClipboardUtils
import app.dialog.ShareDialog
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.net.startStubServer
import com.search.carcheckscha.util.SPUtils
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
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/** The report screens, opened as an order opens them, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    /**
     * A new server is started for every test in setUp and stopped in tearDown. Tests change order
     * state by editing its orders map directly.
     */
    private lateinit var server: StubServer
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The server is started before the API is created and before the login call, because both
        // need it running.
        server = startStubServer()
        api = RetrofitClient.getInstance(app).create(ApiService::class.java)
        // blockingFirst waits for the login response, so the token is stored through SPUtils
        // before any test creates an order. A failed login fails setUp, and the test never runs.
        SPUtils.putToken(api.login(mapOf("we_code" to "reports-test")).blockingFirst().data.token)
    }

    @After
    fun tearDown() = server.stop()

    /** An order of the given report type; the billing stand-in leaves it unpaid unless [paid], which only a test sets. */
    private fun order(reportType: Int, vin: String, paid: Boolean = true): String {
        // Every field goes as a string in the map. The report type is interpolated, so 2 is sent
        // as "2".
        val orderNo = api.createOrder(mapOf("pay_method" to "1", "amount" to "2900.0", "report_type" to "$reportType", "vin" to vin))
            .blockingFirst().data.order_no
        // An unpaid order keeps whatever state createOrder gave it. reportOfAnUnpaidOrderIsRefused
        // relies on this to get 报告尚未生成.
        if (paid) {
            // The !! fails the test at once if the server holds no order under the returned
            // number. The two fields are set on the server's own record, not through the API.
            server.orders[orderNo]!!.apply {
                status = 6
                pay_status = 1
            }
            // This call is made only after the fields are set. Its result is discarded;
            // blockingFirst only makes sure the call has finished before the order number is
            // returned.
            api.checkWithoutLicense(orderNo).blockingFirst()
        }
        return orderNo
    }

    /**
     * Without an order number, ORDER_ID is still put, with a null value. setup() brings the
     * activity through creation to a resumed, visible state before get() returns it.
     */
    private fun <T : Activity> open(screen: Class<T>, orderNo: String? = null): T =
        Robolectric.buildActivity(screen, Intent().putExtra("ORDER_ID", orderNo)).setup().get()

    /**
     * Reads a TextView's text as a String by view id.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The key/value rows of the claims report's section at [position] (车辆信息 1, 定级排除 2), as the screen binds them. */
    private fun EmergencyReportActivity.rows(position: Int) =
        (rvEmergencyReport.row(position).findViewById<RecyclerView>(R.id.rv_report_3).adapter as CarinfoReportAdapter).data.associate { it.key to it.value }

    /** 定级排除 grades 骨架 … 加强件 by the car's claims (here a front bumper, a radiator frame, a rear wing): 出险异常 where one touched it. */
    @Test
    fun claimsReportListsTheEightSectionsTheServerComputed() {
        // The same VIN is used later by the maintenance tests. Here it yields seven grades, with
        // the second and last marked 出险异常.
        val orderNo = order(2, "LHGCV1637K8084110")
        val screen = open(EmergencyReportActivity::class.java, orderNo)
        waitUntil { screen.emergencyReportAdapter != null }
        val items = screen.emergencyReportAdapter!!.data
        // Checks the section types in exact order, 1 through 8, so a missing or reordered section
        // fails.
        assertEquals((1..8).toList(), items.map { it.itemType })
        assertEquals(View.VISIBLE, screen.contentContainer.visibility)
        // Row 0 is the header section, which carries the VIN with its label.
        assertEquals("车辆VIN码：LHGCV1637K8084110", screen.rvEmergencyReport.row(0).findViewById<TextView>(R.id.tv_report_car_vin).text.toString())
        assertEquals("K20C4123456", screen.rows(1)["发动机号"])
        // associate keeps the adapter's order, so the values are compared position by position. A
        // repeated key would keep only its last value.
        assertEquals(listOf("正常", "出险异常", "正常", "正常", "正常", "正常", "出险异常"), screen.rows(2).values.toList())
    }

    @Test
    fun reportOfAnUnpaidOrderIsRefused() {
        // paid = false leaves the order as created, so the screen is expected to show the refusal
        // text instead of content.
        val screen = open(EmergencyReportActivity::class.java, order(2, "LFV3A28W8J3012345", paid = false))
        waitUntil { screen.emptyText.text.toString() == "报告尚未生成" }
        assertEquals(View.GONE, screen.contentContainer.visibility)
    }

    @Test
    fun failedReportShowsTheBlocksOfItsReportType() {
        val claims = open(ReportFailActivity::class.java, order(2, "LGBH52E02KY600001"))
        // A non-empty order number shows the screen has bound its data.
        waitUntil { claims.tvCarOrderNum.text.isNotEmpty() }
        assertEquals("出险记录报告", claims.titleBar.findViewById<TextView>(R.id.titleBarTitle).text.toString())
        assertEquals(View.GONE, claims.llWeibao.visibility)
        assertEquals(View.VISIBLE, claims.llChuxian.visibility)
        // substringAfter drops the label up to the full-width colon, leaving only the plate.
        assertEquals("京C11111", claims.tvCarPlate.text.toString().substringAfter("："))

        // Uses the same VIN with report type 1. The visible block flips to llWeibao and llChuxian
        // hides, so the layout follows the report type and not the car.
        val upkeep = open(ReportFailActivity::class.java, order(1, "LGBH52E02KY600001"))
        waitUntil { upkeep.tvCarOrderNum.text.isNotEmpty() }
        assertEquals(View.VISIBLE, upkeep.llWeibao.visibility)
        assertEquals(View.GONE, upkeep.llChuxian.visibility)
    }

    @Test
    fun claimsSampleShowsTheWebSampleThenTheDetailedOne() {
        val screen = open(ExampleCXActivity::class.java)
        // The WebView is looked up as nullable because it may not be in the layout yet while
        // waiting.
        waitUntil { screen.findViewById<WebView?>(R.id.web_view) != null }
        // Robolectric does not render pages, so the last loaded URL is fetched directly and its
        // HTML body is checked.
        assertTrue(URL(shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl).readText().contains("<h3>出险记录样例报告</h3>"))
        screen.findViewById<View>(R.id.tvSample2).performClick()
        waitUntil { screen.findViewById<RecyclerView?>(R.id.mRvCx)?.adapter != null }
        // After tvSample2 is clicked, the detailed sample lists 9 rows and the indicator moves
        // from viewLeft to viewRight.
        assertEquals(9, screen.findViewById<RecyclerView>(R.id.mRvCx).adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.viewRight).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.viewLeft).visibility)
    }

    @Test
    fun imageReportShowsTheLongImage() {
        // No order is passed, and the assertions run without waiting. This means the image list is
        // bound during setup.
        val screen = open(ImageResultActivity::class.java)
        val images = (screen.findViewById<RecyclerView>(R.id.rvImageList).adapter as ImageLongAdapter).data
        assertEquals(1, images.size)
        // The single image is downloaded and decoded with ImageIO; it must be taller than it is
        // wide.
        assertTrue(ImageIO.read(URL(images[0])).let { it.height > it.width })
        assertEquals("出险报告", screen.titleBar.findViewById<TextView>(R.id.titleBarTitle).text.toString())
    }

    /**
     * When no title is given the extra is null, and the title comes from the order's report type:
     * 1 gives 维保记录查询, 2 gives 出险记录查询, 3 gives 全面排查.
     */
    private fun maintenance(orderNo: String, title: String? = null): MaintenanceResultActivity =
        Robolectric.buildActivity(MaintenanceResultActivity::class.java,
            Intent().putExtra("ORDER_ID", orderNo).putExtra("TITLE_OF_CARINFO", title)).setup().get()

    private fun Activity.startedNext(): Intent? {
        // peekNextStartedActivity does not consume the Intent, but nextStartedActivity does. Each
        // call therefore returns a different Intent, and a second call waits for a new start.
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /** Scrolls the report to its end, as a user does before the full-check suggestion shows. */
    private fun MaintenanceResultActivity.scrollToEnd(): MessageDialog {
        // 100,000 pixels is far past the end of the list. Idling the main looper for 3 seconds of
        // clock time lets the smooth scroll and any delayed dialog run.
        mRvMaintenance.smoothScrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The cast fails the test if the latest dialog is missing or is not a MessageDialog.
        return ShadowDialog.getLatestDialog() as MessageDialog
    }

    @Test
    fun maintenanceReportShowsTheServerRecordsGrouped() {
        val screen = maintenance(order(1, "LHGCV1637K8084110"))
        waitUntil { screen.maintenanceAdapter.data.isNotEmpty() }
        assertEquals("维保记录查询", screen.titleBar.findViewById<TextView>(R.id.titleBarTitle).text.toString())
        assertEquals("VIN：LHGCV1637K8084110", screen.tvVin.text.toString())
        // Records are grouped by kind, one maintenance record and then three upkeep ones.
        assertEquals(listOf("维修", "保养", "保养", "保养"), screen.maintenanceAdapter.data.map { it.topTitle })
        // isTop is true only on the first record of each group: true for 维修, true for the first
        // 保养, false for the rest.
        assertEquals(listOf(true, true, false, false), screen.maintenanceAdapter.data.map { it.isTop })
        assertEquals(4, screen.rvMileage.adapter!!.itemCount)
        assertEquals("里程记录未存在异常", screen.tvMileRecord.text.toString())
        // For a type 1 order the screen offers the claims query frame and hides the report button.
        // claimsOrderReportButtonOpensTheClaimsReport shows the opposite for type 2.
        assertEquals(View.VISIBLE, screen.flQuery.visibility)
        assertEquals(View.GONE, screen.reportButton.visibility)
    }

    @Test
    fun mileageTimelineCountsTheReadingsBelowAnEarlierOne() {
        val screen = maintenance(order(3, "LFV3A28W8J3012345"))
        waitUntil { screen.maintenanceAdapter.data.isNotEmpty() }
        assertEquals("全面排查", screen.titleBar.findViewById<TextView>(R.id.titleBarTitle).text.toString())
        // One mileage reading lower than an earlier one gives a count of 1.
        assertEquals("里程记录存在1处异常", screen.tvMileRecord.text.toString())
        assertEquals(listOf("维修", "保养", "出险", "出险"), screen.maintenanceAdapter.data.map { it.topTitle })
    }

    /** A car whose one reading the server marks unreasonable. */
    @Test
    fun singleUnreasonableMileageReadingCountsAsAnAnomaly() {
        // This car has a single reading, so no earlier reading can be higher. The anomaly comes
        // from the server's flag alone.
        val screen = maintenance(order(1, "LSVAU2180N2183456"))
        waitUntil { screen.maintenanceAdapter.data.isNotEmpty() }
        assertEquals("里程记录存在1处异常", screen.tvMileRecord.text.toString())
    }

    @Test
    fun sampleOrderRendersTheEmbeddedReportWithoutARequest() {
        // No order is created and the server is not asked. The sample order number and title alone
        // make the screen render its six embedded records at once.
        val screen = maintenance("CAR23020316455931E5C195", "维修保养样例报告")
        assertEquals("维修保养样例报告", screen.titleBar.findViewById<TextView>(R.id.titleBarTitle).text.toString())
        assertEquals(6, screen.maintenanceAdapter.data.size)
        assertEquals(View.GONE, screen.flQuery.visibility)
        assertEquals(View.VISIBLE, screen.contentContainer.visibility)
    }

    @Test
    fun claimsOrderReportButtonOpensTheClaimsReport() {
        val orderNo = order(2, "LHGCV1637K8084110")
        val screen = maintenance(orderNo)
        waitUntil { screen.reportButton.visibility == View.VISIBLE }
        assertEquals("出险记录查询", screen.titleBar.findViewById<TextView>(R.id.titleBarTitle).text.toString())
        screen.reportButton.performClick()
        val next = screen.startedNext()!!
        assertEquals(EmergencyReportActivity::class.java.name, next.component!!.className)
        // The claims report receives the same order number, not a new order.
        assertEquals(orderNo, next.getStringExtra("ORDER_ID"))
    }

    @Test
    fun queryFrameOffersTheClaimsReportOfTheSameCar() {
        val screen = maintenance(order(1, "LHGCV1637K8084110"))
        waitUntil { screen.flQuery.visibility == View.VISIBLE }
        screen.flQuery.performClick()
        val next = screen.startedNext()!!
        assertEquals(ConfirmOrderActivity::class.java.name, next.component!!.className)
        // Buy type 2 is the claims report. The bean extra must carry the same VIN, so the new
        // order is for this car.
        assertEquals(2, next.getIntExtra("CONFIRM_ORDER_BUY_TYPE", 0))
        assertTrue(next.getStringExtra("ACT_ACT_BEAN")!!.contains("LHGCV1637K8084110"))
    }

    @Test
    fun fullCheckDialogFollowsItsLabels() {
        val declined = maintenance(order(1, "LHGCV1637K8084110"))
        waitUntil { declined.maintenanceAdapter.data.isNotEmpty() }
        val dialog = declined.scrollToEnd()
        dialog.findViewById<View>(R.id.tv_message_cancel).performClick()
        // A hundred rounds of a real 10 ms sleep plus an idle give background work about a second
        // to post back. Any late activity start after cancelling would be caught.
        repeat(100) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(null, shadowOf(declined).nextStartedActivity)

        val accepted = maintenance(order(1, "LHGCV1637K8084110"))
        waitUntil { accepted.maintenanceAdapter.data.isNotEmpty() }
        val fullCheck = accepted.scrollToEnd()
        // The confirm label reads 全面排查, and accepting leads to an order of buy type 4.
        assertEquals("全面排查", fullCheck.findViewById<TextView>(R.id.tv_confirm).text.toString())
        fullCheck.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(4, accepted.startedNext()!!.getIntExtra("CONFIRM_ORDER_BUY_TYPE", 0))
    }

    /** The warning 该车事故较多… comes only for a car with accident records (the one above has two). */
    @Test
    fun carWithoutAccidentsGetsNoFullCheckWarning() {
        val screen = maintenance(order(1, "LSVAU2180N2183456"))
        waitUntil { screen.maintenanceAdapter.data.isNotEmpty() }
        // Same scroll as scrollToEnd, but without the cast, because the latest dialog may be null
        // or of another type.
        screen.mRvMaintenance.smoothScrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(ShadowDialog.getLatestDialog() is MessageDialog)
    }

    @Test
    fun carModelReportShowsTheCarAndItsRecordTeaser() {
        val screen = Robolectric.buildActivity(CarInfoListActivity::class.java,
            Intent().putExtra("VIN_CODE", "LHGCV1637K8084110").putExtra("TITLE_OF_CARINFO", "车型识别报告")).setup().get()
        waitUntil { screen.mTvLists.adapter != null }
        assertEquals("VIN ：LHGCV1637K8084110", screen.mTvVin.text.toString())
        assertEquals("车型：雅阁 2019款 260TURBO 精英版", screen.mTvCarName.text.toString())
        assertEquals("油耗：百公里/6.1L", screen.mTextView.text.toString())
        // Expects the car-model screen to list 13 rows for this VIN.
        assertEquals(13, screen.mTvLists.adapter!!.itemCount)
        // Five seconds of looper time lets the record teaser dialog appear. Closing it with
        // image_record_close still starts an order screen with buy type 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val teaser = ShadowDialog.getLatestDialog() as VehicleRecordDialog
        assertEquals("VIN：LHGCV1637K8084110", teaser.findViewById<TextView>(R.id.tv_car_vin).text.toString())
        teaser.findViewById<View>(R.id.image_record_close).performClick()
        assertEquals(2, screen.startedNext()!!.getIntExtra("CONFIRM_ORDER_BUY_TYPE", 0))
    }

    @Test
    fun carModelReportBuyButtonsOrderTheirReportTypes() {
        // Both activity variants are checked with the same three buttons and types.
        for (screen in listOf(CarInfoListActivity::class.java, CarInfoListActivityT2::class.java).map {
            Robolectric.buildActivity(it, Intent().putExtra("VIN_CODE", "LHGCV1637K8084110")).setup().get()
        }) {
            // The third button orders type 4, not 3. Each startedNext consumes its Intent, so
            // every click is checked against its own Intent.
            for ((id, type) in listOf(R.id.mViewClick1 to 1, R.id.mViewClick2 to 2, R.id.mViewClick3 to 4)) {
                screen.findViewById<View>(id).performClick()
                val next = screen.startedNext()!!
                assertEquals(ConfirmOrderActivity::class.java.name, next.component!!.className)
                assertEquals(type, next.getIntExtra("CONFIRM_ORDER_BUY_TYPE", 0))
            }
        }
    }

    /** Order tab → detail → 查看报告: a claims order of the new kind opens the claims report, any other the maintenance report; each shows its car's records. */
    @Test
    fun paidOrdersOpenTheirReportsFromTheOrderTabOfTheStartedApp() {
        // linkedMapOf keeps insertion order, so opened[0] is the claims report and opened[1] the
        // maintenance report.
        val reports = linkedMapOf(order(2, "LFV3A28W8J3012345") to EmergencyReportActivity::class.java,
            order(1, "LHGCV1637K8084110") to MaintenanceResultActivity::class.java)
        val main = startApp()
        main.findViewById<View>(R.id.tab_order).performClick()
        // Idling runs the work posted by the tab click before orderFragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.orderFragment!!
        // Only the two orders created here are listed. Rows are found by order number through
        // indexOfFirst, so the list's order is not assumed.
        waitUntil { tab.adapter.data.size == 2 }
        val opened = mutableListOf<Intent>()
        for ((orderNo, screen) in reports) {
            tab.mRLRecyclerView.recyclerView.row(tab.adapter.data.indexOfFirst { it.order_no == orderNo }).performClick()
            // The detail screen is built from the Intent the order row started, with the extras
            // the list put in it.
            val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, main.startedNext()).setup().get()
            waitUntil { detail.funItemAdapter.data.isNotEmpty() }
            // The 查看报告 row is found by its text, not its position.
            detail.mBinding.recyclerView.row(detail.funItemAdapter.data.indexOfFirst { it.text == "查看报告" }).performClick()
            val next = detail.startedNext()!!
            assertEquals(screen.name, next.component!!.className)
            assertEquals(orderNo, next.getStringExtra("ORDER_ID"))
            opened += next
        }
        // This car differs from the first claims test: the third and fifth grades are marked 出险异常.
        val claims = Robolectric.buildActivity(EmergencyReportActivity::class.java, opened[0]).setup().get()
        waitUntil { claims.emergencyReportAdapter != null }
        // Its claims: a flood that damaged the engine and the carpet, and a rejected scratch.
        assertEquals(listOf("正常", "正常", "出险异常", "正常", "出险异常", "正常", "正常"), claims.rows(2).values.toList())
        val report = Robolectric.buildActivity(MaintenanceResultActivity::class.java, opened[1]).setup().get()
        waitUntil { report.maintenanceAdapter.data.isNotEmpty() }
        assertEquals("VIN：LHGCV1637K8084110", report.tvVin.text.toString())
    }

    /** The web claims report of a full check; no WeChat app is installed here, so a share goes no further than the OpenSDK. */
    @Test
    fun fullCheckReportButtonOpensTheWebClaimsReportThatSharesItsLinkAndIcon() {
        val orderNo = order(3, "LFV3A28W8J3012345")
        val report = maintenance(orderNo)
        waitUntil { report.reportButton.visibility == View.VISIBLE }
        report.reportButton.performClick()
        val page = Robolectric.buildActivity(WebUrlActivity::class.java, report.startedNext()).setup().get()
        // The expected address is the app's base_url resource plus web-report/<order number>.html.
        // The same address is fetched directly on the next line.
        val url = RuntimeEnvironment.getApplication().getString(R.string.base_url) + "web-report/$orderNo.html"
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(URL(url).readText().contains("出险记录报告"))
        assertEquals("出险记录报告", page.text(R.id.titleBarTitle))
        // The share icon arrives asynchronously, and sharing is only exercised once it is set.
        waitUntil("share icon") { page.shareDialog.thumb != null }
        // Each round reopens the share sheet from the title bar's right image and taps item 2,
        // then item 0. The sheet must close after each tap.
        for (item in listOf(2, 0)) {
            page.findViewById<View>(R.id.titleBarRightImage).performClick()
            val sheet = ShadowDialog.getLatestDialog() as ShareDialog
            sheet.findViewById<RecyclerView>(R.id.recyclerview).row(item).performClick()
            assertFalse(sheet.isShowing)
        }
        // After both taps, the clipboard holds the report address and no activity has been
        // started.
        assertEquals(url, ClipboardUtils.getText().toString())
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
