package app.bonus2;

import b8.i0_2;

import com.selvetia.casino.domain.entity.bonus.BonusEntity;
import com.selvetia.casino.domain.enums.bonuses.BonusFamily;

import df0.b_2;

import bonus.filter2.BonusFilterParams;
import bonus.filter2.GalveTraFilterParams;

/**
 * Lower-level bonus source. It carries part of BonusRepository's operations, plus getBonusList and
 * getBonusesByFlag.
 */
public interface BonusDataSource {
    Object checkBonus(BonusEntity bonusEntity, b_2 continuation);

    Object cancelBonus(BonusEntity bonusEntity, b_2 continuation);

    boolean isFamilySupported(BonusFamily family);

    Object getBonusList(b_2 continuation);

    Object getBonuses(b_2 continuation);

    Object updateBonus(BonusEntity bonusEntity, String param, b_2 continuation);

    Object getBonusByCode(String code, b_2 continuation);

    i0_2 getBonusesPager(BonusFilterParams filter, String forPlayer);

    i0_2 getGalveTraPager(GalveTraFilterParams filter, String forPlayer);

    Object getBonusesByFlag(boolean includeHidden, b_2 continuation);
}
