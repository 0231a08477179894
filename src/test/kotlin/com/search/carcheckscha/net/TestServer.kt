package com.search.carcheckscha.net

import com.search.carcheckscha.R
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.io.File
import java.net.BindException
import java.net.URI

/**
 * Starts the replacement server in-process on the port of the app's base_url. Test runs of other
 * checkouts on this machine use the same port, so a busy port is waited for.
 */
fun startStubServer(): StubServer {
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
