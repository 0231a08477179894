/*
 * Holds observable title and content text for a violation-record screen, plus a flag taken from
 * App.ready.
 */
package com.search.carcheckscha.vm

import androidx.databinding.ObservableField
import com.search.carcheckscha.App
import com.search.carcheckscha.base.BaseViewModel

class EnforcementVM : BaseViewModel() {


    //违章记录标题
    @JvmField
    var enforcementTitle = ObservableField<String>()
    //违章记录内容
    @JvmField
    var enforcementContent = ObservableField<String>()

    @JvmField
    var debugFlag  = App.ready

}
