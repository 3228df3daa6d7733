package app.bonus;

import df0.b_2;

/**
 * Single method taking only a b_2; the result is typed Object.
 */
public interface ActiveBonusLoader {
    Object loadActiveBonuses(b_2 $completion);
}
