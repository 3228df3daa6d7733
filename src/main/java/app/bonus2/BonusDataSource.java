/*
 * Declares bonus operations as Kotlin suspend functions seen from Java: each method with a
 * Continuation returns Object, either the result itself or the coroutine suspension marker, and
 * otherwise delivers the value through that continuation. Most results arrive wrapped in Result2,
 * while details and promo code resume with the bare entity. isFamilyEnabled answers directly, and
 * the two filter methods build a Pager of BonusEntity keyed by Integer without suspending.
 */
package app.bonus2;

import androidx.paging.Pager;

import app.network.result.Result2;
import app.promo2.PromoCodeEntity;

import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity;
import com.selvetia.casino.domain.entity.bonus.BonusEntity;
import com.selvetia.casino.domain.enums.bonuses.BonusFamily;

import kotlin.coroutines.Continuation;

import bonus.filter2.BonusFilterParams;
import bonus.filter2.GalveTraFilterParams;

/**
 * Lower-level bonus source. It carries part of BonusRepository's operations, plus getBonusList and
 * setZenleRelState.
 */
public interface BonusDataSource {
    Object activateBonus(BonusEntity entity, Continuation<? super Result2<Boolean>> continuation);

    Object persistBonus(BonusEntity bonus, Continuation<? super Result2<Boolean>> continuation);

    boolean isFamilyEnabled(BonusFamily family);

    Object getBonusList(Continuation<? super Result2<Boolean>> continuation);

    Object getActiveBonusCount(Continuation<? super Result2<Integer>> continuation);

    Object getBonusDetails(BonusEntity bonusEntity, String currencyName, Continuation<? super BonusDetailsEntity> continuation);

    Object getPromoCode(String bonusId, Continuation<? super PromoCodeEntity> continuation);

    Pager<Integer, BonusEntity> searchBonuses(BonusFilterParams bonusFilterParams, String currencyName);

    Pager<Integer, BonusEntity> getFilteredBonuses(GalveTraFilterParams bonusFilterParams, String currencyName);

    Object setZenleRelState(boolean enabled, Continuation<? super Result2<Boolean>> continuation);
}
