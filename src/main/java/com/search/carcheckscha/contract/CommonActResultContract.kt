package com.search.carcheckscha.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CommonActResultContract : ActivityResultContract<Intent, Intent?>() {

    /**
     * Holds the code from the last createIntent call, and parseResult reports that value back; it
     * is -1 before any launch or when the input has no REQUEST_CODE extra.
     */
    var requestCode = -1


    override fun createIntent(context: Context, input: Intent): Intent {
        requestCode = input.getIntExtra("REQUEST_CODE", -1)
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        // Null means cancelled; a result that comes back, with data or without (a camera that wrote
        // its file), is stamped with the result and request codes.
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        (intent ?: Intent()).let {
            it.putExtra("RESULT_CODE", resultCode)
            it.putExtra("REQUEST_CODE", requestCode)
            return it
        }
    }
}
