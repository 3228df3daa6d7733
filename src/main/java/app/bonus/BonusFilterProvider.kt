package app.bonus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import androidx.paging.PagingData
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.configs.BuildConfigApp
import bonus.filter2.BonusFilterV2Params
import app.bonus2.BonusRepository

// region BonusFilterProvider

class BonusFilterProvider(

    private val cdRepository: BonusRepository

) : BonusCancelRequestHandler {
    /**
     * Only the new platform calls the repository. Otherwise one value from PagingData.empty() is emitted.
     */
    override fun handle(bonusFilterParams: BonusFilterV2Params): Flow<Any> =
        if (BuildConfigApp.IS_NEW_PLAT) {
            cdRepository.getBonusesByFilterV2(bonusFilterParams).flow
        } else flowOf(PagingData.empty<BonusEntity>())

}
// endregion
