package app.session;

import flow.Flow;

public interface SessionFactory {
    /**
     * Called as a function object that yields the session Flow.
     */
    Flow invoke();
}
