package app.bonus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import androidx.paging.PagingData
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.data.configs.BuildConfigApp
import bonus.filter2.GalveTraFilterV2Params
import app.bonus2.BonusRepository

// region FilteredBonusProvider

class FilteredBonusProvider(

    private val cdRepository: BonusRepository

) : BonusClaimRequestHandler {
    /**
     * Only the new platform calls the repository. Otherwise the flow emits one value from
     * PagingData.empty().
     */
    override fun handle(filterParams: GalveTraFilterV2Params): Flow<Any> =
        if (BuildConfigApp.IS_NEW_PLAT) {
            cdRepository.getGalveTraV2(filterParams).flow
        } else flowOf(PagingData.empty<BonusEntity>())
}
// endregion
