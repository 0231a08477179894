/*
 * Starts a StringBuilder holding first then second, ready for more appends.
 */
package text;

public final class TextFormatUtil {
    private TextFormatUtil() {
    }

    public static StringBuilder createBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
