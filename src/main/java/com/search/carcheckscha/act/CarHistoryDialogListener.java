package com.search.carcheckscha.act;

import app.dialog.MessageDialog;

/**
 * Routes the dialog's buttons to the activity held by the purchase callback. Both paths dismiss
 * its confirmDialog afterwards.
 */
public class CarHistoryDialogListener implements MessageDialog.MessageListener {
    public final CarHistoryInfoActivity.PurchaseCallback outer;

    public CarHistoryDialogListener(CarHistoryInfoActivity.PurchaseCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        CarHistoryInfoActivity.continueToPurchase(outer.activity);
        outer.activity.confirmDialog.dismiss();
    }

    @Override
    public void onCancel() {
        outer.activity.openActivity(OrderListActivity.class);
        outer.activity.confirmDialog.dismiss();
    }
}
