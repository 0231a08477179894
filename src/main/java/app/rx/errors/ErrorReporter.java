package app.rx.errors;

import f3.a_2;
import f3.b_2;
import f3.c_2;
import f3.e_2;

import v3.f_2;

public final class ErrorReporter {

    /**
     * A null Throwable is replaced by the one built by f_2.b, so a Throwable is always reported.
     */
    public static void onError(Throwable e) {
        Throwable tempEx = e;
        if (tempEx == null) {
            tempEx = f_2.b("onError called with a null Throwable.");
        } else {
            // known error types are passed on as they are, anything else gets wrapped
            final boolean isExpectedException =
                    e instanceof c_2 || e instanceof b_2
                            || e instanceof IllegalStateException || e instanceof NullPointerException
                            || e instanceof IllegalArgumentException || e instanceof a_2;
            if (!isExpectedException) {
                tempEx = new e_2(tempEx);
            }
        }

        tempEx.printStackTrace();
        Thread currentThread = Thread.currentThread();
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
                currentThread.getUncaughtExceptionHandler();

        // Without an explicit handler, a live thread returns its ThreadGroup here, so this is not
        // null.
        uncaughtExceptionHandler.uncaughtException(currentThread, tempEx);
    }
}
