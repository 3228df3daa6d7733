package app.bonus;

import ag0.g_2;

import com.selvetia.casino.domain.entity.bonus.BonusEntity;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface BonusCancelAction {
    g_2 cancelBonus(BonusEntity bonus);
}
