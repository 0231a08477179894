// Stand-in for the Baidu OCR Android SDK's request parameters as the app's ocr/ files name them:
// the text fields and the files of one form post.
package http;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public Map<String, String> stringParams = new HashMap<>();
    public Map<String, File> fileParams = new HashMap<>();

    public void setStringParams(Map<String, String> stringParams) {
        this.stringParams = stringParams;
    }

    public void setFileParams(Map<String, File> fileParams) {
        this.fileParams = fileParams;
    }
}
