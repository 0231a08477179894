package runtime;

import core.FunctionBase;
import functions.Function0;
import functions.Lambda1;
import functions.Lambda10;
import functions.Lambda11;
import functions.Lambda12;
import functions.Lambda13;
import functions.Lambda14;
import functions.Lambda15;
import functions.Lambda16;
import functions.Lambda17;
import functions.Lambda18;
import functions.Lambda19;
import functions.Lambda2;
import functions.Lambda20;
import functions.Lambda21;
import functions.Lambda22;
import functions.Lambda3;
import functions.Lambda4;
import functions.Lambda5;
import functions.Lambda6;
import functions.Lambda7;
import functions.Lambda8;
import functions.Lambda9;
import internal.Intrinsics;

public class TypeIntrinsics {
    public static Object checkFunctionArity(Object fun, int expectedArity) {
        if (fun != null) {
            if (!(fun instanceof FunctionBase)) {
                throwClassCastException(fun, "kotlin.jvm.functions.Function" + expectedArity);
                throw null;
            }
            // Arity is taken from the implemented function interface, -1 when none matches
            int funArity = fun instanceof FunctionWithArity ? ((FunctionWithArity) fun).getArity() : fun instanceof Function0 ? 0 : fun instanceof Lambda1 ? 1 : fun instanceof Lambda2 ? 2 : fun instanceof Lambda3 ? 3 : fun instanceof Lambda4 ? 4 : fun instanceof Lambda5 ? 5 : fun instanceof Lambda6 ? 6 : fun instanceof Lambda7 ? 7 : fun instanceof Lambda8 ? 8 : fun instanceof Lambda9 ? 9 : fun instanceof Lambda10 ? 10 : fun instanceof Lambda11 ? 11 : fun instanceof Lambda12 ? 12 : fun instanceof Lambda13 ? 13 : fun instanceof Lambda14 ? 14 : fun instanceof Lambda15 ? 15 : fun instanceof Lambda16 ? 16 : fun instanceof Lambda17 ? 17 : fun instanceof Lambda18 ? 18 : fun instanceof Lambda19 ? 19 : fun instanceof Lambda20 ? 20 : fun instanceof Lambda21 ? 21 : fun instanceof Lambda22 ? 22 : -1;
            if (!(funArity != expectedArity ? false : true)) {
                throwClassCastException(fun, "kotlin.jvm.functions.Function" + expectedArity);
                throw null;
            }
        }
        return fun;
    }

    public static void throwClassCastException(Object object, String expectedType) {
        ClassCastException e = new ClassCastException(((object == null ? "null" : object.getClass().getName()) + " cannot be cast to ") + expectedType);
        Intrinsics.sanitizeStackTrace(e, TypeIntrinsics.class.getName());
        throw e;
    }
}
