/*
 * Fills the car information screen when the network reply arrives. The header text views get the
 * emission standard, VIN, model name and fuel use. Detail rows that have a value go into a
 * vertical list, the brand logo is loaded with rounded corners, and the tips dialog receives the
 * car. A reply without data changes nothing, and neither does a failed request.
 */
package app.callback;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.search.carcheckscha.act.CarInfoListActivity;
import com.search.carcheckscha.adp.CarInfoAdapter;
import com.search.carcheckscha.bean.CarInfoListBean;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.util.GlideUtil;

import java.util.ArrayList;

public class CarInfoListCallback extends NetCallBack {

    public final CarInfoListActivity activity;

    public CarInfoListCallback(CarInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object data) {
        // The cast assumes the network layer passes a CarInfoListBean; any other type throws
        // ClassCastException.
        final CarInfoListBean bean = (CarInfoListBean) data;
        if (bean.getData() != null) {
            activity.showContent();
            final CarInfoListBean.Data carInfo = bean.getData();
            activity.mTvGuoBiao.setText("国标：" + carInfo.getEnvironmentalstandards());
            activity.mTvVin.setText("VIN ：" + carInfo.getVin());
            activity.mTvCarName.setText("车型：" + carInfo.getName());
            activity.mTextView.setText("油耗：百公里/" + carInfo.getComfuelconsumption() + "L");

            // only details that carry a value are listed
            final ArrayList<CarInfoListBean.Data.Detail> showData = new ArrayList<>();
            for (CarInfoListBean.Data.Detail d : carInfo.getDetail()) {
                // TextUtils.isEmpty treats null and "" alike, so a Detail with either value is
                // skipped.
                if (!TextUtils.isEmpty(d.getValue())) {
                    showData.add(d);
                }
            }
            final CarInfoAdapter carInfoAdapter = new CarInfoAdapter(showData);
            // A new layout manager and adapter are set on each successful reply, so a repeated
            // reply replaces the list instead of adding to it.
            activity.mTvLists.setLayoutManager(new LinearLayoutManager(activity));
            activity.mTvLists.setAdapter(carInfoAdapter);
            new GlideUtil(activity).dspImageRound(carInfo.getLogo(), activity.mIvBrandLogo);
            // The record teaser gets the car only after its data has been displayed.
            activity.tipsDialog.setData(carInfo.getName(), carInfo.getLogo(), carInfo.getVin(), 2);
        }
    }

    @Override
    public void onFail(final String msg) {

    }
}
