/*
 * Holds one ReflectionFactory chosen at class load, plus a shared empty KClass array.
 */
package runtime;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class Reflection {
    public static final ReflectionFactory factory;
    public static final KClass[] EMPTY_ARRAY;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException e) {
        } catch (ClassNotFoundException e2) {
        } catch (InstantiationException e3) {
        } catch (IllegalAccessException e4) {
        }
        // Falls back to the basic factory when the full implementation is absent, inaccessible,
        // not instantiable or of the wrong type.
        factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
        EMPTY_ARRAY = new KClass[0];
    }
}
