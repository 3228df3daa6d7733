/*
 * Wraps the repository's access-limits call in a cold Flow that emits one mapped overview entity
 * per collection.
 */
package accesslimit

import app.mapper.toAccessLimitOverview
import app.garririo.GarriRioApi
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import obrovik.AccessLimitOverviewEntity

class AccessLimitOverviewFlow(
    private val repository: GarriRioApi
) : ShowSheetAction {

    override fun invoke(): Flow<AccessLimitOverviewEntity> =
        flow {
            // An Error result is rethrown, so collectors see a failed flow rather than an empty
            // one.
            when (val entity = repository.getAccessLimits()) {
                is Result2.Success ->
                    emit(entity.data.toAccessLimitOverview())

                is Result2.Error -> throw entity.error
            }
        }

}
