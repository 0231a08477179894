/*
 * Shows the traffic-violation result screen. It sets the title and status-bar style and binds the
 * plate number from the CAR_PLATE extra into the layout's result variable. The extra is null when
 * the starter omits it, and clicks, events and data loading do nothing.
 */
package com.search.carcheckscha.act

import android.view.View
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseVMActivity
import com.search.carcheckscha.databinding.ActivityBreakRuleResuleBinding
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.vm.BreakRuleVM

class BreakRuleResultActivity : BaseVMActivity<BreakRuleVM, ActivityBreakRuleResuleBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_break_rule_resule

    override fun initViews() {
        titleBar.setTitleText("违章查询")
        setStatusBarStyle()
    }

    override fun normalClick(view: View?) {

    }

    override fun singeClick(view: View?) {

    }

    override fun handleBusEvent(event: BaseMessageEvent?) {}

    override fun initListeners() {}

    override fun initBinding(binding: ActivityBreakRuleResuleBinding) {
        val carNo = intent.getStringExtra("CAR_PLATE")
        binding.setResult(carNo)
    }

    override fun initData() {}
}
