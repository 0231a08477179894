package com.search.carcheckscha

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.search.carcheckscha.act.EnforcementResultActivity
import com.search.carcheckscha.act.LegalPersonOrCompanyActivity
import com.search.carcheckscha.net.startStubServer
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

/** Enforcement lookup, litigation tabs, violation query and the camera screen, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class EnforceTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() = server.stop()

    /** Idles the main looper until the condition holds (answers come from the server's thread), 2 s at most. */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 2_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun result(name: String, idCard: String): EnforcementResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EnforcementResultActivity::class.java)
            .putExtra("NAME_PERSON", name).putExtra("IDCARD_PERSON", idCard)
        return Robolectric.buildActivity(EnforcementResultActivity::class.java, intent).setup().get()
    }

    private fun RecyclerView.text(position: Int, id: Int): String {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun enforcementResultListsThePersonAndTheirCases() {
        val activity = result("王某某", "110101198001011234")
        idleUntil { activity.enforcementAdapter.data.isNotEmpty() }

        assertEquals(listOf(1, 2), activity.enforcementAdapter.data.map { it.itemType })
        assertEquals("车主姓名:   王某某", activity.mRvResult.text(0, R.id.tv_name))
        assertEquals("该车主共存在 1条 失信记录", activity.mRvResult.text(0, R.id.tv_item_a_pr_info))
        assertEquals("(2022)京0101执1234号", activity.mRvResult.text(1, R.id.tv_item_a_pr_enf_caseno))
        assertEquals(View.GONE, activity.emptyView.visibility)
    }

    @Test
    fun enforcementResultWithoutRecordsKeepsTheEmptyText() {
        val activity = result("李四", "110101199001011238")
        idleUntil { false }

        assertEquals(0, activity.enforcementAdapter.data.size)
        assertEquals(View.VISIBLE, activity.emptyView.visibility)
        assertEquals("暂未发现涉诉信息", activity.emptyText.text.toString())
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun litigationTabTitleOpensItsPage() {
        val activity = Robolectric.buildActivity(LegalPersonOrCompanyActivity::class.java).setup().get()
        assertEquals(2, activity.mViewPager.adapter!!.count)

        activity.mMagicIndicator.withText("查企业")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.mViewPager.currentItem)
    }
}
