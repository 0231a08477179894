package runtime;

import reflect.ClassBasedDeclarationContainer;
import reflect.KDeclarationContainer;

public class FunctionReference extends CallableReference {
    public FunctionReference(int arity, KDeclarationContainer function, String name, String signature) {
        super(arity, ReceiverConstants.NO_RECEIVER, ((ClassBackedContainer) function).getJClass(), name, signature, !(function instanceof ClassBasedDeclarationContainer) ? 1 : 0);
    }

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, ReceiverConstants.NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
