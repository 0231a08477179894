/*
 * Tints the order detail status bar blue_blacka4 while a dialog is shown.
 * OrderDetailDismissListener restores blue_2A6BFD when the dialog is dismissed.
 */
package app.callback;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.search.carcheckscha.R;
import com.search.carcheckscha.act.OrderDetailActivity;

public final class OrderDetailShowListener implements DialogInterface.OnShowListener {
    public final OrderDetailActivity activity;

    public OrderDetailShowListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.blue_blacka4));
    }
}
