/*
 * Inflates the choice-dialog layout in a Robolectric application and checks that its confirm
 * TextView holds the expected label, so ids from R must resolve to this layout.
 */
package com.search.carcheckscha

import android.view.LayoutInflater
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun inflatesOwnLayoutThroughAaptR() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.dialog_choice, null)
        assertEquals("确定", view.findViewById<TextView>(R.id.tv_confirm).text.toString())
    }
}
