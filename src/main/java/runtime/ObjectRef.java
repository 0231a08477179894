/*
 * Mutable box for one object; toString shows the element or "null".
 */
package runtime;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
    public T element;

    public String toString() {
        return String.valueOf(this.element);
    }
}
