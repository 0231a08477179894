/*
 * Launches the system camera through an intent built by GeneralUtil and returns the result with
 * the photo's file path attached. createIntent keeps the path in photoPath so that parseResult,
 * later called on the same instance, can add it back. A second launch overwrites the stored path.
 */
package com.search.carcheckscha.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.search.carcheckscha.util.GeneralUtil

class SystemCameraResultContract : ActivityResultContract<Int, Intent>() {
    var photoPath: String? = null

    override fun createIntent(context: Context, input: Int): Intent {
        // With no external cache directory, an empty Intent is returned and photoPath keeps its
        // previous value.
        context.externalCacheDir?.let {
            val systemCameraIntent = GeneralUtil.goCameraIntent(context, it)
            photoPath = systemCameraIntent.getStringExtra("PHOTO_PATH")
            return systemCameraIntent
        } ?: let {
            return Intent()
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.putExtra("PHOTO_PATH", photoPath)
            intent
        } else {
            val intentResult = Intent()
            // An OK result with no data, as when the camera only wrote its file, still gets the
            // stored path. Any other code gets a blank path.
            if (resultCode == Activity.RESULT_OK) {
                intentResult.putExtra("PHOTO_PATH", photoPath)
            } else {
                intentResult.putExtra("PHOTO_PATH", "")
            }
            intentResult
        }
    }
}
