package listener

import android.view.View
import android.view.animation.Animation
import com.search.carcheckscha.widget.AnmiFackBuyView

/** After the fade the ticker hides, and the next purchase shows 5 s later. */
class FadeAnimationListener(private val view: AnmiFackBuyView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.mRootView.visibility = View.INVISIBLE
        view.mHandler.sendEmptyMessageDelayed(1, 5000)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
