/*
 * A four-tab bottom bar. initViews inflates the layout, keeps each tab's icon and label, and sends
 * clicks on the four tab containers to onClick. onClick ignores a click on the tab that is already
 * selected. Otherwise selectTab records the tab, tells tabChangeListener, styles the labels as
 * blue bold or grey normal, and swaps each icon's background. Tabs are numbered 1 main, 2 mine, 3
 * order and 4 setting, and setOrderNum shows or hides the order count badge. The view fields are
 * nullable but are set during init, so the !! uses rely on initViews having run.
 */
package com.search.carcheckscha.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.search.carcheckscha.R

class BottomTabView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var tabChangeListener : TabChangeListener? = null
    var tab1Text: TextView? = null
    var tab2Text: TextView? = null
    var tab3Text: TextView? = null
    var tab4Text: TextView? = null
    var tab1Icon: ImageView? = null
    var tab2Icon: ImageView? = null
    var tab3Icon: ImageView? = null
    var tab4Icon: ImageView? = null
    var orderNumText: TextView? = null

    /**
     * Starts at 1, but nothing is styled at construction, so labels and icons keep their layout
     * look until selectTab is first called.
     */
    var selectedTab = 1

    /**
     * Each case sets all four icon backgrounds, so the previous selection is always cleared; a
     * position outside 1 to 4 leaves every icon unchanged.
     */
    private fun setIvBg(position: Int) {
        when (position) {
            2 -> {
                tab1Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.home_gray)
                tab2Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.my_bule)
                tab3Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.market_gray)
                tab4Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.setting_gray)
            }
            1 -> {
                tab1Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.power_bule)
                tab2Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.my_gray)
                tab3Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.market_gray)
                tab4Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.setting_gray)
            }
            3 ->{
                tab1Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.home_gray)
                tab2Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.my_gray)
                tab3Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.malibu_bule)
                tab4Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.setting_gray)
            }
            4 -> {
                tab1Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.home_gray)
                tab2Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.my_gray)
                tab3Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.market_gray)
                tab4Icon!!.setBackgroundResource(com.search.carcheckscha.R.drawable.setting_bule)
            }
        }
    }

    /**
     * Exactly one label gets the selected style and the other three the normal style; a position
     * outside 1 to 4 changes nothing.
     */
    private fun setTabTextColor(position : Int) {
        when(position) {
            1 -> {
                setTabTextStyle(true, tab1Text)
                setTabTextStyle(false, tab2Text)
                setTabTextStyle(false, tab3Text)
                setTabTextStyle(false, tab4Text)
            }
            2 -> {
                setTabTextStyle(false, tab1Text)
                setTabTextStyle(true, tab2Text)
                setTabTextStyle(false, tab3Text)
                setTabTextStyle(false, tab4Text)
            }
            4 -> {
                setTabTextStyle(false, tab1Text)
                setTabTextStyle(false, tab2Text)
                setTabTextStyle(false, tab3Text)
                setTabTextStyle(true, tab4Text)
            }
            3 -> {
                setTabTextStyle(false, tab1Text)
                setTabTextStyle(false, tab2Text)
                setTabTextStyle(true, tab3Text)
                setTabTextStyle(false, tab4Text)
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun initViews() {
        //首页
        var rootView = LayoutInflater.from(context).inflate(R.layout.view_bottom_tab,this)

        val tabMain = rootView.findViewById<RelativeLayout>(R.id.tab_main)
        tab1Icon = rootView.findViewById(R.id.tab_main_icon)
        tab1Text = rootView.findViewById(R.id.tab_main_text)


        //我的
        val tabMine = rootView.findViewById<RelativeLayout>(R.id.tab_mine)
        tab2Icon = rootView.findViewById(R.id.tab_mine_icon)
        tab2Text = rootView.findViewById(R.id.tab_mine_text)

        // The order tab's container id is tab_order while its icon id is tab_register_icon;
        // onClick matches on tab_order and maps it to tab 3.
        val tabRegister = rootView.findViewById<RelativeLayout>(R.id.tab_order)
        tab3Icon = rootView.findViewById(R.id.tab_register_icon)
        tab3Text = rootView.findViewById(R.id.tab_order_text)
        orderNumText = rootView.findViewById(R.id.tv_tab_order_count)

        //设置
        val tabSetting = rootView.findViewById<RelativeLayout>(R.id.tab_setting)
        tab4Icon = rootView.findViewById(R.id.tab_setting_icon)
        tab4Text = rootView.findViewById(R.id.tab_setting_text)
        
        tabMain.setOnClickListener(this)
        tabRegister.setOnClickListener(this)
        tabMine.setOnClickListener(this)
        tabSetting.setOnClickListener(this)
    }

    /**
     * There is no range check and no check for an unchanged tab, so a direct call with the current
     * tab still notifies the listener. The listener is called before the labels and icons are
     * restyled.
     */
    fun selectTab(tab : Int) {
        selectedTab = tab
        tabChangeListener?.let { it.changeTab(tab)}
        setTabTextColor(tab)
        setIvBg(tab)
    }

    /**
     * 设置textview的 text是否选中状态
     */
    fun setTabTextStyle(isSelected: Boolean, tv: TextView?) {
        // tv must be non-null; a layout lacking one of the label ids throws here on the first
        // selectTab.
        if (isSelected) {
            tv!!.setTextColor(ContextCompat.getColor(context, R.color.COLOR_32A7FF))
            tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        } else {
            tv!!.setTextColor(ContextCompat.getColor(context, R.color.COLOR_B6B6B6))
            tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }
    }

    /**
     * The mine tab maps to 2 and the order tab to 3, matching the numbering that setIvBg and
     * setTabTextColor use.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.tab_main -> { if (selectedTab != 1) {selectTab(1)}}
            R.id.tab_order ->{ if (selectedTab != 3 ) {selectTab(3)}}
            R.id.tab_mine -> { if (selectedTab != 2) {selectTab(2)}}
            R.id.tab_setting -> { if (selectedTab != 4) {selectTab(4)}}
        }
    }

    /**
     * Zero or negative counts hide the badge with GONE. A positive count shows the raw number with
     * no cap, so 120 shows "120".
     */
    fun setOrderNum(orderCount : Int) {
        if (orderCount > 0){
            orderNumText!!.visibility = View.VISIBLE
            orderNumText!!.text = "$orderCount"
        } else {
            orderNumText!!.visibility = View.GONE
        }

    }

    /**
     * init comes after the field declarations, so their null initializers run first and do not
     * overwrite the views initViews assigns. Every secondary constructor delegates here.
     */
    init {
        initViews()
    }

    /**
     * changeTab receives the new tab number, 1 to 4, from selectTab.
     */
    interface TabChangeListener {
        fun changeTab(tab : Int)
    }
}
