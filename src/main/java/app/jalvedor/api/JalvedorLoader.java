package app.jalvedor.api;

import continuations.Continuation2;

public interface JalvedorLoader {
    /**
     * load takes only a Continuation2 and has no request parameter.
     */
    Object load(Continuation2 continuation);
}
