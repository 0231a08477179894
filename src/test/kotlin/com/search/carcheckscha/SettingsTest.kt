package com.search.carcheckscha

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.search.carcheckscha.act.AboutActivity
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
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Settings, About, contact, My page, VIP tab and the web and test screens, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
        SPUtils.putToken("")
    }

    @After
    fun tearDown() = server.stop()

    /** Lets the server's answers reach the main thread until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aboutShowsTheInstalledVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("版本号：1.0", about.findViewById<TextView>(R.id.tv_app_version).text.toString())
    }

    @Test
    fun contactShowsQqAndPhoneFromTheServerAndOpensWeChatService() {
        SPUtils.putWeChatServiceUrl("https://work.weixin.qq.com/kfid/kf-test")
        val contact = Robolectric.buildActivity(ContectServiceActivity::class.java).setup().get()
        idleUntil { contact.tvPhone.text.startsWith("联系电话") }
        assertEquals("联系QQ：800000001", contact.tvQQ.text.toString())
        assertEquals("联系电话：400-000-0000", contact.tvPhone.text.toString())

        contact.tvQQ.performClick()
        val started = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://work.weixin.qq.com/kfid/kf-test"), started.data)
    }

    @Test
    fun testScreenStartsFromAnIntent() {
        val test = Robolectric.buildActivity(TestActivity::class.java, Intent()).setup().get()
        assertEquals(false, test.isFinishing)
    }
}
