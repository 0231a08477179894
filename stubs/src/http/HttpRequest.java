// Stand-in for the Baidu OCR Android SDK's HTTP request as the app's ocr/ files name it: a
// multipart form post of the params to the url.
package http;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequest {
    public final String url;
    public final RequestParams params;
    public Request request;

    public HttpRequest(String url, RequestParams params) {
        this.url = url;
        this.params = params;
    }

    public void build() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.stringParams.entrySet()) {
            if (entry.getValue() != null) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, File> entry : params.fileParams.entrySet()) {
            File file = entry.getValue();
            if (file != null) {
                body.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.parse("image/jpeg")));
            }
        }
        request = new Request.Builder().url(url).post(body.build()).build();
    }
}
