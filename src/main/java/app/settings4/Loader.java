package app.settings4;

import kotlin.coroutines.Continuation;

public interface Loader {
    /**
     * Returns an untyped Object that the caller must cast.
     */
    Object loadItems(Continuation continuation);
}
