// Stand-in for MagicIndicator's colour blending helper (net.lucode.hackware.magicindicator).
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {
    /** Blends each ARGB channel from startValue (fraction 0) to endValue (fraction 1). */
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int start = (startValue >>> shift) & 0xff;
            int end = (endValue >>> shift) & 0xff;
            result |= (Math.round(start + (end - start) * fraction) & 0xff) << shift;
        }
        return result;
    }
}
