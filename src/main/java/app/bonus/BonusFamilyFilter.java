/*
 * Single-method contract that reports whether a given BonusFamily is supported.
 */
package app.bonus;

import com.selvetia.casino.domain.enums.bonuses.BonusFamily;

public interface BonusFamilyFilter {
    boolean isFamilySupported(BonusFamily bonusFamily);
}
