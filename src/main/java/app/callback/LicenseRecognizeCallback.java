/*
 * Receives the OCR text for a driving license image and parses it with Gson into
 * BaiDuDrivingLicenseBean. It then uploads the image through PayResultActivity.uploadImage with
 * the plate and engine numbers it found. The VIN from the license fills activity.vinCode only when
 * that field is still empty, so a VIN that is already known wins. Loading is dismissed after the
 * upload call in both branches.
 */
package app.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.act.PayResultActivity;
import com.search.carcheckscha.bean.BaiDuDrivingLicenseBean;
import com.search.carcheckscha.util.LogU;

import image.ImageCompressor;

public class LicenseRecognizeCallback implements ImageCompressor.OcrResultListener {
    public final PayResultActivity activity;
    public final String source;

    public LicenseRecognizeCallback(final PayResultActivity activity, final String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onResult(String s) {
        LogU.INSTANCE.d("百度驾驶" + s);
        final String plateNoStr;
        final String engineNoStr;
        final String vinNoStr;
        // Only text that begins like a JSON object is parsed. Anything else, or a reply without
        // words_result (an error reply), uploads with an empty plate and an empty engine number.
        final BaiDuDrivingLicenseBean baiDu = !TextUtils.isEmpty(s) && s.startsWith("{") ? GsonUtils.fromJson(s, BaiDuDrivingLicenseBean.class) : null;
        if (baiDu != null && baiDu.getWords_result() != null) {
            // Each field getter is dereferenced in turn, so a words_result that lacks one of these
            // three entries throws before the upload.
            plateNoStr = baiDu.getWords_result().get号牌号码().getWords();
            engineNoStr = baiDu.getWords_result().get发动机号码().getWords();
            vinNoStr = baiDu.getWords_result().get车辆识别代号().getWords();
            if (TextUtils.isEmpty(activity.vinCode))
                activity.vinCode = vinNoStr;

            PayResultActivity.uploadImage(activity, source, plateNoStr, engineNoStr, activity.vinCode);

        } else {
            PayResultActivity.uploadImage(activity, source, "", "", activity.vinCode);
        }
        activity.dismissLoading();

    }
}
