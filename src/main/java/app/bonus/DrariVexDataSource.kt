/*
 * Searches bonuses with BonusFilterParams and returns the flow of whichever source the platform
 * flag selects, in the user's currency.
 */
package app.bonus

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import bonus.filter2.BonusFilterParams
import app.bonus2.BonusDataSource
import app.bonus2.BonusRepository

// region DrariVexDataSource

class DrariVexDataSource(

    private val cdRepository: BonusRepository,

    private val cuRepository: BonusDataSource,

    private val sharedLiveData: StateFlow<UserShared?>

) : BonusPayloadHandler {
    /**
     * The currency is read from sharedLiveData when handle runs, so a later change of user needs a
     * new call. With no user, CURRENCY_ID is used.
     */
    override fun handle(bonusFilterParams: BonusFilterParams): Flow<Any> =
        if (BuildConfigApp.IS_NEW_PLAT) cdRepository.searchBonuses(
            bonusFilterParams,
            sharedLiveData.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
        ).flow else cuRepository.searchBonuses(
            bonusFilterParams,
            sharedLiveData.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
        ).flow
}
// endregion
