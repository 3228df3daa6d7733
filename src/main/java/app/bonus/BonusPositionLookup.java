package app.bonus;

import ag0.g_2;

/**
 * position is a plain int; nothing here rejects negative values.
 */
public interface BonusPositionLookup {
    g_2 fetchBonusByPosition(int position);
}
