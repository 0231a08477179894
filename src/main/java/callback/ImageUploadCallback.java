package callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.bean.BaiDuDrivingLicenseBean;
import com.search.carcheckscha.frm.OrderListFragment;

import image.ImageCompressor;

/**
 * Licence OCR answer for an upload from the order list: sends the photo with the plate, engine
 * number and VIN read from it (all empty when recognition failed).
 */
public class ImageUploadCallback implements ImageCompressor.OcrResultListener {
    public final OrderListFragment fragment;
    public final String imagePath;

    public ImageUploadCallback(OrderListFragment fragment, String imagePath) {
        this.fragment = fragment;
        this.imagePath = imagePath;
    }

    @Override
    public void onResult(String result) {
        String plate = "", engine = "", vin = "";
        if (!TextUtils.isEmpty(result) && result.startsWith("{")) {
            BaiDuDrivingLicenseBean.WordsResult words = GsonUtils.fromJson(result, BaiDuDrivingLicenseBean.class).getWords_result();
            // An error reply holds no words_result.
            if (words != null) {
                plate = words.get号牌号码().getWords();
                engine = words.get发动机号码().getWords();
                vin = words.get车辆识别代号().getWords();
            }
        }
        OrderListFragment.uploadImage(fragment, imagePath, plate, engine, vin);
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
    }
}
