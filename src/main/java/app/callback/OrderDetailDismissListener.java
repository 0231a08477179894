/*
 * Restores the order detail status bar to blue_2A6BFD when a dialog closes. This undoes the
 * blue_blacka4 that OrderDetailShowListener sets while the dialog is shown, so both should be
 * attached to the same dialog.
 */
package app.callback;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.search.carcheckscha.R;
import com.search.carcheckscha.act.OrderDetailActivity;

public final class OrderDetailDismissListener implements DialogInterface.OnDismissListener {
    public final OrderDetailActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.blue_2A6BFD));
    }

    public OrderDetailDismissListener(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
