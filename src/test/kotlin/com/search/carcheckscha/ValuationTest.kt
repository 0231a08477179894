/*
 * Exercises the car valuation flow under Robolectric against a stub server, with a fresh server
 * and a logged-in session before each test. Screens are chained as the app chains them:
 * started-for-result intents are popped, and picked values are fed back with receiveResult. That
 * way the form, the brand, series and model pickers and the value report are each checked against
 * the intents they receive. Small helpers tap rows after laying the list out, tap the confirm
 * label in the top dialog and read texts by id. Each tap is followed by idling the main looper so
 * its effects are visible.
 */
package com.search.carcheckscha

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.CarInfoTypeDetailCallback
import auth.ApiService
import com.blankj.utilcode.util.GsonUtils
import com.search.carcheckscha.act.AppraisementCarValueActivity
import com.search.carcheckscha.act.BrandCarListActivity
import com.search.carcheckscha.act.CarInfoType3DetailActivity
import com.search.carcheckscha.act.CarInfoTypeDetailActivity
import com.search.carcheckscha.act.CarValueActivity
import com.search.carcheckscha.bean.BackBeanCarIds
import com.search.carcheckscha.bean.CarInfoDetailBean
import com.search.carcheckscha.bean.CarValueBean
import com.search.carcheckscha.bean.SecondHandsValue
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.SPUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.search.carcheckscha.net.startStubServer
import stubserver.StubServer

