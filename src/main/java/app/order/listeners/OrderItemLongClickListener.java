/*
 * Handles long presses on order list rows and their child views for quick adapters. The
 * constructor stores the holder, its adapter and a mode. onLongClick picks a branch by mode and
 * maps the holder's adapter position to a data index. In the default branch it copies the pressed
 * row's order number or VIN to the clipboard and shows a short toast.
 */
package app.order.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.search.carcheckscha.R;
import com.search.carcheckscha.bean.OrderListItemBean;
import com.search.carcheckscha.util.Tos;

public final class OrderItemLongClickListener implements View.OnLongClickListener {

    /**
     * Selects the branch in onLongClick: 0 takes the multi-provider path, and any other value
     * takes the child-view copy path.
     */
    public final int mode;
    public final BaseViewHolder holder;
    /**
     * Held as Object and cast per mode, so a mode 0 listener must be given a
     * BaseProviderMultiAdapter or the cast throws ClassCastException.
     */
    public final Object adapter;

    public OrderItemLongClickListener(BaseViewHolder baseViewHolder, BaseQuickAdapter baseQuickAdapter, int mode) {
        this.mode = mode;
        this.holder = baseViewHolder;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        int mode = this.mode;
        boolean handled = false;
        switch (mode) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = this.holder;
                BaseProviderMultiAdapter baseProviderMultiAdapter = (BaseProviderMultiAdapter) this.adapter;
                int position = viewHolder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Same header offset as in the default branch; the looked-up item is not used,
                    // and this branch always returns false.
                    position -= baseProviderMultiAdapter.hasHeaderLayout() ? 1 : 0;
                    baseProviderMultiAdapter.getData().get(position);
                }
                return false;
            }
            default: {
                RecyclerView.ViewHolder viewHolder = this.holder;
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) this.adapter;
                int position = viewHolder.getBindingAdapterPosition();
                // Nothing is read while the holder is not bound to a position.
                if (position != RecyclerView.NO_POSITION) {
                    // When a header is shown, the adapter position is one ahead of the data index. For
                    // example, position 3 maps to item 2.
                    position -= baseQuickAdapter.hasHeaderLayout() ? 1 : 0;
                    // Copying happens only when the adapter has an item-child long-click listener
                    // registered; otherwise the press is left unhandled.
                    Object itemChildLongClickListener = baseQuickAdapter.getOnItemChildLongClickListener();
                    if (itemChildLongClickListener != null) {
                        OrderListItemBean.Data.OrderItem orderItem =
                                (OrderListItemBean.Data.OrderItem) baseQuickAdapter.getData().get(position);
                        int id = view.getId();
                        // tv_order_id copies the order number and tv_car_vin_code copies the VIN;
                        // any other id copies nothing but still shows the toast.
                        if (id != R.id.tv_order_id) {
                            if (id == R.id.tv_car_vin_code) {
                                ClipboardUtils.copyText(orderItem.getVin());
                            }
                        } else {
                            ClipboardUtils.copyText(orderItem.getOrder_no());
                        }
                        Tos.INSTANCE.showToastShort("复制成功");
                        handled = true;
                    }
                }
                // True tells the view system the long press was consumed, so no further long-click
                // handling runs.
                return handled;
            }
        }
    }
}
