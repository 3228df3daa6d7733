package app.bonus2;

import b8.i0_2;

import com.selvetia.casino.domain.entity.bonus.BonusEntity;
import com.selvetia.casino.domain.enums.bonuses.BonusFamily;
import com.selvetia.casino.domain.enums.bonuses.BonusUIType;

import df0.b_2;

import bonus.filter2.BonusFilterParams;
import bonus.filter2.BonusFilterV2Params;
import bonus.filter2.GalveTraFilterParams;
import bonus.filter2.GalveTraFilterV2Params;

/**
 * Bonus operations; the pager methods return i0_2 at once and take no continuation.
 */
public interface BonusRepository {
    /**
     * Methods with a trailing continuation and an Object return follow the shape of Kotlin
     * suspending functions and finish later.
     */
    Object checkBonus(BonusEntity bonusEntity, b_2 continuation);

    Object cancelBonus(BonusEntity bonusEntity, b_2 continuation);

    Object activateBonus(BonusEntity bonusEntity, b_2 continuation);

    Object claimBonus(BonusEntity bonusEntity, b_2 continuation);

    i0_2 getGalveTraPager(GalveTraFilterParams filter, String forPlayer);

    i0_2 getBonusesPager(BonusFilterParams filter, String forPlayer);

    Object getBonusByCode(String code, b_2 continuation);

    Object getBonusCount(int type, b_2 continuation);

    Object getBonuses(b_2 continuation);

    Object updateBonus(BonusEntity bonusEntity, String param, b_2 continuation);

    Object deleteBonus(BonusEntity bonusEntity, b_2 continuation);

    /**
     * Answers synchronously, unlike the operations that take a continuation.
     */
    boolean isFamilySupported(BonusFamily family);

    i0_2 getBonusPagerByType(long categoryType, BonusUIType bonusType, String direction);

    i0_2 getBonusPagerByPlayer(long type, long param, String condition);

    i0_2 getGalveTraV2Pager(GalveTraFilterV2Params filter);

    i0_2 getBonusV2Pager(BonusFilterV2Params filter);
}
