package callback;

import com.search.carcheckscha.frm.OrderListFragment;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.util.Tos;

/**
 * Answer of an order cancel: the list reloads so the order shows as closed.
 */
public class OrderCancelCallback extends NetCallBack {
    public final OrderListFragment fragment;

    public OrderCancelCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        Tos.INSTANCE.showToastShort("订单已取消");
        fragment.loadOrders(1);
    }

    @Override
    public void onFail(String message) {
        Tos.INSTANCE.showToastShort(message);
    }
}
