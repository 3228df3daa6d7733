/*
 * Returns a flow of filtered bonuses for the given GalveTraFilterParams. It is served by the
 * repository or the data source, depending on the platform flag.
 */
package app.bonus

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import bonus.filter2.GalveTraFilterParams
import app.bonus2.BonusDataSource
import app.bonus2.BonusRepository

// region BonusFilterDataSource

class BonusFilterDataSource(

    private val cdRepository: BonusRepository,

    private val cuRepository: BonusDataSource,

    private val sharedLiveData: StateFlow<UserShared?>

) : BonusActivateRequestHandler {
    /**
     * Here there is no flow builder. The platform check and the currency lookup run once, when
     * handle is called, not on each collection. With a null user, CURRENCY_ID is sent.
     */
    override fun handle(bonusFilterParams: GalveTraFilterParams): Flow<Any> =
        if (BuildConfigApp.IS_NEW_PLAT) cdRepository.getFilteredBonuses(
            bonusFilterParams,
            sharedLiveData.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
        ).flow else cuRepository.getFilteredBonuses(
            bonusFilterParams,
            sharedLiveData.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
        ).flow
}
// endregion
