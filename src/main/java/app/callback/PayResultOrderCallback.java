/*
 * When the order request succeeds, opens the order list and finishes the pay result screen, so
 * Back does not return to it; failures use the inherited NetCallBack handling.
 */
package app.callback;

import com.search.carcheckscha.act.OrderListActivity;
import com.search.carcheckscha.act.PayResultActivity;
import com.search.carcheckscha.net.NetCallBack;

public class PayResultOrderCallback extends NetCallBack {
    public final PayResultActivity activity;

    public PayResultOrderCallback(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.openActivity(OrderListActivity.class);
        activity.finish();

    }
}
