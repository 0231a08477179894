/*
 * Opens ConfirmOrderActivity after a car base info query started from the maintenance result page,
 * using the buy type given at construction; MaintenanceQueryCallback passes 4. A failure only
 * shows the message.
 */
package app.callback;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.act.ConfirmOrderActivity;
import com.search.carcheckscha.act.MaintenanceResultActivity;
import com.search.carcheckscha.bean.VINForCarBaseInfoBean;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.util.Tos;

public class OrderConfirmCallback extends NetCallBack {
    public final MaintenanceResultActivity activity;
    public final int buyType;

    public OrderConfirmCallback(MaintenanceResultActivity activity, int buyType) {
        this.activity = activity;
        this.buyType = buyType;
    }

    @Override
    public void onFail(String message) {
        Tos.INSTANCE.showToastShort(message);
    }

    @Override
    public void onSuccess(Object o) {
        VINForCarBaseInfoBean response = (VINForCarBaseInfoBean) o;
        Intent intent = new Intent(this.activity, ConfirmOrderActivity.class);
        // With data, the page gets it as JSON. Without data, the page still opens with just the
        // buy type, unlike CarHistoryVinCallback, which opens nothing in that case.
        if (response.getData() != null) {
            intent.putExtra("ACT_ACT_BEAN", GsonUtils.toJson(response.getData()));
            intent.putExtra("CONFIRM_ORDER_BUY_TYPE", this.buyType);
            this.activity.startActivity(intent);
        } else {
            intent.putExtra("CONFIRM_ORDER_BUY_TYPE", this.buyType);
            this.activity.startActivity(intent);
        }
    }
}
