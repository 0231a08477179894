package ocr;

import android.content.Context;

/** Holds the OCR session of the screen that started one; MainActivity clears it when it closes. */
public class OcrManager {
    public static OcrManager instance;
    public Context context;
    public Session session = new Session();

    public static class Session {
        public Object listener;
    }

    private OcrManager(Context context) {
        this.context = context;
    }

    public static OcrManager getInstance(Context context) {
        if (instance == null) {
            instance = new OcrManager(context);
        }
        return instance;
    }
}
