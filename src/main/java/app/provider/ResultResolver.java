package app.provider;

import coroutines.Continuation;

public interface ResultResolver {
    /**
     * The resolved value may come back through the continuation rather than the returned Object.
     */
    Object resolve(Continuation continuation);
}
