/*
 * Follows the same flow as the plain car information callback, for the second screen variant. On a
 * reply with data it shows the content and sets the emission standard, VIN and model name. It
 * lists only the detail rows that have a value, through CarInfoAdapter2, and hands the name, logo
 * and VIN to the tips dialog. No fuel text or logo image is set here, and a reply without data or
 * a failure leaves the screen unchanged.
 */
package app.callback;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.search.carcheckscha.act.CarInfoListActivityT2;
import com.search.carcheckscha.adp.CarInfoAdapter2;
import com.search.carcheckscha.bean.CarInfoListBean;
import com.search.carcheckscha.net.NetCallBack;

import java.util.ArrayList;

public class CarInfoListT2Callback extends NetCallBack {
    public final CarInfoListActivityT2 activity;

    public CarInfoListT2Callback(CarInfoListActivityT2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final CarInfoListBean bean = (CarInfoListBean) data;
        if (bean.getData() != null) {
            activity.showContent();
            final CarInfoListBean.Data carInfo = bean.getData();
            activity.mTvGuoBiao.setText("国标：" + carInfo.getEnvironmentalstandards());
            activity.mTvVin.setText("VIN ：" + carInfo.getVin());
            activity.mTvCarName.setText("车型：" + carInfo.getName());

            // only details that carry a value are listed
            final ArrayList<CarInfoListBean.Data.Detail> showData = new ArrayList<>();
            for (CarInfoListBean.Data.Detail d : carInfo.getDetail()) {
                if (!TextUtils.isEmpty(d.getValue())) {
                    showData.add(d);
                }
            }
            // Each reply builds a fresh adapter, so the list shows only the latest reply.
            final CarInfoAdapter2 carInfoAdapter = new CarInfoAdapter2(showData);
            activity.mTvLists.setLayoutManager(new LinearLayoutManager(activity));
            activity.mTvLists.setAdapter(carInfoAdapter);
            // The record teaser gets the car only when data came back.
            activity.tipsDialog.setData(carInfo.getName(), carInfo.getLogo(), carInfo.getVin(), 2);
        }
    }

    @Override
    public void onFail(String msg) {}
}
