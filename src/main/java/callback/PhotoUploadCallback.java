package callback;

import com.search.carcheckscha.frm.OrderListFragment;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.util.Tos;

/**
 * Answer of a licence upload from the order list: the list reloads so the order shows its new state.
 */
public class PhotoUploadCallback extends NetCallBack {
    public final OrderListFragment fragment;

    public PhotoUploadCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        Tos.INSTANCE.showToastShort("上传成功");
        fragment.loadOrders(1);
    }

    @Override
    public void onFail(String message) {
        Tos.INSTANCE.showToastShort(message);
    }
}
