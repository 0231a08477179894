package app.callback

import com.blankj.utilcode.util.ActivityUtils
import com.search.carcheckscha.App
import com.search.carcheckscha.MainActivity
import com.search.carcheckscha.act.SplashActivity
import com.search.carcheckscha.util.SPUtils
import app.dialog.PrivacyDialog

class SplashAgreementListener(private val activity: SplashActivity) :PrivacyDialog.PrivacyListener{
    /**
     * Agreed: marks the first start as done and starts the SDKs before opening MainActivity.
     * privacyDialog must be non-null here, or !! throws.
     */
    override fun onConfirm() {
        SPUtils.putIsFirstStartApp(false)
        App.getInstance().initUmeng()
        App.getInstance().initThirdPartySdks()
        ActivityUtils.startActivity(MainActivity::class.java)
        activity.privacyDialog!!.dismiss()
        activity.finish()
    }
    override fun onCancel() {
        // Saves nothing, so the first-start flag stays unchanged.
        activity.finish()
    }
}
