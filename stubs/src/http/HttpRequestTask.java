// Stand-in for the Baidu OCR Android SDK's request runner as the app's ocr/ files name it: sends
// the built request and hands the answer's body, or the failure, to callback.
package http;

import java.io.IOException;

import okhttp3.Response;

public class HttpRequestTask implements Runnable {
    public final HttpRequest request;
    public HttpCallTask callback;

    public HttpRequestTask(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        try (Response response = HttpClient.getInstance().client.newCall(request.request).execute()) {
            callback.onResponse(response.body().string());
        } catch (IOException e) {
            callback.onFailure(e);
        }
    }
}
