/*
 * Hands the detail list from a successful reply to the type screen's static showCarTypes for
 * display; a failed request does nothing. Unlike CarInfoTypeDetailCallback, it never navigates.
 */
package app.callback;

import com.search.carcheckscha.act.CarInfoTypeDetailActivity;
import com.search.carcheckscha.bean.CarInfoDetailBean;
import com.search.carcheckscha.net.NetCallBack;

public class CarInfoTypeDetailDataCallback extends NetCallBack {

    public final CarInfoTypeDetailActivity activity;

    public CarInfoTypeDetailDataCallback(CarInfoTypeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final CarInfoDetailBean typeDetailBean = (CarInfoDetailBean) data;
        CarInfoTypeDetailActivity.showCarTypes(activity, typeDetailBean.getData());
    }

    @Override
    public void onFail(String msg) {
    }

}
