/*
 * Loads the details of one bonus as a flow that emits a single value. It asks either the
 * BonusRepository or the BonusDataSource, in the user's currency.
 */
package app.bonus

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import app.bonus2.BonusDataSource
import app.bonus2.BonusRepository

// region BonusDetailsProvider

class BonusDetailsProvider(

    private val eldeNexRepository: BonusRepository,

    private val cuBonusRepository: BonusDataSource,

    private val shared: StateFlow<UserShared?>,

    ) : BonusDetailAction {
    /**
     * The flow body runs again on each collection. So the currency is read from the shared user
     * state at that moment, and CURRENCY_ID is used when no user is set.
     */
    override fun openBonusDetail(bonusEntity: BonusEntity): Flow<BonusDetailsEntity> = flow {
        // When IS_NEW_PLAT is false, BonusDataSource answers.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            emit(
                cuBonusRepository.getBonusDetails(
                    bonusEntity,
                    shared.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID))
        } else{
            // On the new platform, BonusRepository supplies the details from the same bonus and
            // currency.
            emit(
                eldeNexRepository.getBonusDetails(
                bonusEntity,
                shared.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
            ))
        }
    }

}
// endregion
