// Stand-in for the Baidu OCR Android SDK's access token (com.baidu.ocr.sdk): the token the OCR
// service issued, which each recognition request carries.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
