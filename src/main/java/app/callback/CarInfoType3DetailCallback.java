/*
 * Passes the detail list from a successful reply to the static showCarTypes of the third-level
 * type screen, which does the rendering; failures are ignored.
 */
package app.callback;

import com.search.carcheckscha.act.CarInfoType3DetailActivity;
import com.search.carcheckscha.bean.CarInfoDetailBean;
import com.search.carcheckscha.net.NetCallBack;

public class CarInfoType3DetailCallback extends NetCallBack {

    public final CarInfoType3DetailActivity activity;

    public CarInfoType3DetailCallback(CarInfoType3DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final CarInfoDetailBean typeDetailBean = (CarInfoDetailBean) data;
        // No null or empty check happens here; showCarTypes receives getData() as it is.
        CarInfoType3DetailActivity.showCarTypes(activity, typeDetailBean.getData());
    }

    @Override
    public void onFail(String msg) {
    }

}
