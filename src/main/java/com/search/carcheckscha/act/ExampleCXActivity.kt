/*
 * Shows two sample report pages in a ViewPager2, a WebFragment and a CXSelfDetailFragment, with
 * two text labels above them acting as tabs. Swiping is turned off, so the pager only changes when
 * singeClick sets the current item after a label is tapped. A page-change callback then restyles
 * both labels and shows the marker view under the selected one. The callback is created and
 * registered in initListener and unregistered in onDestroy, so initListener must have run before
 * onDestroy or the non-null assertion there throws.
 */
package com.search.carcheckscha.act

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.ext.initAdapter
import com.search.carcheckscha.frm.CXSelfDetailFragment
import com.search.carcheckscha.frm.WebFragment

class ExampleCXActivity : BaseActivity() {

    private val viewLeft by lazy { findViewById<View>(R.id.viewLeft) }
    private val tvSample1 by lazy { findViewById<TextView>(R.id.tvSample1) }
    private val viewRight by lazy { findViewById<View>(R.id.viewRight) }
    private val tvSample2 by lazy { findViewById<TextView>(R.id.tvSample2) }
    private val viewPager by lazy { findViewById<ViewPager2>(R.id.viewPager) }

    /**
     * Page order matters: index 0 is the WebFragment and index 1 the CXSelfDetailFragment, and
     * singeClick and onPageSelected rely on these indexes.
     */
    private val fragments = mutableListOf<Fragment>()
    
    /**
     * Kept in a field so that the same instance registered in initListener can be unregistered in
     * onDestroy.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null



    override fun initView() {


            titleBar.setTitleText(
                "出险样例报告"
            )
    }

    override fun initData() {
    }

    override fun normalClick(v: View?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_example_cx
    }

    override fun initListener() {
        // Both labels use this activity as their click listener, and singeClick maps their ids to
        // page indexes.
        arrayOf(
            tvSample1,
            tvSample2,
        ).onEach {
            it.setOnClickListener(this)
        }

        viewPager.apply {
            fragments.add(WebFragment())
            fragments.add(CXSelfDetailFragment())
            initAdapter(this@ExampleCXActivity, fragments)
            // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
            // recreate either fragment.
            offscreenPageLimit = 2
            // With swiping disabled, tapping a label is the only way to change pages.
            isUserInputEnabled = false
        }

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Shifts the 0-based position to 1-based, so position 0 hits case 1 and styles the
                // left label as selected; any other position, such as 1, selects the right label.
                when(position + 1) {
                    1 -> {
                        viewLeft.visibility = View.VISIBLE
                        tvSample1.setTextColor(getColor(R.color.color_262626))
                        tvSample1.textSize = 18f
                        tvSample1.typeface = Typeface.DEFAULT_BOLD

                        viewRight.visibility = View.GONE
                        tvSample2.setTextColor(getColor(R.color.color_999999))
                        tvSample2.textSize = 16f
                        tvSample2.typeface = Typeface.DEFAULT
                    }
                    else -> {
                        viewLeft.visibility = View.GONE
                        tvSample1.setTextColor(getColor(R.color.color_999999))
                        tvSample1.textSize = 16f
                        tvSample1.typeface = Typeface.DEFAULT

                        viewRight.visibility = View.VISIBLE
                        tvSample2.setTextColor(getColor(R.color.color_262626))
                        tvSample2.textSize = 18f
                        tvSample2.typeface = Typeface.DEFAULT_BOLD
                    }
                }

            }
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Assumes initListener has already assigned the callback; if it is still null this
        // assertion throws.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback!!)
    }

    override fun singeClick(v: View?) {
        when(v?.id){
            R.id.tvSample1 -> viewPager.currentItem = 0
            R.id.tvSample2 -> {
                viewPager.currentItem = 1

            }
        }
    }



    override fun handleMessageEvent(event: BaseMessageEvent) {
    }
}
