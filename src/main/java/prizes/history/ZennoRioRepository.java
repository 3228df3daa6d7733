/*
 * Fetches prizes for one filter params object as a suspending call with an untyped result.
 */
package prizes.history;

import app.zennorio.ZennoRioFilterParams;

public interface ZennoRioRepository {
    Object fetchPrizes(ZennoRioFilterParams zennoRioFilterParams, kotlin.coroutines.Continuation<? super Object> continuation);
}
