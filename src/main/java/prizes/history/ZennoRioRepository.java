package prizes.history;

import app.zennorio.ZennoRioFilterParams;

public interface ZennoRioRepository {
    /**
     * All filter criteria travel in one params object, and the result is an untyped Object.
     */
    Object fetchPrizes(ZennoRioFilterParams zennoRioFilterParams, df0.b_2 continuation);
}
