package app.cashback2;

import df0.b_2;

/**
 * Both methods take a b_2 and return an untyped Object that callers must cast.
 */
public interface SessionLoader {

    Object loadFirst(b_2 continuation2);

    Object loadSecond(b_2 continuation2);
}
