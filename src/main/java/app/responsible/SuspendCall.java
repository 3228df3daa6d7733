package app.responsible;

import kotlin.coroutines.Continuation;

public interface SuspendCall<T> {
    /**
     * The continuation is the only argument; the result is the continuation's T.
     */
    Object invoke(Continuation<? super T> continuation);
}
