package internal;

import java.util.Arrays;

/** Helpers for the runtime checks in runtime/. */
public class Intrinsics {
    /**
     * Drops the frames of classNameToDrop and everything above them from the trace, so it starts
     * at the caller of the failed check.
     */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
