/*
 * Decides what happens after a car series is picked on the type screen. If the reply lists
 * sub-items, the third-level screen opens through the activity's result launcher with the same
 * title and module id. Otherwise the pick is final and goes back to the previous screen. The title
 * and id are fixed at construction and used in both branches.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;

import com.search.carcheckscha.act.CarInfoType3DetailActivity;
import com.search.carcheckscha.act.CarInfoTypeDetailActivity;
import com.search.carcheckscha.bean.CarInfoDetailBean;
import com.search.carcheckscha.net.NetCallBack;

public class CarInfoTypeDetailCallback extends NetCallBack {

    public final CarInfoTypeDetailActivity activity;
    public final String title;
    public final String moduleId;

    public CarInfoTypeDetailCallback(CarInfoTypeDetailActivity activity, String title, String moduleId) {
        this.activity = activity;
        this.title = title;
        this.moduleId = moduleId;
    }

    @Override
    public void onSuccess(Object data) {
        final CarInfoDetailBean typeDetailBean = (CarInfoDetailBean) data;
        // A null list and an empty list are treated the same, and both end the selection here.
        if (typeDetailBean.getData() != null && typeDetailBean.getData().size() > 0) {
            // there is a further level to pick from
            final Intent intent = new Intent(activity, CarInfoType3DetailActivity.class);
            intent.putExtra("TITLE_TEXT", title);
            intent.putExtra("MODULE_ID", moduleId);
            // The result launcher is used instead of startActivity, so the activity receives
            // whatever the third-level screen returns.
            activity.resultLauncher.launch(intent);
        } else {
            // No further level exists, so the chosen series' name and id go back to the caller with
            // RESULT_OK.
            final Intent intent = new Intent();
            intent.putExtra("BACK_NAME", title);
            intent.putExtra("BACK_ID", moduleId);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.exitActivity();
        }
    }

    @Override
    public void onFail(String msg) {
    }

}
