package util;

import android.util.Base64;

/** Base64 text of bytes, as the OCR request sends them. */
public class Base64Utils {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
