/*
 * Suspending fetch steered by two boolean flags; the continuation receives the result.
 */
package balance;

import kotlin.coroutines.Continuation;

public interface BalanceFetcher {
    Object fetch(boolean z11, boolean z12, Continuation continuation);
}
