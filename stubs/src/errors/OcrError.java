// Stand-in for the Baidu OCR Android SDK's error as the app's ocr/ files name it: a code and a
// message.
package errors;

public class OcrError extends Exception {
    /** The request did not reach the service or got no answer. */
    public static final int NETWORK_ERROR = 283504;

    public final int errorCode;

    public OcrError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
