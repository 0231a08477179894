/*
 * Builds the app settings list and handles signing out. initViews builds the rows: cache size read
 * from disk, the push switch state from SPUtils, and a logout row only for a signed-in user.
 * initListeners attaches the adapter to those rows, and initData sets the item click handler.
 * items must exist before initListeners, and the adapter before initData.
 */
package com.search.carcheckscha.act

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.search.carcheckscha.R
import com.search.carcheckscha.adp.SettingItemAdapter
import app.callback.SettingItemClickListener
import app.callback.SettingLogoutCallBack
import com.search.carcheckscha.base.BaseVMActivity
import com.search.carcheckscha.bean.SetBean
import com.search.carcheckscha.databinding.ActivitySettingBinding
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.SPUtils
import com.search.carcheckscha.vm.SettingVM

/**
 * APP设置界面
 */
class SettingActivity : BaseVMActivity<SettingVM, ViewDataBinding>() {
    lateinit var settingItemAdapter: SettingItemAdapter

    lateinit var items: ArrayList<SetBean>

    companion object {

        const val DEFAULT_INDEX = 0

    }

    override fun initViews() {
        titleBar.setTitleText("设置")
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        BarUtils.setStatusBarLightMode(this, true)
        setStateBarVisible(true)
        // The cache size in bytes is turned into readable text by GeneralUtil.getFileSize for the
        // first row's value.
        val cacheSize = CacheDiskStaticUtils.getCacheSize()
        val clear = SetBean(1, "清理缓存", true, GeneralUtil.getFileSize(cacheSize), false)
        val check_update = SetBean(2, "检查更新", true, "", false)
        val about = SetBean(2, "关于我们", true, "", false)
        val push = SetBean(3, "个性化推送", false, "", SPUtils.getMessagePushState())
        items = ArrayList()
        items.add(clear)
        items.add(check_update)
        items.add(about)
        items.add(push)
        // The list has four rows when signed out and five when signed in.
        if (SPUtils.getAppIsLogin()) {
            val logout = SetBean(2, "注销账号", false, "", false)
            items.add(logout)
        }

    }

    override fun initListeners() {
        (mBinding as ActivitySettingBinding).recyclerView.layoutManager = LinearLayoutManager(this)

        settingItemAdapter = SettingItemAdapter(items)
        (mBinding as ActivitySettingBinding).recyclerView.adapter = settingItemAdapter
        (mBinding as ActivitySettingBinding).button.setOnClickListener(this)

    }

    override fun initData() {
        // DEFAULT_INDEX is the value passed to the click listener together with this activity.
        settingItemAdapter.setOnItemClickListener(SettingItemClickListener(this,DEFAULT_INDEX))
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            // Only the login_out id starts a sign-out request; other clicks are ignored.
            R.id.login_out -> RetrofitClient.execute(apiService.signOut(), SettingLogoutCallBack(this))
        }
    }

    override fun initBinding(binding: ViewDataBinding) {
        val settingBinding=binding as ActivitySettingBinding
        // Setting the lifecycle owner lets LiveData used in the layout update the views.
        settingBinding.lifecycleOwner = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun handleBusEvent(messageEvent: BaseMessageEvent?) {

    }

    override fun normalClick(view: View?) {
    }


}
