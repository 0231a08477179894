package app.callback;

import android.view.animation.Animation;

import com.search.carcheckscha.act.ConfirmOrderActivity;

/**
 * Listens to the pulse of the full-check label on the order page. The animation repeats by
 * itself, so no event needs handling.
 */
public class ScaleAnimListener implements Animation.AnimationListener {
    public final ConfirmOrderActivity activity;

    public ScaleAnimListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
