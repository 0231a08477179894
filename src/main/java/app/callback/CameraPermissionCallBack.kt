/*
 * Handles the result of a permission request for Camera2Activity, logging each outcome and showing
 * a long toast when any permission is denied.
 */
package app.callback

import com.blankj.utilcode.util.PermissionUtils
import com.search.carcheckscha.act.Camera2Activity
import com.search.carcheckscha.util.LogU
import com.search.carcheckscha.util.Tos

class CameraPermissionCallBack(private val activity: Camera2Activity) : PermissionUtils.FullCallback {
    override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
        LogU.d("onGranted===onDenied")
        Tos.showToastLong("未获取到相机权限，请在设置中修改")
    }
    override fun onGranted(granted: MutableList<String>) {
        LogU.d("onGranted===${granted.size}")
        // The activity is marked as permitted and the camera is initialised only when exactly
        // three permissions are granted; any other count does nothing.
        if (granted.size == 3) {
            activity.permissionGranted = true
            activity.initCamera()
        }
    }
}
