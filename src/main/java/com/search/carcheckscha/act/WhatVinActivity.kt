/*
 * Static screen that shows the activity_whatvin layout under a fixed title, with BaseActivity's
 * alternate title bar style applied in initView. It loads no data and handles no clicks or events.
 */
package com.search.carcheckscha.act

import android.view.View
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.event.BaseMessageEvent

class WhatVinActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_whatvin

    override fun initView() {
        titleBar.setTitleText("什么是VIN")
        applyTitleBarStyle()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun handleMessageEvent(messageEvent: BaseMessageEvent) {
    }

    override fun normalClick(v: View) {
    }

    override fun singeClick(v: View) {
    }

}
