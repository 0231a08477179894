// Stand-in for the Baidu OCR Android SDK's access token (com.baidu.ocr.sdk). The stand-in's OCR
// never issues one (see OCR), so it carries nothing.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
