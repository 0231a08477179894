package com.search.carcheckscha.act;

import app.dialog.MessageDialog;

/**
 * Routes the repeat-order dialog's buttons to the activity held by the purchase callback: 查看订单
 * (confirm) opens the orders, 继续购买 (cancel) goes on with the purchase. Both paths dismiss its
 * confirmDialog afterwards.
 */
public class RepeatOrderDialogListener implements MessageDialog.MessageListener {
    public final CarHistoryInfoActivity.PurchaseCallback outer;

    public RepeatOrderDialogListener(CarHistoryInfoActivity.PurchaseCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        outer.activity.dismissLoading();
        outer.activity.openActivity(OrderListActivity.class);
        outer.activity.confirmDialog.dismiss();
    }

    @Override
    public void onCancel() {
        CarHistoryInfoActivity.continueToPurchase(outer.activity);
        outer.activity.confirmDialog.dismiss();
    }
}
