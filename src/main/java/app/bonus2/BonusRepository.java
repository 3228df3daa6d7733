/*
 * Declares the bonus operations callers use, in the same Kotlin suspend form: methods with a
 * Continuation return Object, which is either the value or the suspension marker. Result2 wraps
 * the outcome of the four mutations, the active count and the attached bonus lookup, while details
 * and promo code resume with bare entities.
 */
package app.bonus2;

import androidx.paging.Pager;

import app.network.result.Result2;
import app.promo2.PromoCodeEntity;

import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity;
import com.selvetia.casino.domain.entity.bonus.BonusEntity;
import com.selvetia.casino.domain.enums.bonuses.BonusFamily;
import com.selvetia.casino.domain.enums.bonuses.BonusUIType;

import kotlin.coroutines.Continuation;

import bonus.filter2.BonusFilterParams;
import bonus.filter2.BonusFilterV2Params;
import bonus.filter2.GalveTraFilterParams;
import bonus.filter2.GalveTraFilterV2Params;

/**
 * Bonus operations; the pager methods return a Pager at once and take no continuation.
 */
public interface BonusRepository {
    Object unlinkBonus(BonusEntity bonus, Continuation<? super Result2<Boolean>> continuation);

    Object persistBonus(BonusEntity bonus, Continuation<? super Result2<Boolean>> continuation);

    Object declineBonus(BonusEntity bonus, Continuation<? super Result2<Boolean>> continuation);

    Object dismissBonus(BonusEntity bonus, Continuation<? super Result2<Boolean>> continuation);

    Pager<Integer, BonusEntity> getFilteredBonuses(GalveTraFilterParams galveTraFilterParams, String currencyName);

    Pager<Integer, BonusEntity> searchBonuses(BonusFilterParams bonusFilterParams, String currencyName);

    Object getPromoCode(String bonusId, Continuation<? super PromoCodeEntity> continuation);

    Object getAttachedBonus(int bonusId, Continuation<? super Result2<BonusEntity>> continuation);

    Object fetchActiveBonusCount(Continuation<? super Result2<Integer>> continuation);

    Object getBonusDetails(BonusEntity bonusEntity, String currencyName, Continuation<? super BonusDetailsEntity> continuation);

    Object loadBonusDetails(BonusEntity bonus, Continuation<? super BonusDetailsEntity> continuation);

    boolean isFamilyEnabled(BonusFamily family);

    /**
     * Both game pagers emit items typed Object; this one selects games by bonus id and UI type,
     * the other by a separate id plus bonus id, each narrowed by a query string.
     */
    Pager<Integer, Object> getBonusGamesPagerByType(long bonusId, BonusUIType bonusType, String query);

    Pager<Integer, Object> getBonusGamesPager(long id, long bonusId, String query);

    /**
     * The V2 pagers take only their filter object, with no currency name argument, unlike
     * getFilteredBonuses and searchBonuses.
     */
    Pager<Integer, BonusEntity> getGalveTraV2(GalveTraFilterV2Params filterV2);

    Pager<Integer, BonusEntity> getBonusesByFilterV2(BonusFilterV2Params filterParams);
}
