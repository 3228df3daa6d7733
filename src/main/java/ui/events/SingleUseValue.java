package ui.events;

/**
 * Wraps a value that can be read once; every later read gets null.
 */
public class SingleUseValue<T> {

    private final T value;
    private boolean consumed = false;

    public SingleUseValue(T value) {
        this.value = value;
    }

    /**
     * Retrieve the value, only succeeding on the 1st call (null if already consumed)
     */
    public T consume() {
        // A wrapped null value reads the same as a value that was already consumed.
        if (consumed) {
            return null;
        } else {
            consumed = true;
            return value;
        }
    }
}
