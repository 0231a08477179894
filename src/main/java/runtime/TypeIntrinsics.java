/*
 * Checks at runtime that an object is a Kotlin function of an expected arity and, if so, returns
 * it unchanged. Otherwise it throws a ClassCastException worded like the JVM's own cast failure.
 */
package runtime;

import kotlin.Function;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import internal.Intrinsics;

public class TypeIntrinsics {
    /**
     * Null passes through unchecked. A non-null value must implement Function and report exactly
     * expectedArity. For example, a Function2 lambda checked against 1 gets arity 2 and fails.
     */
    public static Object checkFunctionArity(Object fun, int expectedArity) {
        if (fun != null) {
            if (!(fun instanceof Function)) {
                throwClassCastException(fun, "kotlin.jvm.functions.Function" + expectedArity);
                // Never reached, since the helper always throws; it marks the branch as ending for
                // Java's flow checks.
                throw null;
            }
            // Arity is taken from the implemented function interface, -1 when none matches
            int funArity = fun instanceof FunctionBase ? ((FunctionBase) fun).getArity() : fun instanceof Function0 ? 0 : fun instanceof Function1 ? 1 : fun instanceof Function2 ? 2 : fun instanceof Function3 ? 3 : fun instanceof Function4 ? 4 : fun instanceof Function5 ? 5 : fun instanceof Function6 ? 6 : fun instanceof Function7 ? 7 : fun instanceof Function8 ? 8 : fun instanceof Function9 ? 9 : fun instanceof Function10 ? 10 : fun instanceof Function11 ? 11 : fun instanceof Function12 ? 12 : fun instanceof Function13 ? 13 : fun instanceof Function14 ? 14 : fun instanceof Function15 ? 15 : fun instanceof Function16 ? 16 : fun instanceof Function17 ? 17 : fun instanceof Function18 ? 18 : fun instanceof Function19 ? 19 : fun instanceof Function20 ? 20 : fun instanceof Function21 ? 21 : fun instanceof Function22 ? 22 : -1;
            // FunctionBase is tested first, so its reported arity overrides the interfaces it
            // implements. A -1 never matches a non-negative expected arity.
            if (!(funArity != expectedArity ? false : true)) {
                throwClassCastException(fun, "kotlin.jvm.functions.Function" + expectedArity);
                throw null;
            }
        }
        return fun;
    }

    public static void throwClassCastException(Object object, String expectedType) {
        // Gives messages such as "java.lang.String cannot be cast to
        // kotlin.jvm.functions.Function1", or starts with "null" for a null object.
        ClassCastException e = new ClassCastException(((object == null ? "null" : object.getClass().getName()) + " cannot be cast to ") + expectedType);
        Intrinsics.sanitizeStackTrace(e, TypeIntrinsics.class.getName());
        throw e;
    }
}
