// Stand-in for the Baidu OCR Android SDK's HTTP client as the app's ocr/ files name it: one
// OkHttp client, and the main thread that answers go back to.
package http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public class HttpClient {
    private static HttpClient instance;

    public final OkHttpClient client = new OkHttpClient();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }
}
