package app.callback;

import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.act.ConfirmOrderActivity;
import com.search.carcheckscha.bean.LaunchPaySdkBean;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.util.Tos;

/**
 * Answers createOrder on the order page: keeps the order number and hands the payment data to
 * PayUtils with the chosen pay method, as app.dialog.PayOrderCallback does for the pay sheet.
 */
public class PayOrderCallback extends NetCallBack {
    public final ConfirmOrderActivity activity;

    public PayOrderCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        LaunchPaySdkBean bean = (LaunchPaySdkBean) data;
        if (bean.getData() != null) {
            activity.orderId = bean.getData().getOrder_no();
            activity.payUtils.payMoney(GsonUtils.toJson(bean.getData()), 1f, activity.payMethod, "提交订单");
        }
    }

    @Override
    public void onFail(String message) {
        Tos.INSTANCE.showToastShort(message);
    }
}
