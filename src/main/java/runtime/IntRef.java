/*
 * Mutable int box whose toString shows the held value.
 */
package runtime;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int element;

    public String toString() {
        return String.valueOf(this.element);
    }
}
