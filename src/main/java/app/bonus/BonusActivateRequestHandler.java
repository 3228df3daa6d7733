package app.bonus;

import ag0.g_2;

import bonus.filter2.GalveTraFilterParams;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface BonusActivateRequestHandler {
    g_2 handle(GalveTraFilterParams params);
}
