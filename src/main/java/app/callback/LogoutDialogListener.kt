package app.callback

import com.search.carcheckscha.act.SettingActivity
import com.search.carcheckscha.net.RetrofitClient
import app.dialog.MessageDialog

class LogoutDialogListener(private val activity: SettingActivity) :MessageDialog.MessageListener {
    override fun onCancel() {
        // The logout request is sent from onCancel; onConfirm does nothing.
        RetrofitClient.execute(activity.apiService.logout(), LogoutCallBack(activity))
    }
    override fun onConfirm() {

    }
}
