// Stand-in for the Baidu OCR Android SDK's ID-card result as the app's ocr/ files name it: the
// card side and the service's JSON answer.
package model;

public class IdCardResult {
    public final String side;
    public final String jsonRes;

    public IdCardResult(String side, String jsonRes) {
        this.side = side;
        this.jsonRes = jsonRes;
    }
}
