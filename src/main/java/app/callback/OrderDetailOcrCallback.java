/*
 * Uploads the order detail photo after OCR on a licence image, attaching whatever the OCR found. A
 * parsed reply supplies plate, engine number and VIN. The VIN only fills the activity's vinCode
 * when that is empty. The upload always uses the activity's vinCode, or "" when it is null. Any
 * reply without recognised words uploads with empty plate and engine number, and loading is
 * dismissed afterwards.
 */
package app.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.act.OrderDetailActivity;
import com.search.carcheckscha.bean.BaiDuDrivingLicenseBean;
import com.search.carcheckscha.util.LogU;

import image.ImageCompressor;

public final class OrderDetailOcrCallback implements ImageCompressor.OcrResultListener {
    public final OrderDetailActivity activity;
    public final String imagePath;

    public OrderDetailOcrCallback(OrderDetailActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final void onResult(String result) {
        LogU.INSTANCE.d("百度驾驶" + result);
        OrderDetailActivity orderDetailActivity = this.activity;
        String path = this.imagePath;
        String vin = "";
        // A JSON reply without words_result (an error reply) counts as unrecognised.
        BaiDuDrivingLicenseBean.WordsResult wordsResult = !TextUtils.isEmpty(result) && result.startsWith("{")
                ? GsonUtils.fromJson(result, BaiDuDrivingLicenseBean.class).getWords_result() : null;
        if (!TextUtils.isEmpty(result)) {
            if (wordsResult != null) {
                String plateString = wordsResult.get号牌号码().getWords();
                String engineString = wordsResult.get发动机号码().getWords();
                String vinString = wordsResult.get车辆识别代号().getWords();
                // A VIN the activity already holds wins over the OCR one. For example, if vinCode
                // is "" and the OCR reads X, both vinCode and the upload use X.
                if (TextUtils.isEmpty(orderDetailActivity.vinCode)) {
                    orderDetailActivity.vinCode = vinString;
                }
                // If vinCode is still null here, vin keeps its initial empty string.
                if (orderDetailActivity.vinCode != null) {
                    vin = orderDetailActivity.vinCode;
                }
                orderDetailActivity.uploadPhoto(path, plateString, engineString, vin);
            } else {
                // This branch and the empty-result branch below upload the same values.
                orderDetailActivity.uploadPhoto(path, "", "", orderDetailActivity.vinCode == null ? "" : orderDetailActivity.vinCode);
            }
        } else {
            orderDetailActivity.uploadPhoto(path, "", "", orderDetailActivity.vinCode == null ? "" : orderDetailActivity.vinCode);
        }
        orderDetailActivity.dismissLoading();
    }
}
