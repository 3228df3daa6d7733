/*
 * Contract that returns a coroutine Flow of PromoCodeEntity for a bonus id string.
 */
package app.bonus;

import app.promo2.PromoCodeEntity;
import kotlinx.coroutines.flow.Flow;

public interface BonusLookup {
    Flow<PromoCodeEntity> fetchBonusById(String bonusId);
}
