/*
 * Hosts the activity_dialog_edit_vin layout with the title bar hidden. Every other hook,
 * initBinding included, is empty, so this class sets no view model on the binding and reacts to no
 * clicks or events.
 */
package com.search.carcheckscha.act

import android.view.View
import androidx.databinding.ViewDataBinding
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseVMActivity
import com.search.carcheckscha.databinding.ActivityDialogEditVinBinding
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.vm.EditVinVM

class EditVinDialogActivity : BaseVMActivity<EditVinVM, ActivityDialogEditVinBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_dialog_edit_vin

    override fun initData() {

    }

    override fun handleBusEvent(event: BaseMessageEvent?) {}

    override fun initViews() {
        titleBar.visibility = View.GONE
    }

    override fun normalClick(view: View?) {
    }

    override fun singeClick(view: View?) {
    }

    override fun initListeners() {
    }

    override fun initBinding(binding: ActivityDialogEditVinBinding) {
    }
}
