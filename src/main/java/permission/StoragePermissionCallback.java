/*
 * Answers the storage permission request for the order list: a grant calls the fragment's onRetry,
 * and a refusal shows a short toast saying recognition cannot be offered without storage
 * permission.
 */
package permission;

import com.blankj.utilcode.util.PermissionUtils;
import com.search.carcheckscha.frm.OrderListFragment;
import com.search.carcheckscha.util.Tos;

/**
 * Storage permission answer for the order list: once granted the album opens.
 */
public class StoragePermissionCallback implements PermissionUtils.SimpleCallback {
    public final OrderListFragment fragment;

    public StoragePermissionCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.onRetry();
    }

    @Override
    public void onDenied() {
        Tos.INSTANCE.showToastShort("您拒绝了存储权限，无法为您提供识别服务");
    }
}
