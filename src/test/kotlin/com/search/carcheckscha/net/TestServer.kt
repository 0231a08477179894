package com.search.carcheckscha.net

import com.search.carcheckscha.App
import com.search.carcheckscha.R
import manager.ActivityStackManager
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.io.File
import java.net.BindException
import java.net.URI

/**
 * Starts the replacement server in-process on the port of the app's base_url. Test runs of other
 * checkouts on this machine use the same port, so a busy port is waited for. Unless the server restarts
 * within a test, what earlier tests in this JVM left in static state is let go first, as a new process
 * would: their screens (a new event bus, an empty activity stack), the stored settings and session, and
 * the VIP and share-unlock flags.
 */
fun startStubServer(restart: Boolean = false): StubServer {
    if (!restart) {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        ActivityStackManager.activityStack = null
        // The utility library keeps each store it opened; a new test has new, empty stores.
        (com.blankj.utilcode.util.SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        App.token = null
        App.ready = false
        App.enabled = false
    }
    val port = URI(RuntimeEnvironment.getApplication().getString(R.string.base_url)).port
    val end = System.currentTimeMillis() + 120_000
    while (true) {
        try {
            return StubServer.start(port, File("stubs/data"))
        } catch (e: BindException) {
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(200)
        }
    }
}
