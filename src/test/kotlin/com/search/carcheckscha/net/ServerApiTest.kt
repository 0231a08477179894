/*
 * Checks the app's network layer against the in-process stub server. Each test drives ApiService
 * calls through RetrofitClient.execute, as the screens do, and reads the outcome from an Answer.
 * setUp starts the server, which first clears static state left by earlier tests, then builds the
 * API; tearDown stops the server so the next test can bind the same port. Tests that need a
 * session call logIn first. Order tests create an order with order, then move it to paid with
 * markPaid before asking for its report.
 */
package com.search.carcheckscha.net

import android.app.Activity
import android.os.Looper
import auth.ApiService
import com.search.carcheckscha.ApiUrls
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.util.SPUtils
import io.reactivex.Observable
import manager.ActivityStackManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.util.Stack

/** The replacement server, started on the port of the app's base_url, answering through RetrofitClient. */
@RunWith(RobolectricTestRunner::class)
class ServerApiTest {
    private lateinit var server: StubServer
    private lateinit var api: ApiService

    /**
     * Records the outcome of one call. onSuccess and onFail(message) set done, which call() polls.
     * onFail(data) only keeps the failing body, so a failed answer can fill both failed and
     * message, as the 4003 test checks.
     */
    class Answer<T> : NetCallBack<T>() {
        var ok: T? = null
        var failed: T? = null
        var message: String? = null
        var done = false

        override fun onSuccess(data: T) {
            ok = data
            done = true
        }

        override fun onFail(message: String?) {
            this.message = message
            done = true
        }

        override fun onFail(data: T) {
            failed = data
        }
    }

    /**
     * Collects the tag of every BaseMessageEvent posted on the default bus while this listener is
     * registered.
     */
    class LoginOutListener {
        val tags = mutableListOf<String>()

        @Subscribe
        fun onEvent(event: BaseMessageEvent) {
            tags.add(event.tag)
        }
    }

    @Before
    fun setUp() {
        server = startStubServer()
        api = RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).create(ApiService::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the call as the screens do and idles the main looper until the callback has answered. */
    private fun <T> call(observable: Observable<T>): Answer<T> {
        val answer = Answer<T>()
        RetrofitClient.execute(observable, answer)
        // The callback is delivered through the main looper, which Robolectric runs only when
        // idled, so the loop idles it every 10 ms for up to 10 s. The assert below then fails the
        // test instead of letting it hang.
        val end = System.currentTimeMillis() + 10_000
        while (!answer.done && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(answer.done)
        return answer
    }

    /**
     * Signs in with a test WeChat code and stores the returned token, so later calls in the test
     * carry it.
     */
    private fun logIn() = SPUtils.putToken(call(api.login(mapOf("we_code" to "test-code"))).ok!!.data.token)

    /**
     * Creates an order and returns its number. Every form value goes as a string, so report type 1
     * is sent as "1".
     */
    private fun order(reportType: Int, vin: String) = call(
        api.createOrder(mapOf("pay_method" to "1", "amount" to "2900.0", "report_type" to "$reportType", "vin" to vin))
    ).ok!!.data.order_no

    /** The billing stand-in never pays; only a test marks an order paid. */
    private fun markPaid(orderNo: String) = server.orders[orderNo]!!.apply {
        // Status 6 with pay_status 1 is what checkWithoutLicense accepts. Before this change it
        // answers 4006, as the unpaid-order test shows.
        status = 6
        pay_status = 1
    }

    @Test
    fun loggedInUserGetsDataFromTheServer() {
        val login = call(api.login(mapOf("we_code" to "test-code"))).ok!!.data
        SPUtils.putToken(login.token)
        val info = call(ApiUrls.getUserInfo(System.currentTimeMillis())).ok!!.data
        assertEquals(login.user_id, info.user_id)
        assertEquals(1, info.vip)
        assertEquals("本田", call(api.queryVinInfo("LHGCV1637K8084110")).ok!!.data.brand)
    }

    @Test
    fun wrongTokenAnswers4003AndPostsLoginOut() {
        val listener = LoginOutListener()
        EventBus.getDefault().register(listener)
        try {
            // An unknown token makes the server answer 4003. The callback turns that into the
            // expiry message and posts exactly one LOGIN_OUT event.
            SPUtils.putToken("not-a-token")
            val answer = call(ApiUrls.getUserInfo(System.currentTimeMillis()))
            assertEquals(4003, answer.failed!!.code)
            assertEquals("身份验证过期", answer.message)
            assertEquals(listOf("LOGIN_OUT"), listener.tags)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun vinMustHave17CharactersAndUnknownOnesGoOnToOrdering() {
        // This VIN is one character short of 17, so it is rejected with 4002 and no data.
        val short = call(api.queryVinInfo("LHGCV1637K808411"))
        assertNull(short.ok)
        assertEquals(4002, short.failed!!.code)
        // CarHistoryVinCallback goes on to the order page on 7004.
        assertEquals(7004, call(api.getVinCarBaseInfo("LHGCV1637K8084111")).failed!!.code)
    }

    @Test
    fun orderStartsUnpaidAndItsReportComesFromTheVehicleRecords() {
        logIn()
        val orderNo = order(1, "LFV3A28W8J3012345")
        val detail = call(api.getOrderDetail(orderNo)).ok!!.data
        assertEquals(1, detail.status)
        assertEquals(0, detail.pay.pay_status)
        assertEquals(4006, call(api.checkWithoutLicense(orderNo)).failed!!.code)

        markPaid(orderNo)
        call(api.checkWithoutLicense(orderNo))
        val report = call(ApiUrls.getMaintenanceResult(orderNo)).ok!!.data
        assertEquals(1, report.maintain.size)
        assertEquals(1, report.insurance.size)
        assertEquals(0, report.accident.size)
        // The third reading is lower than the second.
        assertEquals(listOf(true, true, false), report.mail.mail_list.map { it.reasonable })
    }

    @Test
    fun requestBelongsToTheTopScreenThatIsNotClosing() {
        val below = Robolectric.buildActivity(Activity::class.java).setup().get()
        val closing = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The stack is set by hand so that the closing activity is on top and the other lies below
        // it.
        ActivityStackManager.activityStack = Stack<Activity>().apply { add(below); add(closing) }
        try {
            // A finishing activity stays on the stack, so execute has to pass over it and give the
            // request to the one below.
            closing.finish()
            call(api.getVipInfo())
            assertEquals(1, RetrofitClient.getInstance(below).allObserver.size)
            assertTrue(RetrofitClient.getInstance(closing).allObserver.isEmpty())
        } finally {
            // Cleared so that later tests do not find these two activities on the stack.
            ActivityStackManager.activityStack = null
        }
    }

    @Test
    fun licenceOfAVinWithoutRecordsGivesTheFailedReport() {
        logIn()
        val orderNo = order(2, "LGBH52E02KY600001")
        markPaid(orderNo)
        // The upload carries three bytes, and the last assert expects the server to save exactly
        // those three.
        val image = MultipartBody.Part.createFormData("img", "licence.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))
        call(api.uploadDrivingLicense(image, orderNo, "京C11111", "HR16999999", "LGBH52E02KY600001"))
        // Status 4 marks an order whose licence was taken but whose VIN had no records, so only
        // the failed report is offered.
        assertEquals(4, call(api.getOrderDetail(orderNo)).ok!!.data.status)
        val failed = call(api.getReportFail(orderNo)).ok!!.data
        assertEquals("HR16999999", failed.engine_no)
        assertEquals("京C11111", failed.car_no)
        assertEquals(3, File(server.orders[orderNo]!!.image).length())
    }
}
