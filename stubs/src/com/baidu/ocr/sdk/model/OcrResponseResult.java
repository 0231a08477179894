// Stand-in for the Baidu OCR Android SDK's recognize result (com.baidu.ocr.sdk): the service's JSON
// answer.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
