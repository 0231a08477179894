package app.callback

import android.content.Intent
import android.os.Handler
import android.os.Message
import com.search.carcheckscha.MainActivity
import com.search.carcheckscha.act.SplashActivity

/** Message 1 of the splash screen: on to the main screen. */
class HandlerCallback(private val activity: SplashActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1 && !activity.isFinishing) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
        return true
    }
}
