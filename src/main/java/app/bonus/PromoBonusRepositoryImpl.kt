/*
 * Looks up a promo code through the old or new bonus backend, picked by
 * BuildConfigApp.IS_NEW_PLAT, and emits the single PromoCodeEntity it returns.
 */
package app.bonus

import app.bonus2.BonusDataSource
import app.bonus2.BonusRepository
import app.promo2.PromoCodeEntity
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PromoBonusRepositoryImpl(
    private val eldeNexRepository: BonusRepository,
    private val cuBonusRepository: BonusDataSource,
) : BonusLookup {
    /**
     * The flow is cold, so each collection repeats the lookup, passing promoCode unchanged to
     * getPromoCode.
     */
    override fun fetchBonusById(promoCode: String): Flow<PromoCodeEntity> = flow {
        emit(
            value = if (!BuildConfigApp.IS_NEW_PLAT) {
                cuBonusRepository.getPromoCode(promoCode)
            } else {
                eldeNexRepository.getPromoCode(promoCode)
            },
        )
    }
}
