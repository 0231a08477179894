// Stand-in for the Baidu OCR Android SDK's client as the app's ocr/ files name it (no registry
// serves the SDK): it holds the access token and the encrypted payload of one ID-card request. The
// token is asked of the OCR service through the SDK stand-in (com.baidu.ocr.sdk.OCR), which also
// puts request urls on the service's host (the setting ocr_base_url).
package ocr;

import android.content.Context;
import android.os.Handler;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OcrService {
    private static OcrService instance;

    private final Context context;
    public String accessToken;
    public String encryptedPayload;
    public String encryptedKey;
    /** Gets message 0 once the payload and key are encrypted. */
    public Handler weakHandler;

    private OcrService(Context context) {
        this.context = context;
    }

    public static synchronized OcrService getInstance(Context context) {
        if (instance == null) {
            instance = new OcrService(context.getApplicationContext());
        }
        return instance;
    }

    /** The recognition url on the service's host, with the access token appended. */
    public static String buildUrl(OcrService service, String url) {
        return OCR.getInstance(service.context).serviceUrl(url) + "access_token=" + service.accessToken;
    }

    /** Gets the access token, then runs callback with it; its error when none is issued. */
    public void execute(final OnResultListener<Object> callback) {
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                accessToken = result.getAccessToken();
                callback.onResult(result);
            }

            @Override
            public void onError(OCRError error) {
                callback.onError(error);
            }
        }, context);
    }

    /** The text that is encrypted and sent as the request's data: the Base64 image. */
    public String preparePayload(String imageBase64) {
        return imageBase64;
    }
}
