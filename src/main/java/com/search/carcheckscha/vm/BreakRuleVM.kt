/*
 * Holds observable title, content and tip text for a traffic-violation rule screen, plus a flag
 * taken from App.ready.
 */
package com.search.carcheckscha.vm

import androidx.databinding.ObservableField
import com.search.carcheckscha.App
import com.search.carcheckscha.base.BaseViewModel

class BreakRuleVM : BaseViewModel() {

    //违章规则标题
    @JvmField
    var ruleTitle = ObservableField<String>()
    //违章规则内容
    @JvmField
    var ruleContent = ObservableField<String>()
    //提示
    @JvmField
    var ruleTip = ObservableField<String>()

    @JvmField
    var debugFlag  = App.ready

}
