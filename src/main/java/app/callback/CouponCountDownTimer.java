/*
 * Counts down the coupon time limit on the confirm order screen. On each tick it writes minutes,
 * seconds and milliseconds into three text views, and it writes zeros when done.
 */
package app.callback;

import android.os.CountDownTimer;

import com.search.carcheckscha.act.ConfirmOrderActivity;

public class CouponCountDownTimer extends CountDownTimer {
    public final ConfirmOrderActivity activity;

    public CouponCountDownTimer(final ConfirmOrderActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.mTvMinuteCutdown.setText("00");
        activity.mTvSecondCutdown.setText("00");
        activity.mTvMilSecondCutdown.setText("000");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For 125500 ms left this gives 2 minutes, 5 seconds and 500 millis; the values are not
        // zero-padded, unlike the 00 and 000 written in onFinish.
        long minutes = millisUntilFinished / (1000 * 60);
        long seconds = millisUntilFinished / 1000 % 60;
        long millis = millisUntilFinished % 1000;
        activity.mTvMinuteCutdown.setText("" + minutes);
        activity.mTvSecondCutdown.setText("" + seconds);
        activity.mTvMilSecondCutdown.setText("" + millis);
    }
}
