/*
 * Serves two callers through one untyped activity field, cast separately in each method. onResult
 * treats it as an EnforcementActivity and fills ID card fields from an OCR reply. onActivityResult
 * treats it as a Camera2Activity and returns a picked image's file path. Each method must only run
 * for an instance built with the matching activity, or the cast throws ClassCastException.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.UriUtils;
import com.search.carcheckscha.act.Camera2Activity;
import com.search.carcheckscha.act.EnforcementActivity;
import com.search.carcheckscha.bean.IDCardBDBackBean;
import com.search.carcheckscha.util.LogU;
import com.search.carcheckscha.vm.EnforcementVM;

import java.io.File;

import image.ImageCompressor;

public final class OcrResultHandler implements ActivityResultCallback<Intent>, ImageCompressor.OcrResultListener {
    public final Object activity;

    public OcrResultHandler(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        EnforcementActivity enforcementActivity = (EnforcementActivity) this.activity;
        LogU.INSTANCE.d("身份证===" + result);
        if (!TextUtils.isEmpty(result) && result.startsWith("{")) {
            IDCardBDBackBean bean = GsonUtils.fromJson(result, IDCardBDBackBean.class);
            // A direction of -1 is treated as not recognised, and both fields are left unchanged.
            if (bean.getDirection() != -1) {
                EnforcementVM vm = enforcementActivity.enforcementVM;
                if (vm != null) {
                    ObservableField<String> observableField = vm.enforcementContent;
                    if (observableField != null) {
                        // The ID number goes into enforcementContent and the name into
                        // enforcementTitle.
                        observableField.set(bean.getWords_result().get公民身份号码().getWords());
                    }
                }
                vm = enforcementActivity.enforcementVM;
                if (vm != null) {
                    ObservableField<String> observableField = vm.enforcementTitle;
                    if (observableField != null) {
                        observableField.set(bean.getWords_result().get姓名().getWords());
                    }
                }
            }
        }
        // Runs on every path, including empty or non-JSON replies.
        enforcementActivity.dismissLoading();
    }

    @Override
    public void onActivityResult(Intent intent) {
        Camera2Activity camera2Activity = (Camera2Activity) this.activity;
        Uri uri = intent.getData();
        // A null data URI leaves the camera activity open without setting a result.
        if (uri != null) {
            File file = UriUtils.uri2File(uri);
            // If the URI cannot be mapped to a file, RESULT_OK is still sent, but with a null
            // path.
            String absolutePath = file == null ? null : file.getAbsolutePath();
            camera2Activity.setResult(Activity.RESULT_OK, new Intent().putExtra("VIN_IMAGE_PATH", absolutePath).putExtra("AI_TYPE", camera2Activity.pageMode));
            camera2Activity.finish();
        }
    }
}
