/*
 * Exposes App.ready, evaluated once at construction, as the read-only debug value.
 */
package com.search.carcheckscha.vm

import com.search.carcheckscha.App
import com.search.carcheckscha.base.BaseViewModel

class SettingVM : BaseViewModel() {

    val debug = App.ready

}
