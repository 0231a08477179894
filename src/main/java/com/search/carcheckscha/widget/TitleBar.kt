/*
 * Inflates its own layout into the FrameLayout and keeps its four child views, which the setters
 * then change directly. The back arrow finishes the screen only when the view's context is an
 * Activity; any other context makes it do nothing. Colour type 2 is applied at start, and any type
 * other than 1 gives the dark-on-white look.
 */
package com.search.carcheckscha.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.search.carcheckscha.R

/**
 * Title bar of every screen: back arrow (closes the screen), title, and an optional right text or
 * image. Colour type 1 is white text on the app's blue, type 2 dark text on white.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val backView: ImageView
    private val titleView: TextView
    private val rightText: TextView
    private val rightImage: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.widgit_title_bar, this)
        backView = findViewById(R.id.titleBarBack)
        titleView = findViewById(R.id.titleBarTitle)
        rightText = findViewById(R.id.titleBarRightText)
        rightImage = findViewById(R.id.titleBarRightImage)
        backView.setOnClickListener { (context as? Activity)?.finish() }
        // Must run after the views are found, because it tints them.
        setTitleBarColorType(2)
    }

    fun setTitleText(text: String?) {
        titleView.text = text
    }

    fun setTitleBarColorType(type: Int) {
        val textColor = if (type == 1) Color.WHITE else ContextCompat.getColor(context, R.color.color_333333)
        setBackgroundColor(if (type == 1) ContextCompat.getColor(context, R.color.colorPrimary) else Color.WHITE)
        titleView.setTextColor(textColor)
        rightText.setTextColor(textColor)
        // The colour filter tints whatever back image is set, including one from setLeftBackRes.
        backView.setColorFilter(textColor)
    }

    /** 0 hides the back arrow. */
    fun setLeftBackRes(res: Int) {
        // Once the arrow is hidden, a later non-zero res changes the image but leaves the arrow
        // hidden.
        if (res == 0) backView.visibility = View.GONE else backView.setImageResource(res)
    }

    fun setRightTitleText(text: String?) {
        rightText.text = text
        // Any call, even with null text, makes the right text visible.
        rightText.visibility = View.VISIBLE
    }

    fun setRightImageRes(res: Int) {
        rightImage.setImageResource(res)
        rightImage.visibility = View.VISIBLE
    }

    fun setRightClickListener(listener: View.OnClickListener?) {
        rightText.setOnClickListener(listener)
        // Both right views share the one listener, so either can be the clicked view it receives.
        rightImage.setOnClickListener(listener)
    }
}
