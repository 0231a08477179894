// Stand-in for the Baidu OCR Android SDK's answer handler as the app's ocr/ files name it: the
// sender turns the answer's JSON into a result or an error, which reach the callback on the main
// thread.
package http;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;

import java.io.IOException;

public class HttpCallTask {
    /** The request did not reach the service or got no answer. */
    public static final int NETWORK_ERROR = 283504;

    public final HttpClient client;
    public final OnResultListener<Object> callback;
    public final Sender sender;

    public HttpCallTask(HttpClient client, OnResultListener<Object> callback, Sender sender) {
        this.client = client;
        this.callback = callback;
        this.sender = sender;
    }

    public void onResponse(String body) {
        try {
            final Object result = sender.parse(body);
            client.mainHandler.post(() -> callback.onResult(result));
        } catch (final OCRError error) {
            client.mainHandler.post(() -> callback.onError(error));
        }
    }

    public void onFailure(IOException e) {
        final OCRError error = new OCRError(NETWORK_ERROR, String.valueOf(e.getMessage()));
        client.mainHandler.post(() -> callback.onError(error));
    }
}
