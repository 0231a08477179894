/*
 * Chains the ticker's animations: when the move animation ends, the same root view starts the
 * view's fadeAnimation. Start and repeat events are ignored.
 */
package listener

import android.view.animation.Animation
import com.search.carcheckscha.widget.AnmiFackBuyView

/** After the ticker moved up, it fades out. */
class MoveAnimationListener(private val view: AnmiFackBuyView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.mRootView.startAnimation(view.fadeAnimation)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
