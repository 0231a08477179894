/*
 * Connects the logout confirmation dialog to the network: confirming sends the logout request with
 * LogoutCallBack, and cancelling does nothing.
 */
package app.callback

import com.search.carcheckscha.act.SettingActivity
import com.search.carcheckscha.net.RetrofitClient
import app.dialog.MessageDialog

class LogoutDialogListener(private val activity: SettingActivity) :MessageDialog.MessageListener {
    override fun onCancel() {
    }
    override fun onConfirm() {
        RetrofitClient.execute(activity.apiService.logout(), LogoutCallBack(activity))
    }
}
