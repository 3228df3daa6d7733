package app.responsible;

import df0.b_2;

public interface SuspendCall {
    /**
     * The continuation is the only argument; the result is untyped Object.
     */
    Object invoke(b_2 continuation);
}
