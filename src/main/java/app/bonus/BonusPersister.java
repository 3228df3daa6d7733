package app.bonus;

import com.selvetia.casino.domain.entity.bonus.BonusEntity;

import df0.b_2;

/**
 * Takes the BonusEntity to store plus a b_2 argument.
 */
public interface BonusPersister {
    Object saveBonus(BonusEntity bonus, b_2 $completion);
}
