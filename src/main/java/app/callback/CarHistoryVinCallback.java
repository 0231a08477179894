/*
 * Handles the reply to a VIN base info request made from the car history page. A success with data
 * opens ConfirmOrderActivity with the data as JSON and the buy type taken from the history page's
 * own intent. Failure codes 5001 and 7004 also open that page, and 7004 adds the queried VIN.
 * Other failure codes only show the server message, and the String form of onFail does nothing.
 */
package app.callback;

import android.content.Intent;
import android.os.SystemClock;

import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.act.CarHistoryInfoActivity;
import com.search.carcheckscha.act.ConfirmOrderActivity;
import com.search.carcheckscha.bean.VINForCarBaseInfoBean;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.util.LogU;
import com.search.carcheckscha.util.Tos;

public class CarHistoryVinCallback extends NetCallBack {
    public final CarHistoryInfoActivity activity;
    public final String vinCode;

    public CarHistoryVinCallback(CarHistoryInfoActivity activity, String vinCode) {
        this.activity = activity;
        this.vinCode = vinCode;
    }

    @Override
    public void onFail(Object o) {
        VINForCarBaseInfoBean response = (VINForCarBaseInfoBean) o;
        LogU logU = LogU.INSTANCE;
        // currentThreadTimeMillis is the calling thread's CPU time, not wall clock time, so the
        // two log lines measure CPU time spent around startActivity.
        logU.d("启动时间" + SystemClock.currentThreadTimeMillis());
        int code = response.getCode();
        // 5001 and 7004 still lead to the order page
        if (code != 5001 && code != 7004) {
            Tos.INSTANCE.showToastShort(response.getMessage());
        } else {
            Intent intent = new Intent(this.activity, ConfirmOrderActivity.class);
            // Forwards the buy type the history page was started with, or 1 when its intent has no
            // such extra.
            intent.putExtra("CONFIRM_ORDER_BUY_TYPE", this.activity.getIntent().getIntExtra("CONFIRM_ORDER_BUY_TYPE", 1));
            if (response.getCode() == 7004) {
                intent.putExtra("VIN_CODE", this.vinCode);
            }
            this.activity.startActivity(intent);
            logU.d("启动时间" + SystemClock.currentThreadTimeMillis());
        }
    }

    @Override
    public void onFail(String s) {
    }

    @Override
    public void onSuccess(Object o) {
        VINForCarBaseInfoBean response = (VINForCarBaseInfoBean) o;
        Intent intent = new Intent(this.activity, ConfirmOrderActivity.class);
        // A success reply with null data opens nothing and shows no message.
        if (response.getData() != null) {
            intent.putExtra("ACT_ACT_BEAN", GsonUtils.toJson(response.getData()));
            intent.putExtra("CONFIRM_ORDER_BUY_TYPE", this.activity.getIntent().getIntExtra("CONFIRM_ORDER_BUY_TYPE", 1));
            this.activity.startActivity(intent);
        }
    }
}
