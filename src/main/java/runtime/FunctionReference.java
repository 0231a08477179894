/*
 * Kotlin function reference with constructors for unbound references, built either from a
 * declaration container or from an owner class, and for bound references carrying a receiver.
 */
package runtime;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class FunctionReference extends kotlin.jvm.internal.FunctionReference {
    public FunctionReference(int arity, KDeclarationContainer function, String name, String signature) {
        // The container must be class-based or the cast throws. Flags become 1 unless the
        // container is a KClass.
        super(arity, CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) function).getJClass(), name, signature, !(function instanceof KClass) ? 1 : 0);
    }

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
