/*
 * Counts down on the order success page, showing the whole seconds left on mBtnCountTime at each
 * tick, then opens the order list and finishes the page.
 */
package app.callback;

import android.os.CountDownTimer;

import com.search.carcheckscha.act.OrderListActivity;
import com.search.carcheckscha.act.OrderSuccessActivity;

public class OrderSuccessCountdownTimer extends CountDownTimer {
    public final OrderSuccessActivity activity;

    public OrderSuccessCountdownTimer(OrderSuccessActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.openActivity(OrderListActivity.class);
        this.activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows as 2s.
        this.activity.mBtnCountTime.setText("正在查询中 (" + Long.toString(millisUntilFinished / 1000L) + "s)");
    }
}
