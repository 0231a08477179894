/*
 * Starts Camera2Activity with the caller's integer as an extra and returns the activity's result
 * intent to the launcher.
 */
package com.search.carcheckscha.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.search.carcheckscha.act.Camera2Activity

class Camera2ActResultContract : ActivityResultContract<Int, Intent>() {
    override fun createIntent(context: Context, input: Int?): Intent {
        val intent = Intent(context, Camera2Activity::class.java)
        intent.putExtra("START_CANERA2_REQUEST_CODE", input)
        return intent
    }

    /**
     * Never returns null: a result that is not OK, or that has no data, becomes a new, empty
     * Intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Intent {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent
        } else {
            Intent()
        }
    }
}
