package helper;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;

import app.callback.OcrResultHandler;
import model.IdCardResult;

/** Hands an ID-card answer to the screen as its JSON text, or a failure as its message. */
public class ResultForwarder implements OnResultListener<Object> {
    public final OcrResultHandler handler;

    public ResultForwarder(OcrResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(Object result) {
        handler.onResult(((IdCardResult) result).jsonRes);
    }

    @Override
    public void onError(OCRError error) {
        handler.onResult(error.getMessage());
    }
}
