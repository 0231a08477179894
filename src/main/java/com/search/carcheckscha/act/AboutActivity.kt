/*
 * Shows the about screen: initView turns on the title bar, paints the status bar white with dark
 * status-bar icons, and writes the app's version name after the label into mTvAppVersion, which
 * ButterKnife binds from R.id.tv_app_version; every other hook is empty.
 */
package com.search.carcheckscha.act

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.blankj.utilcode.util.BarUtils
import com.nirvana.tools.core.AppUtils
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.event.BaseMessageEvent

class AboutActivity : BaseActivity() {
    @BindView(R.id.tv_app_version)
    lateinit var mTvAppVersion: TextView

    override fun initView() {
        setTitleBarVisible(true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        BarUtils.setStatusBarLightMode(this, true)
        mTvAppVersion.text = "版本号：" + AppUtils.getVersionName(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun normalClick(view: View) {}
    override fun singeClick(view: View) {}
    override fun initData() {}
    override fun initListener() {}
    override fun handleMessageEvent(event: BaseMessageEvent) {}
}
