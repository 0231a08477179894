/*
 * Shows the customer-service contact screen, fetching the contact details once in initData through
 * RetrofitClient and handing the response to ContactServiceCallBack together with this activity.
 */
package com.search.carcheckscha.act

import android.view.View
import android.widget.TextView
import app.callback.ContactServiceCallBack
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.net.RetrofitClient

class ContectServiceActivity : BaseActivity() {
    /**
     * Both views are public and looked up on first access; this class itself never reads them.
     */
    val tvQQ: TextView by lazy { findViewById(R.id.tv_wechat) }
    val tvPhone: TextView by lazy { findViewById(R.id.tv_phone) }

    override fun getLayoutId(): Int = R.layout.activity_contect_service

    override fun initView() {
        titleBar.setTitleText("联系客服")
    }

    override fun initData() {
        RetrofitClient.execute(apiService.getServiceContact(), ContactServiceCallBack(this))
    }

    override fun initListener() {}

    override fun handleMessageEvent(event: BaseMessageEvent?) = Unit

    override fun normalClick(view: View?) = Unit

    override fun singeClick(view: View?) = Unit
}
