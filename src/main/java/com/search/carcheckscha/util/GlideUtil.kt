/*
 * Loads images into ImageViews with Glide bound to the given context, as plain, corner-rounded or
 * animated GIF images, and paints solid colour swatches without Glide.
 */
package com.search.carcheckscha.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class GlideUtil(private val context: Context) {
    fun dspImage(url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    fun dspImageRound(url: String?, imageView: ImageView) {
        // RoundedCorners takes pixels, not dp, so 12 gives a smaller curve on denser screens.
        Glide.with(context).load(url).transform(RoundedCorners(12)).into(imageView)
    }

    fun dspImageGif(res: Int, imageView: ImageView) {
        Glide.with(context).asGif().load(res).into(imageView)
    }

    /** A round swatch of the colour "#RRGGBB". */
    fun dspRoundColorWithString(color: String, radius: Float, imageView: ImageView) {
        imageView.setImageDrawable(GradientDrawable().apply {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
            // the hex digits without their '#'.
            setColor(Color.parseColor(color))
            // The drawable fills the view's bounds, so a radius of at least half the shorter side
            // makes its ends fully round.
            cornerRadius = radius
        })
    }
}
