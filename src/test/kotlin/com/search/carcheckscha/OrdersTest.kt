/*
 * Tests the order list tabs, order detail, payment result and order success screens against a
 * StubServer started before each test. setUp signs in through ApiService and stores the token in
 * SPUtils. order creates unpaid orders with the same API through RetrofitClient.execute, and
 * markPaid edits the server's record directly. Screens are then driven by clicks, by buttons of
 * the latest dialog, and by Robolectric answers to the album and camera intents they start. Checks
 * read the server's order status, image and vin. Status 1 is a new unpaid order, markPaid gives 6,
 * and a licence upload or the no-licence choice gives 3.
 */
package com.search.carcheckscha

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import app.callback.LicenseRecognizeCallback
import app.callback.OrderDetailOcrCallback
import auth.ApiService
import callback.ImageUploadCallback
import com.search.carcheckscha.act.OrderDetailActivity
import com.search.carcheckscha.act.OrderListActivity
import com.search.carcheckscha.act.OrderSuccessActivity
import com.search.carcheckscha.act.PayResultActivity
import com.search.carcheckscha.adp.FragmentAdapter
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.frm.OrderListFragment
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.net.startStubServer
import com.search.carcheckscha.util.SPUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ClipboardUtils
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** The order screens against the replacement server, driven as a user would. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    /**
     * Started in setUp and stopped in tearDown. Tests read and change its orders map directly.
     */
    private lateinit var server: StubServer
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = startStubServer()
        // Built from RetrofitClient's client, so the test's own requests go to the same server the
        // screens use.
        api = RetrofitClient.getInstance(app).create(ApiService::class.java)
        // Storage permissions are granted up front for the picture picking that the upload flows
        // start.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Signs in with a fixed we_code and stores the token, so every screen and every order call
        // acts as this user.
        SPUtils.putToken(call(api.login(mapOf("we_code" to "orders-test"))).data.token)
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> call(observable: Observable<T>): T {
        // Only onSuccess is overridden. call returns once it has set a non-null answer, so a
        // request that fails or succeeds with null never yields a value here.
        var answer: T? = null
        RetrofitClient.execute(observable, object : NetCallBack<T>() {
            override fun onSuccess(data: T) {
                answer = data
            }
        })
        waitUntil("answer") { answer != null }
        return answer!!
    }

    /** A report order as the purchase screens create it; billing leaves it unpaid. */
    private fun order(vin: String = "LHGCV1637K8084110", type: Int = 1) = call(
        api.createOrder(mapOf("pay_method" to "1", "amount" to "2900.0", "report_type" to "$type", "vin" to vin))
    ).data.order_no

    /** The billing stand-in never pays; only the tests mark an order paid. */
    private fun markPaid(orderNo: String) = server.orders[orderNo]!!.apply {
        // Status 6 with pay_status 1 is the paid state that awaits a licence; tab 2 of the list
        // shows such orders.
        status = 6
        pay_status = 1
    }

    private fun orderList() = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()

    /**
     * The fragment comes from the pager's adapter by index, after the page switch and an idle have
     * let it start loading.
     */
    private fun tab(activity: OrderListActivity, index: Int): OrderListFragment {
        activity.mViewPager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = (activity.mViewPager.adapter as FragmentAdapter).getItem(index) as OrderListFragment
        // Loaded means either the empty view is hidden (rows arrived) or its text is no longer
        // "数据加载中，请稍后..." (an empty result), so the wait ends for empty and filled tabs alike.
        waitUntil("tab $index loaded") { fragment.emptyView.visibility == View.GONE || fragment.emptyText.text.toString() != "数据加载中，请稍后..." }
        return fragment
    }

    private fun rowView(fragment: OrderListFragment, position: Int, id: Int): View =
        fragment.mRLRecyclerView.recyclerView.row(position).findViewById(id)

    /**
     * Reads from the most recent dialog, so call it only while the dialog in question is the
     * newest one.
     */
    private fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    /** Answers the album picker that the screen opened with this picture, or with a photo over 4 MB (a 1500×1000 bitmap). */
    private fun pickPicture(activity: Activity, large: Boolean = false) {
        // Headless mode lets ImageIO write the bitmap without a display.
        System.setProperty("java.awt.headless", "true")
        // The large picture is a 24-bit 1500×1000 BMP, 1500 × 1000 × 3 = 4,500,000 bytes plus
        // header, above 4 MB (4,194,304). The small one is 64 bytes in a .png file.
        val picture = if (large) File.createTempFile("licence", ".bmp").apply { ImageIO.write(BufferedImage(1500, 1000, BufferedImage.TYPE_INT_RGB), "bmp", this) }
            else File.createTempFile("licence", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The screen must have asked for a result with ACTION_PICK; the assert fails if anything
        // else was started.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        // Answered with RESULT_OK and a file URI, as an album would.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    @Test
    fun tabsListTheirOwnOrdersAndLoadMorePages() {
        // Eleven unpaid orders plus one paid one, twelve in all, more than the first page of ten.
        repeat(11) { order() }
        markPaid(order())
        val activity = orderList()
        val all = tab(activity, 0)
        assertEquals(10, all.adapter.data.size)
        all.mRLRecyclerView.onLoadMore()
        // Loading more brings the rest, 10 + 2 = 12, and pageIndex moves to 2.
        waitUntil("page 2") { all.adapter.data.size == 12 }
        assertEquals(2, all.pageIndex)
        // Tab 1 lists the unpaid ones: ten of the eleven fit on its first page.
        assertEquals(10, tab(activity, 1).adapter.data.size)
        val awaiting = tab(activity, 2)
        assertEquals(1, awaiting.adapter.data.size)
        // Tab 2 holds only the paid order, in status 6.
        assertEquals(6, awaiting.adapter.data[0].status)
        // No order here reaches the state that tab 4 lists.
        assertTrue(tab(activity, 4).adapter.data.isEmpty())
    }

    /** The main screen's order tab: empty while logged out, the user's orders after a login, a row opens its detail, which reaches WeChat service. */
    @Test
    fun orderTabOfTheStartedAppListsAfterLoginAndOpensADetailThatReachesWeChatService() {
        val orderNo = order()
        val token = SPUtils.getToken()
        // Clearing the token makes the app start logged out; the saved token is put back later.
        SPUtils.putToken("")
        val main = startApp()
        main.findViewById<View>(R.id.tab_order).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.orderFragment!!
        assertEquals("我的订单", fragment.titleBar.findViewById<TextView>(R.id.titleBarTitle).text.toString())
        // Logged out, the order tab shows its empty text.
        assertEquals("您还没有此类型的订单哦！", fragment.emptyText.text.toString())
        SPUtils.putToken(token)
        // Restoring the token and posting LOGIN_SUCCESS makes the tab load this user's orders.
        EventBus.getDefault().post(BaseMessageEvent("LOGIN_SUCCESS", null))
        waitUntil("orders") { fragment.adapter.data.isNotEmpty() }
        (rowView(fragment, 0, R.id.tv_order_id).parent as View).performClick()
        // A row tap starts the detail during the click, with the order number in ORDER_ID.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, started.component!!.className)
        assertEquals(orderNo, started.getStringExtra("ORDER_ID"))

        // 联系客服 opens WeChat customer service at the address the server's config gave the started app.
        val service = RuntimeEnvironment.getApplication().getString(R.string.base_url) + "static/service.html"
        // The config arrives asynchronously after start, so the detail is opened only once SPUtils
        // holds this address.
        waitUntil("config") { SPUtils.getWeChatServiceUrl() == service }
        val detail = detail(orderNo)
        tapButton(detail, "联系客服")
        // The service button opens the address as an ACTION_VIEW intent.
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(service), opened.data)
    }

    @Test
    fun longPressOnARowCopiesItsOrderNumberOrVin() {
        val orderNo = order()
        val fragment = tab(orderList(), 0)
        // A long press on the order number copies it; a long press on the VIN copies the VIN.
        rowView(fragment, 0, R.id.tv_order_id).performLongClick()
        assertEquals(orderNo, ClipboardUtils.getText().toString())
        rowView(fragment, 0, R.id.tv_car_vin_code).performLongClick()
        assertEquals("LHGCV1637K8084110", ClipboardUtils.getText().toString())
        assertEquals("复制成功", toastText())
    }

    @Test
    fun cancelRemovesTheOrderOnTheServer() {
        val orderNo = order()
        val fragment = tab(orderList(), 0)
        // On an unpaid row bt_order_state is the cancel button; tv_confirm in its dialog confirms.
        rowView(fragment, 0, R.id.bt_order_state).performClick()
        dialogView<TextView>(R.id.tv_confirm).performClick()
        // The order must be gone both from the server and from the list.
        waitUntil("cancel") { !server.orders.containsKey(orderNo) && fragment.adapter.data.isEmpty() }
    }

    @Test
    fun listReloadsOnEventsAndEmptiesOnLogout() {
        order()
        val fragment = tab(orderList(), 0)
        order()
        // REFERSH_ORDER_LIST, spelled as the app expects, reloads the tab to show the second
        // order.
        EventBus.getDefault().post(BaseMessageEvent("REFERSH_ORDER_LIST", null))
        waitUntil("reload") { fragment.adapter.data.size == 2 }
        EventBus.getDefault().post(BaseMessageEvent("LOGIN_OUT", null))
        // LOGIN_OUT empties the list while the post runs; no wait is needed.
        assertTrue(fragment.adapter.data.isEmpty())
        assertEquals(View.VISIBLE, fragment.emptyView.visibility)
    }

    @Test
    fun paidOrderLicenceUploadFromTheListMovesItOn() {
        val orderNo = order()
        markPaid(orderNo)
        val fragment = tab(orderList(), 0)
        // On a paid row bt_upload_vin asks for the licence; btn_confirm in the dialog opens the
        // album.
        rowView(fragment, 0, R.id.bt_upload_vin).performClick()
        dialogView<View>(R.id.btn_confirm).performClick()
        pickPicture(fragment.activity)
        // The upload moves the order to status 3 on the server and in the row.
        waitUntil("upload") { server.orders[orderNo]!!.status == 3 && fragment.adapter.data[0].status == 3 }
        // The server kept the uploaded picture as a non-empty file.
        assertTrue(File(server.orders[orderNo]!!.image).length() > 0)
    }

    @Test
    fun payFromTheListEndsOnTheFailedPaymentPage() {
        val orderNo = order()
        val fragment = tab(orderList(), 0)
        // button1 on an unpaid row is pay; view_first_option picks the first pay method.
        rowView(fragment, 0, R.id.button1).performClick()
        dialogView<View>(R.id.view_first_option).performClick()
        var started: Intent? = null
        waitUntil("pay result") {
            // The first intent found is kept, because nextStartedActivity hands each one out only
            // once.
            started = started ?: shadowOf(fragment.activity).nextStartedActivity
            started != null
        }
        assertEquals(PayResultActivity::class.java.name, started!!.component!!.className)
        assertFalse(started!!.getBooleanExtra("PAY_STATE", true))
        assertEquals(orderNo, started!!.getStringExtra("ORDER_ID"))
        // The order stays in status 1, since payment never succeeds.
        assertEquals(1, server.orders[orderNo]!!.status)
    }

    private fun detail(orderNo: String): OrderDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("ORDER_ID", orderNo)
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // The detail counts as loaded once its button list has items.
        waitUntil("detail") { activity.funItemAdapter.data.isNotEmpty() }
        return activity
    }

    private fun tapButton(activity: OrderDetailActivity, label: String) {
        // Finds the button by its label; an unknown label gives -1.
        val position = activity.funItemAdapter.data.indexOfFirst { it.text == label }
        activity.mBinding.recyclerView.row(position).performClick()
    }

    @Test
    fun detailOffersButtonsByStatus() {
        val unpaid = detail(order())
        // Unpaid orders offer pay and service only; paid ones add the licence and VIN buttons.
        assertEquals(listOf("去支付", "联系客服"), unpaid.funItemAdapter.data.map { it.text })
        val orderNo = order()
        markPaid(orderNo)
        val paid = detail(orderNo)
        assertEquals(listOf("上传行驶证", "无法上传行驶证", "修改车架号", "联系客服"), paid.funItemAdapter.data.map { it.text })
        assertTrue(paid.itemAdapter.data.contains("订单编号：$orderNo"))
        assertEquals("车架号：LHGCV1637K8084110", paid.mBinding.vinTextView.text.toString())
    }

    @Test
    fun vinChangeIsSavedAndAShortVinIsRefused() {
        val orderNo = order()
        markPaid(orderNo)
        val activity = detail(orderNo)
        tapButton(activity, "修改车架号")
        val input = dialogView<EditText>(R.id.vinInput)
        // 16 characters: refused with a toast while the dialog stays open.
        input.setText("LGBH52E02KY60000")
        dialogView<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入17位车架号", toastText())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // 17 lower-case characters are accepted and saved in upper case, "LGBH52E02KY600001".
        input.setText("lgbh52e02ky600001")
        dialogView<View>(R.id.tv_confirm).performClick()
        waitUntil("vin saved") { server.orders[orderNo]!!.vin == "LGBH52E02KY600001" }
        waitUntil("detail reloaded") { activity.mBinding.vinTextView.text.toString() == "车架号：LGBH52E02KY600001" }
        // The dialog closes after a successful save.
        assertFalse((ShadowDialog.getLatestDialog() as Dialog).isShowing)
    }

    @Test
    fun detailUploadsTheLicenceAndMovesTheOrderOn() {
        val orderNo = order()
        markPaid(orderNo)
        val activity = detail(orderNo)
        tapButton(activity, "上传行驶证")
        dialogView<View>(R.id.btn_confirm).performClick()
        pickPicture(activity)
        waitUntil("upload") { server.orders[orderNo]!!.status == 3 }
        // After the upload the detail reloads and offers "查看报告".
        waitUntil("reload") { activity.funItemAdapter.data.any { it.text == "查看报告" } }
    }

    /** A cancelled camera uploads nothing; a photo taken while the screen was recreated (low memory, rotation) is uploaded. */
    @Test
    fun detailUploadsOnlyATakenPhotoAlsoWhenTheScreenWasRecreated() {
        // The camera path needs this permission on top of those granted in setUp.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // FileProvider keeps the first test's cache directory as its root; this test has its own.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val orderNo = order()
        markPaid(orderNo)
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("ORDER_ID", orderNo)
        val controller = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup()
        waitUntil("detail") { controller.get().funItemAdapter.data.isNotEmpty() }
        // Taps the upload button, picks the camera (btn_pay_state), and writes a 64-byte photo at
        // the PHOTO_PATH the screen passed, as a camera app would.
        fun camera(): Intent {
            tapButton(controller.get(), "上传行驶证")
            dialogView<View>(R.id.btn_pay_state).performClick()
            val started = shadowOf(controller.get()).nextStartedActivityForResult.intent
            File(started.getStringExtra("PHOTO_PATH")!!).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(64) { it.toByte() })
            return started
        }

        // A cancelled camera result closes nothing into an upload: no dialog is left showing.
        shadowOf(controller.get()).receiveResult(camera(), Activity.RESULT_CANCELED, null)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val taken = camera()
        // The activity is recreated between taking the photo and getting the result, so the photo
        // path must outlive the first instance for the new one to upload it.
        controller.recreate()
        shadowOf(controller.get()).receiveResult(taken, Activity.RESULT_OK, null)
        waitUntil("upload") { server.orders[orderNo]!!.status == 3 }
    }

    /** A licence photo over 4 MB goes up as its compressed copy, from the order detail, the payment success page and the order list. */
    @Test
    fun licencePhotoOver4MbIsUploadedCompressed() {
        val orderNo = order()
        markPaid(orderNo)
        val activity = detail(orderNo)
        tapButton(activity, "上传行驶证")
        dialogView<View>(R.id.btn_confirm).performClick()
        pickPicture(activity, large = true)
        waitUntil("upload") { server.orders[orderNo]!!.status == 3 }
        // The stored image is at most 4 MB (4,194,304 bytes), so the 4.5 MB bitmap went up
        // compressed, and at least 1 byte.
        assertTrue(File(server.orders[orderNo]!!.image).length() in 1..4 * 1024 * 1024)

        val paid = order()
        markPaid(paid)
        val result = paidResult(paid)
        // On the result page the licence button leads to the same dialog and album flow.
        result.mBtnPostDrivingLicense.performClick()
        dialogView<View>(R.id.btn_confirm).performClick()
        pickPicture(result, large = true)
        // That page closes itself once the upload is done.
        waitUntil("upload") { result.isFinishing }
        assertTrue(File(server.orders[paid]!!.image).length() in 1..4 * 1024 * 1024)

        val listed = order()
        markPaid(listed)
        val fragment = tab(orderList(), 0)
        // Finds the row of this order, since earlier orders are in the list too.
        rowView(fragment, fragment.adapter.data.indexOfFirst { it.order_no == listed }, R.id.bt_upload_vin).performClick()
        dialogView<View>(R.id.btn_confirm).performClick()
        pickPicture(fragment.activity, large = true)
        waitUntil("upload") { server.orders[listed]!!.status == 3 }
        assertTrue(File(server.orders[listed]!!.image).length() in 1..4 * 1024 * 1024)
    }

    private fun paidResult(orderNo: String): PayResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PayResultActivity::class.java)
            .putExtra("PAY_STATE", true).putExtra("ORDER_ID", orderNo)
        return Robolectric.buildActivity(PayResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun paymentSuccessPageUploadsTheLicenceThenCountsDownToTheList() {
        val orderNo = order()
        markPaid(orderNo)
        val result = paidResult(orderNo)
        result.mBtnPostDrivingLicense.performClick()
        dialogView<View>(R.id.btn_confirm).performClick()
        pickPicture(result)
        waitUntil("upload") { result.isFinishing }
        assertEquals(3, server.orders[orderNo]!!.status)
        // After the upload the result page opens OrderSuccessActivity.
        assertEquals(OrderSuccessActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)

        val success = Robolectric.buildActivity(OrderSuccessActivity::class.java).setup().get()
        // After 30 s of main-looper time the button reads "正在查询中 (30s)".
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
        assertEquals("正在查询中 (30s)", success.mBtnCountTime.text.toString())
        // A further 31 s, 61 s in all, ends the count: the screen finishes and opens the order
        // list.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS)
        assertTrue(success.isFinishing)
        assertEquals(OrderListActivity::class.java.name, shadowOf(success).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutLicenceTheQueryRunsAndTheListOpens() {
        val orderNo = order()
        markPaid(orderNo)
        val result = paidResult(orderNo)
        result.mBtnNoDrivingCheck.performClick()
        // tv_confirm in the dialog confirms going on without a licence; the order still moves to
        // 3.
        dialogView<View>(R.id.tv_confirm).performClick()
        waitUntil("no licence") { result.isFinishing }
        assertEquals(3, server.orders[orderNo]!!.status)
        assertEquals(OrderListActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    /** A licence reply without words_result (the service's error reply) still uploads the photo, with no fields, and ends the loading. */
    @Test
    fun licenceErrorReplyUploadsThePhotoWithoutFields() {
        val reply = """{"error_code":216633,"error_msg":"recognize error"}"""
        val photo = File.createTempFile("licence", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }.path
        val fromDetail = order().also { markPaid(it) }
        val detail = detail(fromDetail)
        // The loading dialog is shown by hand so the callback's handling of it can be checked.
        detail.showLoading()
        val loading = ShadowDialog.getLatestDialog()
        // The detail's callback, fed the error reply, must dismiss the loading dialog.
        OrderDetailOcrCallback(detail, photo).onResult(reply)
        assertFalse(loading.isShowing)
        val fromResult = order().also { markPaid(it) }
        // The payment result page's callback gets the same reply.
        LicenseRecognizeCallback(paidResult(fromResult), photo).onResult(reply)
        val fromList = order().also { markPaid(it) }
        val fragment = tab(orderList(), 0)
        // The row's upload tap comes first: the list's callback is given only the fragment and the
        // photo, and the tap ties the upload to this row's order.
        rowView(fragment, fragment.adapter.data.indexOfFirst { it.order_no == fromList }, R.id.bt_upload_vin).performClick()
        ImageUploadCallback(fragment, photo).onResult(reply)
        // All three orders reach status 3, so each callback uploaded its photo despite the reply
        // having no fields.
        waitUntil("uploads") { listOf(fromDetail, fromResult, fromList).all { server.orders[it]!!.status == 3 } }
    }
}
