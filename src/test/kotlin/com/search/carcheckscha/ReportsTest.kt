package com.search.carcheckscha

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import auth.ApiService
import com.search.carcheckscha.act.EmergencyReportActivity
import com.search.carcheckscha.act.ExampleCXActivity
import com.search.carcheckscha.act.ImageResultActivity
import com.search.carcheckscha.act.ReportFailActivity
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.util.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.net.URI

/** The report screens, opened as an order opens them, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    private lateinit var server: StubServer
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = StubServer.start(URI(app.getString(R.string.base_url)).port, File("stubs/data"))
        api = RetrofitClient.getInstance(app).create(ApiService::class.java)
        SPUtils.putToken(api.login(mapOf("we_code" to "reports-test")).blockingFirst().data.token)
    }

    @After
    fun tearDown() = server.stop()

    /** An order of the given report type; the billing stand-in leaves it unpaid unless [paid], which only a test sets. */
    private fun order(reportType: Int, vin: String, paid: Boolean = true): String {
        val orderNo = api.createOrder(mapOf("pay_method" to "1", "amount" to "2900.0", "report_type" to "$reportType", "vin" to vin))
            .blockingFirst().data.order_no
        if (paid) {
            server.orders[orderNo]!!.apply {
                status = 6
                pay_status = 1
            }
            api.n(orderNo).blockingFirst()
        }
        return orderNo
    }

    private fun <T : Activity> open(screen: Class<T>, orderNo: String? = null): T =
        Robolectric.buildActivity(screen, Intent().putExtra("ORDER_ID", orderNo)).setup().get()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(check())
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun claimsReportListsTheEightSectionsTheServerComputed() {
        val orderNo = order(2, "LFV3A28W8J3012345")
        val screen = open(EmergencyReportActivity::class.java, orderNo)
        waitFor { screen.emergencyReportAdapter != null }
        val items = screen.emergencyReportAdapter!!.data
        assertEquals((1..8).toList(), items.map { it.itemType })
        assertEquals(View.VISIBLE, screen.contentContainer.visibility)
        val list = screen.rvEmergencyReport
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        assertEquals("车辆VIN码：LFV3A28W8J3012345", (list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tv_report_car_vin)).text.toString())
    }

    @Test
    fun reportOfAnUnpaidOrderIsRefused() {
        val screen = open(EmergencyReportActivity::class.java, order(2, "LFV3A28W8J3012345", paid = false))
        waitFor { screen.emptyText.text.toString() == "报告尚未生成" }
        assertEquals(View.GONE, screen.contentContainer.visibility)
    }

    @Test
    fun failedReportShowsTheBlocksOfItsReportType() {
        val claims = open(ReportFailActivity::class.java, order(2, "LGBH52E02KY600001"))
        waitFor { claims.tvCarOrderNum.text.isNotEmpty() }
        assertEquals("出险记录报告", claims.titleBar.findViewById<TextView>(R.id.titleBarTitle).text.toString())
        assertEquals(View.GONE, claims.llWeibao.visibility)
        assertEquals(View.VISIBLE, claims.llChuxian.visibility)
        assertEquals("京C11111", claims.tvCarPlate.text.toString().substringAfter("："))

        val upkeep = open(ReportFailActivity::class.java, order(1, "LGBH52E02KY600001"))
        waitFor { upkeep.tvCarOrderNum.text.isNotEmpty() }
        assertEquals(View.VISIBLE, upkeep.llWeibao.visibility)
        assertEquals(View.GONE, upkeep.llChuxian.visibility)
    }

    @Test
    fun claimsSampleShowsTheWebSampleThenTheDetailedOne() {
        val screen = open(ExampleCXActivity::class.java)
        waitFor { screen.findViewById<WebView?>(R.id.web_view) != null }
        assertTrue(shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("b6a818574c018b61e8512ddee683aa75.html"))
        screen.findViewById<View>(R.id.tvSample2).performClick()
        waitFor { screen.findViewById<RecyclerView?>(R.id.mRvCx)?.adapter != null }
        assertEquals(9, screen.findViewById<RecyclerView>(R.id.mRvCx).adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.viewRight).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.viewLeft).visibility)
    }

    @Test
    fun imageReportShowsTheLongImage() {
        val screen = open(ImageResultActivity::class.java)
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rvImageList).adapter!!.itemCount)
        assertEquals("出险报告", screen.titleBar.findViewById<TextView>(R.id.titleBarTitle).text.toString())
    }
}
