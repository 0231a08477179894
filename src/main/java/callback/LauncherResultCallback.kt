package callback

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import com.search.carcheckscha.base.BaseActivity

/**
 * Hands a launcher result to the screen with the codes CommonActResultContract stamped on it; a
 * cancelled one arrives with RESULT_CANCELED and null.
 */
class LauncherResultCallback(private val activity: BaseActivity) : ActivityResultCallback<Intent?> {
    override fun onActivityResult(result: Intent?) {
        activity.handleActivityResult(
            result?.getIntExtra("REQUEST_CODE", -1) ?: -1,
            result?.getIntExtra("RESULT_CODE", -1) ?: Activity.RESULT_CANCELED,
            result
        )
    }
}
