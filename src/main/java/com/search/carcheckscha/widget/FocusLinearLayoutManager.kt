/*
 * A vertical LinearLayoutManager whose two requestChildRectangleOnScreen overloads both return
 * false without scrolling. A focused child, or a child asking to be shown, therefore does not make
 * the RecyclerView scroll to it.
 */
package com.search.carcheckscha.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FocusLinearLayoutManager( context: Context?) : LinearLayoutManager(context) {



    override fun requestChildRectangleOnScreen(
            parent: RecyclerView,
            child: View,
            rect: Rect,
            immediate: Boolean,
            focusedChildVisible: Boolean
    ): Boolean {
        return false
    }


    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean
    ): Boolean {
        return false
    }

}
