/*
 * Reports an error that an RxJava chain could not deliver: it normalises the Throwable, prints its
 * stack trace and hands it to the current thread's uncaught exception handler.
 */
package app.rx.errors;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

public final class ErrorReporter {

    /**
     * A null Throwable is replaced by a NullPointerException, so a Throwable is always reported.
     */
    public static void onError(Throwable e) {
        Throwable tempEx = e;
        if (tempEx == null) {
            tempEx = new NullPointerException("onError called with a null Throwable.");
        } else {
            // known error types are passed on as they are, anything else gets wrapped
            final boolean isExpectedException =
                    e instanceof OnErrorNotImplementedException || e instanceof MissingBackpressureException
                            || e instanceof IllegalStateException || e instanceof NullPointerException
                            || e instanceof IllegalArgumentException || e instanceof CompositeException;
            if (!isExpectedException) {
                // For example, an IOException arrives here wrapped as an UndeliverableException
                // with the IOException as its cause.
                tempEx = new UndeliverableException(tempEx);
            }
        }

        tempEx.printStackTrace();
        Thread currentThread = Thread.currentThread();
        // Returns the thread's own handler if one was set, otherwise its ThreadGroup, which passes
        // the error on to the default handler.
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
                currentThread.getUncaughtExceptionHandler();

        uncaughtExceptionHandler.uncaughtException(currentThread, tempEx);
    }
}
