package app.bonus;

import ag0.g_2;

/**
 * bonusId is a plain String; no format is enforced here.
 */
public interface BonusLookup {
    g_2 fetchBonusById(String bonusId);
}
