/*
 * Walks the real launch path under Robolectric with native graphics on a 360×740 dp screen. The
 * first-start privacy dialog is agreed, the MainActivity start it records is popped, and
 * MainActivity is built from that intent. Each tab is then tapped in turn, and its fragment must
 * be visible. A fresh stub server serves the test, which ends by printing every visible text and
 * drawing the decor view to a PNG.
 */
package com.search.carcheckscha

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.search.carcheckscha.act.SplashActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.search.carcheckscha.net.startStubServer
import stubserver.StubServer
import java.io.File

/**
 * The app's start as Android does it: App, then the launcher's SplashActivity, on to MainActivity.
 * Run alone (README) it prints the main screen's texts and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class StartAppTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = startStubServer()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun firstStartAgreesAndShowsHomeThenEachTab() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // On a first start, privacyDialog is non-null and shown. Agreeing must clear the
        // first-start flag and start MainActivity.
        val dialog = splash.privacyDialog!!
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(!SPUtils.getIsFirstStartApp())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The home list is ready once its adapter holds 4 items. The chain yields 0 while the
        // fragment, its view or the adapter is still missing.
        idleUntil { (main.homeFragment?.view?.findViewById<RecyclerView>(R.id.rv_home_items)?.adapter?.itemCount ?: 0) == 4 }
        // Each tab id is paired with a lambda rather than the fragment itself, so the fragment
        // property is read only after its tab has been tapped.
        val tabs = listOf(R.id.tab_mine to { main.vipFragment }, R.id.tab_order to { main.orderFragment },
            R.id.tab_setting to { main.myFragment }, R.id.tab_main to { main.homeFragment })
        for ((tab, fragment) in tabs) {
            main.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(fragment()!!.isVisible)
        }
        // done never holds, so this always idles for the full 3 s and lets late server answers
        // reach the screen before it is printed.
        idleUntil { false }
        printAndSave(main.window.decorView)
    }

    /** Lets the server's answers reach the main looper, for at most 3 s. */
    private fun idleUntil(done: () -> Boolean) {
        // Uses a wall-clock limit. On timeout it returns without failing, unlike waitUntil.
        val end = System.currentTimeMillis() + 3000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun printAndSave(root: View) {
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        texts(root).forEach { println("SCREEN: $it") }
        // root must be laid out with a non-zero size, because createBitmap rejects a zero width or
        // height. The PNG path is relative to the working directory, and its target folder must
        // already exist.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
