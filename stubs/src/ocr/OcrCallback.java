// Stand-in for the Baidu OCR Android SDK's result listener as the app's ocr/ files name it.
package ocr;

import errors.OcrError;

public interface OcrCallback {
    void onResult(Object result);

    void onError(OcrError error);
}
