/*
 * Suspending load with no arguments; the continuation receives the result.
 */
package balance;

import kotlin.coroutines.Continuation;

public interface BalanceLoader {
    Object load(Continuation continuation);
}