/** The valuation screens against the replacement server: form, brand/series/model pickers, value report. */
@RunWith(RobolectricTestRunner::class)
class ValuationTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
        // Every test here runs signed in.
        logIn()
    }

    @After
    fun tearDown() = server.stop()

    /** Taps the list row at the adapter position. */
    private fun tapRow(list: RecyclerView, position: Int) {
        list.row(position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Searches depth-first. It returns the view itself if it is a TextView whose text matches;
     * otherwise it returns the first match among its children in child order, or null.
     */
    private fun textView(view: View, matches: (CharSequence) -> Boolean): TextView? = if (view is TextView && matches(view.text)) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textView(group.getChildAt(it), matches) } }

    /** Taps the picker's confirm button in the dialog on top. */
    private fun confirmPicker() {
        // The picker is whatever dialog was shown last. Confirming without scrolling takes its
        // current selection, and the !! fails if no text matches.
        textView(ShadowDialog.getLatestDialog().window!!.decorView) { it == "确定" }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeTileFormRefusesEachMissingFieldInOrderThenAShareLetsOneValuationThrough() {
        val main = startApp()
        main.homeFragment!!.requireView().findViewById<View>(R.id.iv_gujia).performClick()
        val form = Robolectric.buildActivity(AppraisementCarValueActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        click(form, R.id.btn_check_value)
        assertEquals("请选择城市", toastText())
        click(form, R.id.view_city_pick_click)
        confirmPicker()
        assertEquals("北京市  北京市", text(form, R.id.tv_city_name))

        click(form, R.id.btn_check_value)
        assertEquals("请选择车型", toastText())
        click(form, R.id.view_car_type_pick_click)
        // The start is popped from both the for-result list and the plain started list. Otherwise
        // check() below would find this brand-list start and take it for a report.
        val toBrands = shadowOf(form).nextStartedActivityForResult.intent
        shadowOf(form).nextStartedActivity
        assertEquals(BrandCarListActivity::class.java.name, toBrands.component!!.className)
        val picked = BackBeanCarIds("1", "10101", "本田", "雅阁 2019款 260TURBO 精英版")
        // The brand list's result is faked with a BackBeanCarIds as JSON, and the form must then
        // show the model name.
        shadowOf(form).receiveResult(toBrands, Activity.RESULT_OK, Intent().putExtra("BACK_BEAN", GsonUtils.toJson(picked)))
        assertEquals("雅阁 2019款 260TURBO 精英版", text(form, R.id.tv_selected_car_name))

        click(form, R.id.btn_check_value)
        assertEquals("请选择上牌时间", toastText())
        click(form, R.id.view_on_license_pick_click)
        confirmPicker()
        click(form, R.id.btn_check_value)
        assertEquals("请输入行驶里程", toastText())

        form.mEtDrivingMiles.setText("35000")
        form.mSwitch4s.isChecked = true
        click(form, R.id.view_on_license_pick_click)
        // Each call clears lastClickedView, taps the check button and pops the next start,
        // returning null when nothing started.
        fun check(): Intent? {
            form.lastClickedView = null
            click(form, R.id.btn_check_value)
            return shadowOf(form).nextStartedActivity
        }
        // Neither VIP nor unlocked by a share: the share runs instead of the valuation, and a cancelled share unlocks nothing.
        assertNull(check())
        weChatAnswers(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertNull(check())

        // WeChat's answer that the share went through lets one valuation through; then the gate holds again, but not for VIPs.
        weChatAnswers(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        val toReport = check()!!
        assertNull(check())
        App.ready = true
        assertNotNull(check())
        // The 35000 km entered arrive as 3.5, in units of 10000 km. City 101 and model 10101 come
        // from the picks, and the 4S switch arrives as true.
        val sent = GsonUtils.fromJson(toReport.getStringExtra("PARAMES_BEAN"), CarValueBean::class.java)
        assertEquals(listOf("101", "10101", "3.5", true), listOf(sent.cityId, sent.carTypeId, sent.drivingMiles, sent.is4s))
        // The licence date is sent as 8 characters, the same length as the 20190612 used in the
        // report test.
        assertEquals(8, sent.licenseTime.length)
        val report = Robolectric.buildActivity(CarValueActivity::class.java, toReport).setup().get()
        waitUntil { report.mGroupHasInfo.visibility == View.VISIBLE }
        // The report's price must show whole digits followed by .00.
        assertTrue(text(report, R.id.tv_price).matches(Regex("\\d+\\.00")))
    }

    @Test
    fun colourComesFromTheAppsListAndResetClearsTheForm() {
        // A city is picked first. Then the colour picked in the dialog must be shown and kept as
        // an id, and the title bar's right text must reset both.
        val form = Robolectric.buildActivity(AppraisementCarValueActivity::class.java).setup().get()
        click(form, R.id.view_city_pick_click)
        confirmPicker()
        click(form, R.id.view_car_color_pick_click)
        val colours = form.colorDialog.findViewById<RecyclerView>(R.id.rv_car_color)
        // Row 2 of the colour list is the third colour. Once confirmed, it must show by name with
        // colour id 3.
        tapRow(colours, 2)
        form.colorDialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("银色", text(form, R.id.tv_selected_color))
        assertEquals("3", form.carColorId)

        // The reset puts the city and colour texts back to their prompts and both ids to null.
        click(form, R.id.titleBarRightText)
        assertEquals(listOf("请选择城市", "请选择颜色"), listOf(text(form, R.id.tv_city_name), text(form, R.id.tv_selected_color)))
        assertEquals(listOf(null, null), listOf(form.cityId, form.carColorId))
    }

    @Test
    fun brandSeriesAndModelPickedGoBackAsTheModelAndIntoTheHistory() {
        val brands = Robolectric.buildActivity(BrandCarListActivity::class.java).setup().get()
        // Letter sections: 奥迪 A, 宝马 B, 本田 B, 大众 D, 日产 R; the header takes position 0.
        assertEquals(listOf(true, true, false, true, true), brands.brandsAdapter.data.map { it.showSecTitle })
        // Position 3 is the third brand after the header, so this tap starts that brand's series
        // list for a result with brand id 1.
        tapRow(brands.mRVCarBrands, 3)
        val toSeries = shadowOf(brands).nextStartedActivityForResult.intent
        assertEquals("1", toSeries.getStringExtra("MODULE_ID"))

        val series = Robolectric.buildActivity(CarInfoTypeDetailActivity::class.java, toSeries).setup().get()
        // Series come from the server, so the wait idles until the adapter has data.
        waitUntil { series.adapter.data.isNotEmpty() }
        // Domestic first under the brand, imported after under "(进口)".
        assertEquals(listOf("雅阁", "思域(进口)"), series.adapter.data.map { it.name })
        assertEquals(listOf("本田", "本田(进口)"), series.adapter.data.map { it.title })
        tapRow(series.mRecyclerView, 0)
        // peek checks for the start without taking it, so it can still be popped on the next line.
        waitUntil { shadowOf(series).peekNextStartedActivityForResult() != null }
        val toModels = shadowOf(series).nextStartedActivityForResult.intent
        assertEquals("101", toModels.getStringExtra("MODULE_ID"))

        val models = Robolectric.buildActivity(CarInfoType3DetailActivity::class.java, toModels).setup().get()
        waitUntil { models.adapter.data.isNotEmpty() }
        // Position 1 is the second model. The models screen must set an OK result carrying that
        // model's id, 10102.
        tapRow(models.mRecyclerView, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(models).resultCode)
        val model = shadowOf(models).resultIntent
        assertEquals("10102", model.getStringExtra("BACK_ID"))

        // The results are handed back by hand. The series screen must finish on the model result,
        // and its own result then goes to brands. Brands must answer with brand id, model id,
        // brand name and model name together, and store that pick as the only history entry.
        shadowOf(series).receiveResult(toModels, Activity.RESULT_OK, model)
        assertTrue(series.isFinishing)
        shadowOf(brands).receiveResult(toSeries, Activity.RESULT_OK, shadowOf(series).resultIntent)
        val picked = BackBeanCarIds("1", "10102", "本田", "雅阁 2019款 230TURBO 舒适版")
        assertEquals(picked, GsonUtils.fromJson(shadowOf(brands).resultIntent.getStringExtra("BACK_BEAN"), BackBeanCarIds::class.java))
        assertEquals(listOf(picked), GeneralUtil.getCarSearchHistory(SPUtils.getCarSearchHistory()!!))
    }

    @Test
    fun seriesWithoutModelsGoesBackWithItsId() {
        val intent = Intent().putExtra("MODULE_ID", "1").putExtra("TITLE_TEXT", "本田")
        val series = Robolectric.buildActivity(CarInfoTypeDetailActivity::class.java, intent).setup().get()
        // Calls the series callback directly with an empty model list, which stands for a series
        // without models. The screen must then return the series' own id and name.
        CarInfoTypeDetailCallback(series, "雅阁", "101").onSuccess(CarInfoDetailBean(2000, emptyList(), "", ""))
        assertEquals("101", shadowOf(series).resultIntent.getStringExtra("BACK_ID"))
        assertEquals("雅阁", shadowOf(series).resultIntent.getStringExtra("BACK_NAME"))
    }

    @Test
    fun historyShowsInTheHeaderAndKeepsTheElevenNewest() {
        // Eleven older picks are stored, and the header's flow layout must show all of them in
        // stored order.
        val old = (1..11).map { BackBeanCarIds("2", "2010$it", "大众", "朗逸 $it") }
        SPUtils.putCarSearchHistory(GsonUtils.toJson(old))
        val brands = Robolectric.buildActivity(BrandCarListActivity::class.java).setup().get()
        assertEquals(11, brands.historyFlowLayout.childCount)
        assertEquals("朗逸 1", (brands.historyFlowLayout.getChildAt(0) as TextView).text.toString())

        // brandId and brandName are set by hand before the model result arrives. They supply the
        // first and third fields of the saved pick.
        brands.brandId = "5"
        brands.brandName = "宝马"
        brands.handleActivityResult(0, Activity.RESULT_OK, Intent().putExtra("BACK_ID", "50101").putExtra("BACK_NAME", "宝马3系"))
        val saved = GeneralUtil.getCarSearchHistory(SPUtils.getCarSearchHistory()!!)
        // The new pick goes to the front and the old list is cut to its first 10. That leaves 1 +
        // 10 = 11 entries, and the oldest stored pick is dropped.
        assertEquals(listOf(BackBeanCarIds("5", "50101", "宝马", "宝马3系")) + old.take(10), saved)
    }

    @Test
    fun reportShowsTheServersSellAndBuyValuesPerGrade() {
        // The form's values are passed as JSON. The report echoes the display licence date and the
        // mileage with their labels.
        val car = CarValueBean("101", "10101", "20190612", "3.5", null, true, "雅阁 2019款 260TURBO 精英版", "35000", "2019年6月12日", "北京  北京")
        val report = Robolectric.buildActivity(CarValueActivity::class.java, Intent().putExtra("PARAMES_BEAN", GsonUtils.toJson(car))).setup().get()
        waitUntil { report.mGroupHasInfo.visibility == View.VISIBLE }
        assertEquals("上牌时间：2019年6月12日", text(report, R.id.tv_sellpintime))
        assertEquals("行驶里程：35000公里", text(report, R.id.tv_cardrivingmiles))

        // The same question asked of the server directly.
        var expected: SecondHandsValue.Data? = null
        val api = RetrofitClient.getInstance(report).create(ApiService::class.java)
        // The same car as request parameters, with 35000 km given as 3.5 and the 4S flag given as
        // 1.
        val params = hashMapOf<String, Any>("city_id" to "101", "car_type" to "10101", "mileage" to "3.5", "reg_time" to "20190612", "is_4s" to 1)
        RetrofitClient.execute(api.evaluateCarValue(params), object : NetCallBack<SecondHandsValue>() {
            override fun onSuccess(data: SecondHandsValue) {
                expected = data.data
            }
        })
        waitUntil { expected != null }
        // At first the price is the first value of sellValuates[0] with .00 appended. tv_grade_b
        // switches to index 1, and fm_shouche then switches to the buy values for that same grade.
        assertEquals("${expected!!.sellValuates[0].values[0]}.00", text(report, R.id.tv_price))
        report.findViewById<View>(R.id.tv_grade_b).performClick()
        assertEquals("${expected!!.sellValuates[1].values[0]}.00", text(report, R.id.tv_price))
        report.findViewById<View>(R.id.fm_shouche).performClick()
        assertEquals("${expected!!.buyValuates[1].values[0]}.00", text(report, R.id.tv_price))
        // The value as a share of the new car's price, in percent.
        val percent = text(report, R.id.tv_price_percent).removeSuffix("%").toDouble()
        // Must be within 0.1 of 100 × value / msrp. For example, a value of 150000 against an msrp
        // of 200000 would give 75.0.
        assertEquals(100.0 * expected!!.buyValuates[1].values[0] / expected!!.msrp, percent, 0.1)
    }
}
