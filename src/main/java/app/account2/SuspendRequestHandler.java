package app.account2;

import provider.SwitchingProvider;
import df0.b_2;

public interface SuspendRequestHandler {
    /**
     * Returns Object rather than a typed result; callers check its type at run time.
     */
    Object sendRequest(SwitchingProvider switchingProvider, b_2 continuation);
}
