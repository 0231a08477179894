/*
 * Answers the camera permission request for the order list: a grant calls the fragment's onReload,
 * and a refusal shows a short toast saying the camera cannot be opened without the permission.
 */
package permission;

import com.blankj.utilcode.util.PermissionUtils;
import com.search.carcheckscha.frm.OrderListFragment;
import com.search.carcheckscha.util.Tos;

/**
 * Camera permission answer for the order list: once granted the camera opens.
 */
public class CameraPermissionCallback implements PermissionUtils.SimpleCallback {
    public final OrderListFragment fragment;

    public CameraPermissionCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.onReload();
    }

    @Override
    public void onDenied() {
        Tos.INSTANCE.showToastShort("您拒绝了相机权限，无法打开相机");
    }
}
