package com.search.carcheckscha.util

import android.transition.TransitionManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** Moves views inside a ConstraintLayout: begin (or beginWithAnim), connect, then commit. */
class ConstraintSetUtil(private val layout: ConstraintLayout) {
    private val set = ConstraintSet()

    fun begin(): ConstraintSetUtil {
        set.clone(layout)
        return this
    }

    fun beginWithAnim(): ConstraintSetUtil {
        TransitionManager.beginDelayedTransition(layout)
        return begin()
    }

    /** Puts the top of viewId under the bottom of anchorId. */
    fun Top_toBottomOf(viewId: Int, anchorId: Int): ConstraintSetUtil {
        set.connect(viewId, ConstraintSet.TOP, anchorId, ConstraintSet.BOTTOM)
        return this
    }

    fun commit() {
        set.applyTo(layout)
    }
}
