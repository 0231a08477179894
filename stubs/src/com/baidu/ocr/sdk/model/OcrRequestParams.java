// Stand-in for the Baidu OCR Android SDK's request parameters (com.baidu.ocr.sdk): the image file
// and the named options of one recognize call.
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OcrRequestParams {
    private final Map<String, Object> params = new HashMap<>();
    private File imageFile;

    public void putParam(String key, Object value) {
        params.put(key, value);
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
