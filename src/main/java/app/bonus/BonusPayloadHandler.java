package app.bonus;

import ag0.g_2;

import bonus.filter2.BonusFilterParams;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface BonusPayloadHandler {
    g_2 handle(BonusFilterParams bonusFilterParams);
}
