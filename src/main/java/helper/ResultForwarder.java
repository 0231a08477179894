package helper;

import app.callback.OcrResultHandler;
import errors.OcrError;
import model.IdCardResult;
import ocr.OcrCallback;

/** Hands an ID-card answer to the screen as its JSON text, or a failure as its message. */
public class ResultForwarder implements OcrCallback {
    public final OcrResultHandler handler;

    public ResultForwarder(OcrResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(Object result) {
        handler.onResult(((IdCardResult) result).jsonRes);
    }

    @Override
    public void onError(OcrError error) {
        handler.onResult(error.getMessage());
    }
}
