/*
 * Screen that inflates the act_help_detail layout through BaseActivity and leaves every other
 * BaseActivity hook empty, so it loads no data and handles no clicks or events.
 */
package com.search.carcheckscha.act

import android.view.View
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.event.BaseMessageEvent

class TestActivity: BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.act_help_detail
    }

    override fun initView() {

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
