package com.search.carcheckscha.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.search.carcheckscha.util.FilePathUtils

/**
 * Opens the system album. The result is the returned Intent (its data is the picked image's Uri),
 * or an empty Intent when nothing was picked.
 */
class PhotoActResultContract : ActivityResultContract<Int, Intent>() {
    override fun createIntent(context: Context, input: Int): Intent {
        return Intent(Intent.ACTION_PICK).setType("image/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent {
        return if (resultCode == Activity.RESULT_OK && intent != null) intent else Intent()
    }
}

/**
 * The same album pick for callers that want the picked image's file path; "" when nothing was picked.
 */
class PhotoPathResultContract : ActivityResultContract<Int, String>() {
    private var context: Context? = null

    override fun createIntent(context: Context, input: Int): Intent {
        this.context = context.applicationContext
        return PhotoActResultContract().createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        val uri = PhotoActResultContract().parseResult(resultCode, intent).data ?: return ""
        return FilePathUtils.getRealPath(context!!, uri) ?: ""
    }
}
