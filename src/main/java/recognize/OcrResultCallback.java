package recognize;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import image.ImageCompressor;

/**
 * Hands a recognition answer to the screen's listener: the service's JSON on success, the error
 * text otherwise (which the screens treat as a failed recognition, since it is no JSON).
 */
public class OcrResultCallback implements OnResultListener<OcrResponseResult> {
    public final ImageCompressor.OcrResultListener listener;

    public OcrResultCallback(ImageCompressor.OcrResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(OcrResponseResult result) {
        listener.onResult(result.getJsonRes());
    }

    @Override
    public void onError(OCRError error) {
        listener.onResult(error.getMessage());
    }
}
