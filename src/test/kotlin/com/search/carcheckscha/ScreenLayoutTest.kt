/*
 * Runs the app's screens and dialogs under Robolectric with native graphics on a 360×740 dp
 * screen, with a fresh stub server started before each test and stopped after it. Tests reach each
 * screen the way the app does: they pop the started intent and build the next activity from it,
 * then measure laid-out views in window coordinates. The helpers form a chain. texts collects the
 * shown, non-blank TextViews, textRect narrows each one to its drawn text, and assertTextsApart
 * first lets animations settle with frames and then checks every pair for overlap. On pages with
 * endless animations or countdowns, holdFrames is called before building the page and the
 * countdown is cancelled, so the texts stay still while they are measured.
 */
package com.search.carcheckscha

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.ShareDialog
import com.search.carcheckscha.act.CarHistoryInfoActivity
import com.search.carcheckscha.act.ConfirmOrderActivity
import com.search.carcheckscha.act.LoginActivity
import com.search.carcheckscha.net.startStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** Screens at a phone's size: every control inside the window, texts whole and apart, tiles that tell the choice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class ScreenLayoutTest {
    /**
     * Each test gets its own server: setUp starts it, and tearDown stops it even when the test
     * fails.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the view's bounds in window coordinates. getLocationInWindow writes x and y into the
     * two-int array, and width and height extend them. For example, a 100×40 view at (20, 60)
     * gives Rect(20, 60, 120, 100). The result is only meaningful after layout; before that, width
     * and height are 0 and the rect is empty.
     */
    private fun View.rect() = IntArray(2).let { getLocationInWindow(it); Rect(it[0], it[1], it[0] + width, it[1] + height) }

    /** Where the text itself is drawn, in window coordinates. */
    private fun TextView.textRect(): Rect {
        // layout stays null until the TextView has been laid out, so this is only called after
        // frames() has run the layout pass.
        val at = rect()
        // getLineLeft and getLineRight are relative to the text area, so the total padding is
        // added. The minimum over all lines gives the leftmost drawn start, so a centred short
        // line under a longer line does not narrow the rect.
        val left = at.left + totalPaddingLeft + (0 until layout.lineCount).minOf { layout.getLineLeft(it) }.toInt()
        val right = at.left + totalPaddingLeft + (0 until layout.lineCount).maxOf { layout.getLineRight(it) }.toInt()
        // The top sits below the top padding and the height is the text layout's own, so padding
        // and empty space inside the view never count as overlap.
        return Rect(left, at.top + totalPaddingTop, right, at.top + totalPaddingTop + layout.height)
    }

    /**
     * Walks the tree depth-first in child order. isShown is false when the view or any ancestor is
     * hidden, so a hidden parent drops its whole subtree, and blank texts are skipped.
     */
    private fun texts(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> if (v.text.isNotBlank()) listOf(v) else emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Advances the main looper's clock by ms and runs every message posted for that span, so views
     * are laid out and moved before they are measured.
     */
    private fun frames(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Computes WCAG relative luminance for an sRGB colour. Each channel is scaled to 0..1 and
     * linearised: small values are divided by 12.92 and the rest go through the 2.4 power curve.
     * The channels are then weighted with green heaviest. White gives 1.0 and black gives 0.0.
     * Alpha is ignored, so callers must check opacity first.
     */
    private fun luminance(colour: Int) = listOf(Color.red(colour), Color.green(colour), Color.blue(colour))
        .map { it / 255.0 }.map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
        .let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }

    /**
     * Compares each unordered pair once, because b only runs over the texts after a; five texts
     * give ten checks. The failure message names both texts and their rects, so it shows where
     * they collide.
     */
    private fun assertTextsApart(root: View) {
        frames() // the screens' moves last 300 ms
        val shown = texts(root)
        for ((i, a) in shown.withIndex()) for (b in shown.drop(i + 1))
            assertFalse("'${a.text}' ${a.textRect()} and '${b.text}' ${b.textRect()} overlap", Rect.intersects(a.textRect(), b.textRect()))
    }

    @Test
    fun loginEntriesOfTheStartedAppLieInTheWindowAndTakeTaps() {
        val main = startApp()
        myTab(main).mIvHeadImg.performClick()
        var toLogin: Intent? = null
        // nextStartedActivity pops a recorded start. The loop idles until the start made by the
        // avatar tap shows up.
        waitUntil("login screen") { toLogin = shadowOf(main).nextStartedActivity; toLogin != null }
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val window = login.window.decorView
        frames()
        for (entry in listOf(login.mViewPhoneLoginClick, login.mViewWechatLoginClick)) {
            val at = entry.rect()
            // The entry must have a non-empty rect that lies wholly inside the decor view's
            // bounds, so it is reachable on a screen this size.
            assertTrue("$at", !at.isEmpty && Rect(0, 0, window.width, window.height).contains(at))
            ShadowToast.reset()
            // Zeroed before every tap, so both entries are tapped from the same lastClickTime.
            login.lastClickTime = 0
            val now = SystemClock.uptimeMillis()
            // A DOWN then an UP at the same point and time, sent to the decor view, form a tap
            // that goes through normal hit-testing instead of calling performClick on the entry.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0))
            // Both entries must answer with the same toast while the agreements are not accepted.
            // The toast record is reset before each tap, so this toast must come from the current
            // tap.
            assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toastText())
        }
    }

    @Test
    fun queryTitleOrderPageAndItsRecordPromptFromTheStartAreReadableAndApart() {
        logIn()
        val main = startApp()
        main.homeFragment!!.mRvHomeItems.row(1).performClick()
        var next: Intent? = null
        waitUntil("query screen") { next = shadowOf(main).nextStartedActivity; next != null }
        val query = Robolectric.buildActivity(CarHistoryInfoActivity::class.java, next).setup().get()
        // The cast requires a plain colour background. Alpha must be 255 because luminance ignores
        // alpha, so a translucent bar would be judged on a colour it never shows.
        val bar = (query.titleBar.background as ColorDrawable).color
        assertEquals(255, Color.alpha(bar))
        for (id in listOf(R.id.titleBarTitle, R.id.titleBarRightText)) {
            // The lighter luminance is sorted first, so the ratio is at least 1 whichever of text
            // and bar is lighter. (L1 + 0.05) / (L2 + 0.05) is the WCAG contrast ratio, and 4.5 is
            // its minimum for normal text. For example, white on black gives 1.05 / 0.05 = 21.
            val (light, dark) = listOf(luminance(query.findViewById<TextView>(id).currentTextColor), luminance(bar)).sortedDescending()
            assertTrue((light + 0.05) / (dark + 0.05) >= 4.5)
        }

        query.vinInput.setText("LHGCV1637K8084110")
        query.submitButton2.performClick()
        waitUntil("order page") { next = shadowOf(query).nextStartedActivity; next != null }
        // Frames are paused before the order page is built, so its countdown and pulse only
        // advance as far as frames() lets time pass.
        holdFrames()
        val order = Robolectric.buildActivity(ConfirmOrderActivity::class.java, next).setup().get()
        // Each round moves the clock 20 ms so the config answer can be delivered, until
        // reportConfigs is set.
        waitUntil("order config") { frames(20); order.reportConfigs != null }
        order.countDownTimer.cancel() // its texts then hold still between frames
        assertTextsApart(order.window.decorView)
        // A one-element set equals the set of the other two tops only when the second and
        // millisecond texts both sit at the minute text's top, which means all three are on one
        // row.
        assertEquals(setOf(order.mTvMinuteCutdown.rect().top), setOf(order.mTvSecondCutdown, order.mTvMilSecondCutdown).map { it.rect().top }.toSet())
        // After the tap changes the page, the texts it now shows are checked for overlap again.
        order.mViewBgNotVipLayout.performClick()
        assertTextsApart(order.window.decorView)

        // Back brings up exitDialog. frames() lets it lay out before each of its texts is checked
        // for a single line.
        order.onBackPressed()
        frames()
        texts(order.exitDialog.window!!.decorView).forEach { assertEquals("${it.text}", 1, it.lineCount) }
    }

    @Test
    fun platePaySheetKeepsItsTextsApartAndTheCountdownOnOneLine() {
        logIn()
        val query = Robolectric.buildActivity(CarHistoryInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CarHistoryInfoActivity::class.java)
                .putExtra("TITLE_TEXT", "车牌号查出险").putExtra("CONFIRM_ORDER_BUY_TYPE", 2).putExtra("SHOW_TYPE", 2)).setup().get()
        "京A12345".forEach { query.keyboardPopup.onKey(it.code, null) }
        query.keyboardPopup.dismiss()
        query.submitButton2.performClick()
        val sheet = query.orderDialog
        // The sheet is ready only when it is shown and its confirm text ends with the price unit,
        // which means the price has been filled in.
        waitUntil("pay sheet") { sheet.isShowing && sheet.tvConfirmBuyText.text.endsWith("元") }
        // Cancelled so the countdown texts hold still while their rects are compared.
        // countDownTimer must already exist here, or the !! fails.
        sheet.countDownTimer!!.cancel()
        assertTextsApart(sheet.window!!.decorView)
        assertEquals(sheet.tvMinuteCutdown.rect().top, sheet.tvMillisecondCutdown.rect().top)
        sheet.viewBgNotVipLayout.performClick()
        assertTextsApart(sheet.window!!.decorView)
    }

    @Test
    fun vipPlansAreTilesAndOnlyTheChosenOneStandsApart() {
        logIn()
        // Frames are paused before the order page is built, as in the query test, so its running
        // animations do not carry the clock forward.
        holdFrames()
        val order = Robolectric.buildActivity(ConfirmOrderActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity::class.java).putExtra("VIN_CODE", "LHGCV1637K8084110")).setup().get()
        waitUntil("order config") { frames(20); order.reportConfigs != null }
        order.mViewHuiuanBg.performClick()
        val dialog = order.payDialog
        waitUntil("plans") { frames(20); dialog.tvOneMonthPrice.text.isNotEmpty() }
        // tiles and plans are index-aligned as year, half year and month, so zip pairs each tile
        // with its own three texts.
        val tiles = listOf(dialog.viewYearVipPriceBg, dialog.viewHalfYearVipPriceBg, dialog.viewMonthVipPriceBg)
        val plans = listOf(listOf(dialog.tvYearTitle, dialog.tvYearPrice, dialog.tvYearDayPrice),
            listOf(dialog.tvHalfYearTitle, dialog.tvSixMonthPrice, dialog.tvHalfYearDayPrice),
            listOf(dialog.tvMonthTitle, dialog.tvOneMonthPrice, dialog.tvMonthDayPrice))
        assertTextsApart(dialog.window!!.decorView)
        for ((tile, texts) in tiles.zip(plans)) texts.forEach { assertTrue(tile.rect().contains(it.textRect())) }

        // A tile's colour is read from the top-left pixel of its bitmap background. The cast fails
        // if the background is any other kind of drawable.
        fun colour(tile: View) = (tile.background as BitmapDrawable).bitmap.getPixel(0, 0)
        // Index 0 is checked with no click, so the year tile must be chosen when the dialog opens.
        // Index 2 is checked after the month tile is clicked. For chosen = 2, the others are tiles
        // 0 and 1; they must match each other and differ from tile 2.
        for (chosen in listOf(0, 2)) {
            if (chosen == 2) dialog.viewMonthVipPriceBg.performClick()
            val others = tiles.filterIndexed { i, _ -> i != chosen }.map(::colour)
            assertEquals(others[0], others[1])
            assertNotEquals(others[0], colour(tiles[chosen]))
        }
    }

    @Test
    fun shareSheetShowsItsLabelsWhole() {
        // The share dialog only needs a host activity, so a bare query screen is built. Its three
        // labels must appear in this order, each on one line.
        val share = ShareDialog(Robolectric.buildActivity(CarHistoryInfoActivity::class.java).setup().get())
        share.show()
        frames()
        val labels = texts(share.window!!.decorView)
        assertEquals(listOf("微信好友", "朋友圈", "复制链接"), labels.map { it.text.toString() })
        labels.forEach { assertEquals("${it.text}", 1, it.lineCount) }
    }
}
