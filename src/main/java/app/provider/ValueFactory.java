package app.provider;

import flow.Flow;

public interface ValueFactory {
    /**
     * Called as a function object; the Flow it returns is what callers collect.
     */
    Flow invoke();
}
