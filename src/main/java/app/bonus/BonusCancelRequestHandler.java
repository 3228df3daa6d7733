package app.bonus;

import ag0.g_2;

import bonus.filter2.BonusFilterV2Params;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface BonusCancelRequestHandler {
    g_2 handle(BonusFilterV2Params params);
}
