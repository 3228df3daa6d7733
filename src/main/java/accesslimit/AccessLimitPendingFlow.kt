/*
 * Fetches single-bet limits through the repository in a cold Flow and emits them mapped as a
 * pending access limit.
 */
package accesslimit

import app.mapper.toPendingAccessLimit
import app.garririo.GarriRioApi
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import obrovik.AccessLimitDataEntity

class AccessLimitPendingFlow(
    private val repository: GarriRioApi
) : DismissAction {

    /**
     * The element type is nullable, so the mapping's result may reach collectors as null; errors
     * are thrown, not emitted.
     */
    override fun invoke(): Flow<AccessLimitDataEntity?> =
        flow {
            when (val entity = repository.getSingleBetLimits()) {
                is Result2.Success ->
                    emit(entity.data.toPendingAccessLimit())

                is Result2.Error -> throw entity.error
            }
        }

}
