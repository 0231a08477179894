package app.callback

import android.graphics.Bitmap
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.search.carcheckscha.act.WebUrlActivity

/**
 * Runs off the main thread: fetches the share icon as a small thumbnail and gives it to the web
 * page's share sheet. Without it the sheet sends the app icon.
 */
class ShareIconDownloader(private val iconUrl: String?, private val activity: WebUrlActivity) : Runnable {
    override fun run() {
        try {
            val bitmap = Glide.with(activity).asBitmap().load(iconUrl).submit(120, 120).get()
            activity.shareDialog.thumb = ConvertUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 80)
        } catch (e: Exception) {
            LogUtils.e("share icon not loaded: " + e.message)
        }
    }
}
