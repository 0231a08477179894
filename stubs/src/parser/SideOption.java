// Stand-in for the Baidu OCR Android SDK's ID-card answer parser as the app's ocr/ files name it:
// an answer with error_code is an error, any other is the result for the card side asked for.
package parser;

import com.baidu.ocr.sdk.exception.OCRError;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpCallTask;
import http.Sender;
import model.IdCardResult;

public class SideOption implements Sender {
    public final String side;

    public SideOption(String side) {
        this.side = side;
    }

    @Override
    public Object parse(String json) throws OCRError {
        try {
            JSONObject answer = new JSONObject(json);
            if (answer.has("error_code")) {
                throw new OCRError(answer.optInt("error_code"), answer.optString("error_msg"));
            }
        } catch (JSONException e) {
            throw new OCRError(HttpCallTask.NETWORK_ERROR, "bad answer: " + json);
        }
        return new IdCardResult(side, json);
    }
}
