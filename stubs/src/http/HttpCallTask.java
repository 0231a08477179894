// Stand-in for the Baidu OCR Android SDK's answer handler as the app's ocr/ files name it: the
// sender turns the answer's JSON into a result or an error, which reach the callback on the main
// thread.
package http;

import java.io.IOException;

import errors.OcrError;
import ocr.OcrCallback;

public class HttpCallTask {
    public final HttpClient client;
    public final OcrCallback callback;
    public final Sender sender;

    public HttpCallTask(HttpClient client, OcrCallback callback, Sender sender) {
        this.client = client;
        this.callback = callback;
        this.sender = sender;
    }

    public void onResponse(String body) {
        try {
            final Object result = sender.parse(body);
            client.mainHandler.post(() -> callback.onResult(result));
        } catch (final OcrError error) {
            client.mainHandler.post(() -> callback.onError(error));
        }
    }

    public void onFailure(IOException e) {
        final OcrError error = new OcrError(OcrError.NETWORK_ERROR, String.valueOf(e.getMessage()));
        client.mainHandler.post(() -> callback.onError(error));
    }
}
