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
        String vin = this.activity.vin;
        // Cancel starts the base info query with buy type 4. Confirm does nothing.
        RetrofitClient.execute(this.activity.apiService.queryCarBaseInfo(vin), new OrderConfirmCallback(this.activity, 4));
    }

    @Override
    public void onConfirm() {
    }
}
