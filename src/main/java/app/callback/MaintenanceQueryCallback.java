/*
 * Dialog answer on the maintenance result page. On confirm it queries car base info for the
 * activity's vin, and OrderConfirmCallback then opens the order page with buy type 4.
 */
package app.callback;

import app.dialog.MessageDialog;

import com.search.carcheckscha.act.MaintenanceResultActivity;
import com.search.carcheckscha.net.RetrofitClient;

public class MaintenanceQueryCallback implements MessageDialog.MessageListener {
    public final MaintenanceResultActivity activity;

    public MaintenanceQueryCallback(MaintenanceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        String vin = this.activity.vin;
        // 全面排查 starts the base info query with buy type 4. 不用了 does nothing.
        RetrofitClient.execute(this.activity.apiService.queryCarBaseInfo(vin), new OrderConfirmCallback(this.activity, 4));
    }
}
