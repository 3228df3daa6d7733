/*
 * Holds a value that is already present: it returns the constructor argument and always reports
 * itself initialized; toString of a null value gives "null".
 */
package app.lazy;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
    private final Object value;

    public InitializedLazy(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public boolean isInitialized() {
        return true;
    }

    public String toString() {
        return String.valueOf(this.getValue());
    }
}
