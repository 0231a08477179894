/*
 * Drives the settings list, the My tab, the VIP tab and the about, contact, web and test screens
 * under Robolectric, with a stub server started before each test and stopped after it. Screens are
 * reached as the app reaches them: a row or view is tapped, the started intent is popped with
 * nextStartedActivity, and the next activity is built from it. Stored state is checked through
 * SPUtils and the disk cache. Where it matters, a second screen is opened to prove the value is
 * read back from storage rather than kept in a view. Tests that need a session call logIn first,
 * and list rows are only fetched after layout.
 */
package com.search.carcheckscha

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.os.Looper
import android.widget.TextView
import android.view.View
import android.widget.Button
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.act.SettingActivity
import com.search.carcheckscha.act.CarHistoryInfoActivity
import com.search.carcheckscha.act.LoginActivity
import com.search.carcheckscha.act.SplashActivity
import com.search.carcheckscha.bean.TokenBean
import com.search.carcheckscha.bean.VipFragmentBean
import com.search.carcheckscha.frm.VipFragment
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.net.RetrofitClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.search.carcheckscha.act.AboutActivity
import com.search.carcheckscha.act.OrderListActivity
import com.search.carcheckscha.act.WebUrlActivity
import com.search.carcheckscha.frm.MyFragment
import android.webkit.WebView
import com.search.carcheckscha.act.ContectServiceActivity
import com.search.carcheckscha.act.TestActivity
import com.search.carcheckscha.net.startStubServer
import com.search.carcheckscha.util.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.URL

