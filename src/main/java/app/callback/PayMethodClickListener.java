/*
 * Handles a tap on the pay method list. It checks only the tapped row, records whether WeChat pay
 * or another method was chosen, and redraws the list. The adapter passed in is ignored; the
 * activity's payMethodAdapter is used instead.
 */
package app.callback;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.search.carcheckscha.act.ConfirmOrderActivity;
import com.search.carcheckscha.bean.PayMethod;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class PayMethodClickListener implements OnItemClickListener {
    public final ConfirmOrderActivity activity;

    public PayMethodClickListener(final ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        List<PayMethod> list = activity.payMethodAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            // Every row is set, not just the tapped one, so exactly one row ends up checked.
            list.get(i).setChecked(i == position);
        }
        final String methodText = list.get(position).getMethod();
        // 1 = WeChat pay, 2 = any other method
        if (TextUtils.equals("微信支付", methodText)) {
            activity.payMethod = 1;
        } else {
            activity.payMethod = 2;
        }
        activity.payMethodAdapter.notifyDataSetChanged();
    }
}
