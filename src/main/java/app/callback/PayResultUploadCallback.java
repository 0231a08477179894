/*
 * Ends the license upload. A failure shows the server message as a toast. A success shows an
 * upload toast, records an analytics event, opens the order success screen with the server date
 * from the reply, and finishes the pay result screen.
 */
package app.callback;

import android.content.Intent;

import com.search.carcheckscha.act.OrderSuccessActivity;
import com.search.carcheckscha.act.PayResultActivity;
import com.search.carcheckscha.bean.BaseEntry;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.util.GeneralUtil;
import com.search.carcheckscha.util.Tos;

public class PayResultUploadCallback extends NetCallBack {
    public final PayResultActivity activity;

    public PayResultUploadCallback(PayResultActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFail(String msg) {
        Tos.INSTANCE.showToastShort(msg);
    }

    @Override
    public void onSuccess(Object data) {
        BaseEntry entry = (BaseEntry) data;
        Tos.INSTANCE.showToastShort("上传成功");
        Intent intent = new Intent(activity, OrderSuccessActivity.class);
        // BaseEntry carries the server date, and the success screen receives it under
        // TIME_OF_SERVER.
        intent.putExtra("TIME_OF_SERVER", entry.getDate());
        GeneralUtil.INSTANCE.onUMengClickEvent(activity, "upload_driving_license_counts");
        activity.startActivity(intent);
        activity.finish();
    }
}
