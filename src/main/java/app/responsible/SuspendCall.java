package app.responsible;

import kotlin.coroutines.Continuation;

public interface SuspendCall {
    /**
     * The continuation is the only argument; the result is untyped Object.
     */
    Object invoke(Continuation<? super Object> continuation);
}
