/*
 * Fills the maintenance result page from the report list reply. On success it stores the report
 * type, show_windows and if_new_instance on the activity and sets the title. It shows the content
 * only when car info is present, and otherwise shows a data-error empty state. On failure it shows
 * the message, a server-error empty state and the submit button again.
 */
package app.callback;

import android.view.View;

import com.search.carcheckscha.act.MaintenanceResultActivity;
import com.search.carcheckscha.bean.MaintenanceListBean;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.util.Tos;

public class MaintenanceResultCallback extends NetCallBack {
    public final MaintenanceResultActivity activity;

    public MaintenanceResultCallback(MaintenanceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
        Tos.INSTANCE.showToastShort(message);
        this.activity.showEmpty("服务器去火星了，重新加载试试吧！");
        this.activity.submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(Object o) {
        MaintenanceListBean response = (MaintenanceListBean) o;
        // A reply with null data leaves the page unchanged.
        if (response.getData() != null) {
            this.activity.reportType = response.getData().getReport_type();
            this.activity.showWindows = response.getData().getShow_windows();
            this.activity.ifNewInstance = response.getData().getIf_new_instance();
            // The title is set before the car info check, so the data-error empty state also gets
            // the title for this report type.
            this.activity.setTitleByType(this.activity.reportType);
            if (response.getData().getCarinfo() != null) {
                this.activity.bindCarInfo(response.getData());
                this.activity.playPulseAnimation();
                this.activity.fillRecords(response.getData());
                this.activity.showContent();
            } else {
                this.activity.showEmpty("数据异常，请联系客服处理！");
            }
        }
    }
}
