package accesslimit

import mapper.toAccessLimitOverview
import app.garririo.GarriRioApi
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.AccessLimitOverview

class AccessLimitOverviewFlow(
    private val repository: GarriRioApi
) : ShowSheetAction {

    override fun invoke(): Flow<AccessLimitOverview> =
        flow {
            // Each collection makes a fresh request and emits one mapped value; on failure nothing
            // is emitted and the error is rethrown.
            when (val entity = repository.getAccessLimits()) {
                is Result2.Success ->
                    emit(toAccessLimitOverview(response = entity.data))

                is Result2.Error -> throw entity.error
            }
        }

}
