// Stand-in for the Baidu OCR Android SDK's recognize result (com.baidu.ocr.sdk): the service's JSON
// answer. The stand-in's OCR never yields one (see OCR).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
