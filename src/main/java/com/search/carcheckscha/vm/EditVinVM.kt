/*
 * Holds the observable default hint text for an input field.
 */
package com.search.carcheckscha.vm

import androidx.databinding.ObservableField
import com.search.carcheckscha.base.BaseViewModel

class EditVinVM : BaseViewModel() {

    //输入框默认提示
    var editHint = ObservableField<String>()

}
