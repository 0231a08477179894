package com.search.carcheckscha.vm

import androidx.databinding.ObservableField
import com.search.carcheckscha.App
import com.search.carcheckscha.base.BaseViewModel

class EnforcementVM : BaseViewModel() {


    //违章记录标题
    var enforcementTitle = ObservableField<String>()
    //违章记录内容
    var enforcementContent = ObservableField<String>()

    /**
     * Taken from App.ready when the view model is created.
     */
    var debugFlag  = App.ready

}