/** Settings, About, contact, My page, VIP tab and the web and test screens, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds a new SettingActivity on each call, so a second call reads the stored state afresh.
     */
    private fun openSettings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun row(settings: SettingActivity, position: Int): View {
        val list = settings.findViewById<RecyclerView>(R.id.recyclerView)
        // Idling first runs the pending layout, so the RecyclerView binds its holders.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // then fails.
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun clearingTheCacheEmptiesTheCacheItMeasures() {
        // 4096 characters make the cache non-empty, so before the clear the size row must show
        // something other than 0k.
        CacheDiskStaticUtils.put("VIP_BEAN_CACHE", "x".repeat(4096))
        val settings = openSettings()
        assertNotEquals("0k", settings.items[0].cacheSize)
        // Row 0 clears the cache. Afterwards the entry must be gone, the measured total must be 0,
        // and the row's shown size must read 0k.
        row(settings, 0).performClick()
        assertNull(CacheDiskStaticUtils.getString("VIP_BEAN_CACHE"))
        assertEquals(0L, CacheDiskStaticUtils.getCacheSize())
        assertEquals("0k", settings.items[0].cacheSize)
    }

    @Test
    fun pushSwitchIsStoredAndReadBack() {
        val settings = openSettings()
        // Row 3 holds the push switch. One click must store true, and a second, newly built
        // settings screen must show the switch checked from storage.
        row(settings, 3).findViewById<Switch>(R.id.sw_setting).performClick()
        assertTrue(SPUtils.getMessagePushState())
        val again = openSettings()
        assertTrue(row(again, 3).findViewById<Switch>(R.id.sw_setting).isChecked)
    }

    private fun myRow(my: MyFragment, position: Int) = my.mRvMyItems.row(position)

    /**
     * Taps the My row and pops the intent it started. nextStartedActivity returns the latest start
     * first, so each call gets the start that its own tap made.
     */
    private fun opened(my: MyFragment, position: Int): Intent {
        myRow(my, position).performClick()
        return shadowOf(my.activity).nextStartedActivity
    }

    @Test
    fun myMenuOpensOrdersAndTheAgreementPages() {
        logIn()
        val my = myTab()
        assertEquals(OrderListActivity::class.java.name, opened(my, 0).component!!.className)
        val privacy = opened(my, 3)
        assertEquals("隐私政策", privacy.getStringExtra("TITLE_TEXT"))
        assertTrue(URL(privacy.getStringExtra("WEB_URL")).readText().contains("<h3>隐私政策</h3>"))
        val agreement = opened(my, 2)
        val page = Robolectric.buildActivity(WebUrlActivity::class.java, agreement).setup().get()
        assertEquals("用户协议", page.findViewById<TextView>(R.id.titleBarTitle).text.toString())
        // The WebView must have been asked to load exactly the URL passed in the intent.
        assertEquals(agreement.getStringExtra("WEB_URL"), shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(URL(agreement.getStringExtra("WEB_URL")).readText().contains("<h3>用户协议</h3>"))
    }

    /** The pages that the first start's privacy dialog, the login screen and the VIN query's sample link open are the replacement server's. */
    @Test
    fun agreementAndSamplePagesOfTheOtherScreensComeFromTheServer() {
        // Clicks every ClickableSpan in the privacy dialog's text, in span order. Then the two
        // links on the login screen and the sample link on the SHOW_TYPE 1 query screen are
        // tapped, which gives five starts in all.
        val text = Robolectric.buildActivity(SplashActivity::class.java).setup().get().privacyDialog!!.findViewById<TextView>(R.id.tv_agreement_text)
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).forEach { it.onClick(text) }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        listOf(R.id.v_user_agreement, R.id.v_user_privacy_policy).forEach { login.findViewById<View>(it).performClick() }
        val query = Robolectric.buildActivity(CarHistoryInfoActivity::class.java, Intent().putExtra("SHOW_TYPE", 1)).setup().get()
        query.findViewById<View>(R.id.txQuerySample).performClick()
        // generateSequence pops started intents until it gets null, so it drains every start
        // recorded by the application. Each page's heading is cut from between its first h3 tags.
        val pages = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .map { URL(it.getStringExtra("WEB_URL")).readText().substringAfter("<h3>").substringBefore("</h3>") }.toList()
        assertEquals(listOf("用户协议", "隐私政策", "用户协议", "隐私政策", "出险记录样例报告"), pages.reversed()) // latest first
    }

    @Test
    fun recommendationSwitchOfTheMyPageIsStoredAndReadBack() {
        // Row 4 of the My list holds the recommendation switch. It starts unchecked, one click
        // sets the same stored flag as the settings push switch, and a newly started My tab must
        // show it checked.
        val switch = myRow(myTab(), 4).findViewById<Switch>(R.id.switch_toggle)
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(SPUtils.getMessagePushState())
        assertTrue(myRow(myTab(), 4).findViewById<Switch>(R.id.switch_toggle).isChecked)
    }

    /** On a short screen the My list scrolls; the first row, bound again into the last row's recycled holder, keeps its separator. */
    @Test
    fun myListRowsKeepTheirSeparatorAfterScrolling() {
        // A 300 dp tall screen makes the My list longer than its view, so the scrolls below
        // recycle holders.
        RuntimeEnvironment.setQualifiers("w360dp-h300dp")
        val list = myTab().mRvMyItems
        // Scrolls to the very end in 10 px steps and then back to the top, so row 0 is bound again
        // into a holder that another row used.
        while (list.canScrollVertically(1)) list.scrollBy(0, 10)
        while (list.canScrollVertically(-1)) list.scrollBy(0, -10)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.view_one).visibility)
    }

    /** 检查更新 goes to Bugly's manual check, which stays off without an app id: no host asked, nothing opened. */
    @Test
    fun settingsFromTheMyPageCheckForUpdatesAndOpenAbout() {
        // Row 5 of My opens settings. In settings, row 1 must start no activity and row 2 must
        // start About.
        val my = myTab()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, opened(my, 5)).setup().get()
        row(settings, 1).performClick()
        assertNull(shadowOf(settings).nextStartedActivity)
        row(settings, 2).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun signOutEndsTheSessionAtTheServer() {
        // The login's token is kept so that the ended session can be tried again after sign-out.
        val token = logIn().token
        val settings = openSettings()
        val button = settings.findViewById<Button>(R.id.login_out)
        assertEquals(View.VISIBLE, button.visibility)
        // With a session, the sign-out button is visible and the list has five rows.
        assertEquals(5, settings.items.size)
        button.performClick()
        // Sign-out needs the server's answer, so the looper is idled until the screen finishes.
        waitUntil { settings.isFinishing }
        assertTrue(settings.isFinishing)
        assertFalse(SPUtils.getAppIsLogin())
        // The server no longer knows the session.
        SPUtils.putToken(token)
        // code stays 0 unless onFail runs. A success leaves it at 0, so the wait would time out
        // instead of passing. 4003 is the failure code the server must send for the ended token.
        var code = 0
        RetrofitClient.execute(ApiUrls.getUserInfo(0), object : NetCallBack<TokenBean>() {
            override fun onSuccess(data: TokenBean) {}
            override fun onFail(data: TokenBean) {
                code = data.code
            }
        })
        waitUntil { code != 0 }
        assertEquals(4003, code)
    }

    @Test
    fun deleteAccountRowAsksFirst() {
        logIn()
        val settings = openSettings()
        // Row 4 first shows a MessageDialog. The latest dialog must be that type and carry the
        // confirmation message.
        row(settings, 4).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals("您确定注销账号吗？该账户注销后将无法使用！", dialog.message)
    }


    /** The VIP tab of the started app. */
    private fun openVip(): VipFragment {
        val main = startApp()
        // tab_mine opens the VIP tab here. The fragment exists once the click has been idled, and
        // its center is filled in by the server's answer.
        main.findViewById<View>(R.id.tab_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val vip = main.vipFragment!!
        waitUntil { vip.center != null }
        return vip
    }

    @Test
    fun vipTabShowsPlansPrivilegesAndPayMethodsFromTheServerAndKeepsThem() {
        // Plan titles, prices, four privileges and both pay methods come from the stub server. The
        // VIP answer is also kept in the disk cache under VIP_BEAN_CACHE, with a one-year total of
        // 199.
        val vip = openVip()
        assertEquals("年度会员", vip.mTvYearTitle.text.toString())
        assertEquals("￥129", vip.mTvSixMonthPrice.text.toString())
        assertEquals(4, vip.mRvVipRight.adapter!!.itemCount)
        assertEquals(listOf("微信支付", "支付宝支付"), vip.payMethodAdapter.data.map { it.method })
        assertEquals(199L, GsonUtils.fromJson(CacheDiskStaticUtils.getString("VIP_BEAN_CACHE"), VipFragmentBean.Data::class.java).center.one_year.total)
    }

    @Test
    fun aRebindChargesTheHighlightedPlan() {
        val vip = openVip()
        vip.mViewHalfYearVipPriceClick.performClick()
        // 12900 is the ￥129 price on mTvSixMonthPrice times 100.
        assertEquals(12900f, vip.payAmount)
        val shown = vip.center
        // initData fetches again. center is compared by identity, so the wait ends once a new
        // object has replaced the shown one. The highlighted period 2 and its amount must survive
        // the rebind.
        vip.initData()
        waitUntil { vip.center !== shown }
        assertEquals(2, vip.selectedPeriod)
        assertEquals(12900f, vip.payAmount)
    }

    @Test
    fun buyingOrdersThePickedPlanWithThePickedMethodAndStaysUnpaid() {
        logIn()
        val vip = openVip()
        vip.mViewMonthVipPriceClick.performClick()
        val methods = vip.mRvPayMethod
        // The pay method list is measured at 720 px wide with no height limit and laid out at that
        // height, so every method row has a holder to tap.
        methods.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        methods.layout(0, 0, 720, methods.measuredHeight)
        methods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Checked flags are exclusive: tapping position 1 checks it and clears position 0.
        assertEquals(listOf(false, true), vip.payMethodAdapter.data.map { it.checked })
        vip.mBtnOpenVip.performClick()
        // fromSource is set when the order answer arrives. It is also the key of that order in the
        // stub server's orders map.
        waitUntil { vip.fromSource != null }
        val order = server.orders[vip.fromSource]!!
        // The month plan is plan 3 and the second listed method is pay_method 2. pay_status 0 and
        // App.ready false show that placing the order alone grants no VIP.
        assertEquals(3, order.plan)
        assertEquals(2, order.pay_method)
        assertEquals(0, order.pay_status)
        assertFalse(App.ready)
    }

    @Test
    fun aboutShowsTheInstalledVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The version label must read 1.0 with its prefix.
        assertEquals("版本号：1.0", about.findViewById<TextView>(R.id.tv_app_version).text.toString())
    }

    @Test
    fun contactShowsQqAndPhoneFromTheServer() {
        // Row 1 of My opens contact. The wait ends once the phone text has been filled in from the
        // server.
        val contact = Robolectric.buildActivity(ContectServiceActivity::class.java, opened(myTab(), 1)).setup().get()
        waitUntil { contact.tvPhone.text.startsWith("联系电话") }
        assertEquals("联系QQ：800000001", contact.tvQQ.text.toString())
        assertEquals("联系电话：400-000-0000", contact.tvPhone.text.toString())
    }

    @Test
    fun testScreenStartsFromAnIntent() {
        // Built from an empty Intent, the screen must still be running after setup.
        val test = Robolectric.buildActivity(TestActivity::class.java, Intent()).setup().get()
        assertEquals(false, test.isFinishing)
    }
}
