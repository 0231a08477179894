/*
 * A TextureView subclass whose two-argument constructor, the one layout inflation calls, delegates
 * with a zero default style attribute.
 */
package com.search.carcheckscha.baiduai

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * describe: 百度识别
 */
class CameraPreview(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
    TextureView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
}
