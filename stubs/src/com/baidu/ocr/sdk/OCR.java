// Stand-in for the Baidu OCR Android SDK's entry point (com.baidu.ocr.sdk), which no registry here
// serves. It asks the OCR service for an access token, posts the image to the service's
// recognition path, and hands the JSON answer, or the error the answer holds, to the listener on
// the main thread. The service's host is the app's string resource ocr_base_url (the service's
// stand-in in stubs/ on this machine).
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OCR {
    /** The service could not be reached or gave no JSON. */
    private static final int SERVICE_NOT_AVAILABLE = 1;
    private static OCR instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private interface Call<T> {
        T run() throws OCRError;
    }

    private OCR(Context context) {
        this.context = context;
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR(context.getApplicationContext());
        }
        return instance;
    }

    /** url on the service's host: its own host is replaced by the setting ocr_base_url. */
    public String serviceUrl(String url) {
        int setting = context.getResources().getIdentifier("ocr_base_url", "string", context.getPackageName());
        return context.getString(setting) + url.replaceFirst("^https?://[^/]+/", "");
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        answer(listener, this::accessToken);
    }

    public void recognizeVehicleLicense(final OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(listener, () -> recognize("rest/2.0/ocr/v1/vehicle_license", params));
    }

    public void recognizeVinCode(final OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(listener, () -> recognize("rest/2.0/ocr/v1/vin_code", params));
    }

    private AccessToken accessToken() throws OCRError {
        RequestBody form = new FormBody.Builder().add("grant_type", "client_credentials").build();
        return new AccessToken(parse(post("oauth/2.0/token", form)).optString("access_token"));
    }

    private OcrResponseResult recognize(String path, OcrRequestParams params) throws OCRError {
        String json = post(path + "?access_token=" + accessToken().getAccessToken(), params.body());
        parse(json);
        return new OcrResponseResult(json);
    }

    /** Runs call off the main thread and hands its result or error to listener on the main thread. */
    private <T> void answer(final OnResultListener<T> listener, final Call<T> call) {
        new Thread(() -> {
            try {
                final T result = call.run();
                mainHandler.post(() -> listener.onResult(result));
            } catch (final OCRError error) {
                mainHandler.post(() -> listener.onError(error));
            }
        }).start();
    }

    private String post(String path, RequestBody body) throws OCRError {
        Request request = new Request.Builder().url(serviceUrl(path)).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new OCRError(SERVICE_NOT_AVAILABLE, "service not available: " + e.getMessage());
        }
    }

    /** The answer's JSON, or the error it holds. */
    private static JSONObject parse(String json) throws OCRError {
        try {
            JSONObject answer = new JSONObject(json);
            if (answer.has("error_code")) {
                throw new OCRError(answer.optInt("error_code"), answer.optString("error_msg"));
            }
            return answer;
        } catch (JSONException e) {
            throw new OCRError(SERVICE_NOT_AVAILABLE, "service not available: " + json);
        }
    }
}
