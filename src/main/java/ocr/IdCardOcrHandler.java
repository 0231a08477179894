/*
 * Handler that, on message 0, asks the OCR service to run; once the service reports ready, it
 * posts an ID card recognition request as a multipart form on a new thread. The form carries the
 * request's encrypted data and key, its card side, two detection switches and the image file.
 * RsaKeyExchangeTask fills data and key and then sends message 0 to the service's handler, so
 * those fields are expected to be set before this runs. Results and errors go to the listener
 * given at construction.
 */
package ocr;

import android.os.Handler;
import android.os.Message;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;

import java.io.File;
import java.util.HashMap;

import http.HttpCallTask;
import http.HttpClient;
import http.HttpRequest;
import http.HttpRequestTask;
import http.RequestParams;
import http.Sender;
import model.IdCardRequest;
import model.IdCardResult;

public class IdCardOcrHandler extends Handler {
    public final OcrService service;
    public final OnResultListener<Object> listener;
    public final Sender sender;
    public final IdCardRequest tempIdCardRequest;

    /**
     * Passed to service.execute. Its onResult starts the upload, and its onError hands the error
     * straight to the listener.
     */
    class ReadyCallback implements OnResultListener<Object> {
        ReadyCallback() {
        }

        public void onResult(Object result) {
            HttpClient instance = HttpClient.getInstance();
            String url = OcrService.buildUrl(service, "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard?");
            IdCardRequest idCardRequest = tempIdCardRequest;
            final Sender sender = IdCardOcrHandler.this.sender;
            // Forwards either the server's answer, cast to IdCardResult, or the error. Both are
            // skipped when no listener was given.
            OnResultListener<Object> callback = new OnResultListener<Object>() {
                public void onResult(Object result) {
                    if (listener != null) {
                        listener.onResult((IdCardResult) result);
                    }
                }

                public void onError(OCRError error) {
                    if (listener != null) {
                        listener.onError(error);
                    }
                }
            };
            RequestParams params = new RequestParams();
            HashMap<String, String> map = new HashMap<>();
            map.put("data", idCardRequest.data);
            map.put("key", idCardRequest.key);
            map.put("RSAAESEncry", String.valueOf(true));
            map.put("id_card_side", idCardRequest.idCardSide);
            // Booleans are sent as the strings "true" or "false", so both detection fields are
            // always present in the form.
            if (idCardRequest.detectDirection) {
                map.put("detect_direction", "true");
            } else {
                map.put("detect_direction", "false");
            }
            if (idCardRequest.detectRisk) {
                map.put("detect_risk", "true");
            } else {
                map.put("detect_risk", "false");
            }
            params.setStringParams(map);
            HashMap<String, File> fileMap = new HashMap<>();
            fileMap.put("image", idCardRequest.imageFile);
            params.setFileParams(fileMap);
            HttpRequest request = new HttpRequest(url, params);
            request.build();
            HttpRequestTask task = new HttpRequestTask(request);
            task.callback = new HttpCallTask(instance, callback, sender);
            // The upload runs on its own thread, so onResult returns at once. HttpCallTask
            // receives the client, the forwarding callback and the sender.
            new Thread(task).start();
        }

        public void onError(OCRError error) {
            listener.onError(error);
        }
    }

    public IdCardOcrHandler(OcrService ocrService, IdCardRequest idCardRequest, Sender sender, OnResultListener<Object> ocrCallback) {
        service = ocrService;
        tempIdCardRequest = idCardRequest;
        this.sender = sender;
        listener = ocrCallback;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other message code only reaches the base Handler.
        if (msg.what == 0) {
            service.execute(new ReadyCallback());
        }
    }
}
