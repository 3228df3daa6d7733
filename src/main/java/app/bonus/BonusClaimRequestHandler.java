package app.bonus;

import ag0.g_2;

import bonus.filter2.GalveTraFilterV2Params;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface BonusClaimRequestHandler {
    g_2 handle(GalveTraFilterV2Params params);
}
