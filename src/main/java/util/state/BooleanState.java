package util.state;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A simple utility class to manage a boolean state.
 * Thread-safe using AtomicBoolean.
 */
public final class BooleanState {
    private final AtomicBoolean state;

    public BooleanState(boolean initialValue) {
        this.state = new AtomicBoolean(initialValue);
    }

    public boolean getState() {
        return state.get();
    }

    /**
     * A plain set with no compare step, so when writers race, the last write wins.
     */
    public void setState(boolean newState) {
        state.set(newState);
    }
}
