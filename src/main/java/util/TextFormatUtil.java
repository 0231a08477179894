/*
 * Joins text with value's string form; a null value appends "null".
 */
package util;

public final class TextFormatUtil {
    private TextFormatUtil() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
