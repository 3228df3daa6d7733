package app.bonus;

import df0.b_2;

/**
 * Single method taking only a b_2; the result is typed Object.
 */
public interface BonusListLoader {
    Object loadBonusList(b_2 $completion);
}
