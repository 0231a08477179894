// Stand-in for the Baidu OCR Android SDK's entry point (com.baidu.ocr.sdk), which no registry here
// serves. Recognition is a cloud service that can't be had here: the token set-up and every
// recognize call answer with an OCRError ("service not available") on the listener, posted to the
// main thread, so the app's failure path runs.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {
    private static final int SERVICE_NOT_AVAILABLE = 1;
    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        answerNotAvailable(listener);
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        answerNotAvailable(listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answerNotAvailable(listener);
    }

    public void recognizeVinCode(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answerNotAvailable(listener);
    }

    private void answerNotAvailable(final OnResultListener<?> listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new OCRError(SERVICE_NOT_AVAILABLE, "service not available"));
                }
            }
        });
    }
}
