// Stand-in for the Baidu OCR Android SDK's answer parser as the app's ocr/ files name it.
package http;

import com.baidu.ocr.sdk.exception.OCRError;

public interface Sender {
    /** The result the JSON answer holds, or its error. */
    Object parse(String json) throws OCRError;
}
