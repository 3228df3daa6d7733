package app.injection2;

import coroutines.Continuation2;

/**
 * Loads an item by id; the last parameter is the continuation of the suspended call.
 */
public interface SuspendItemLoader {
    /**
     * Returns Object, so every caller must cast the result itself.
     */
    Object loadItem(long id, Continuation2 continuation);
}
