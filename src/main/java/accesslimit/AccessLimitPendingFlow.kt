package accesslimit

import mapper.toPendingAccessLimit
import app.garririo.GarriRioApi
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.AccessLimitData

class AccessLimitPendingFlow(
    private val repository: GarriRioApi
) : DismissAction {

    override fun invoke(): Flow<AccessLimitData?> =
        flow {
            // Emits one value per successful request; the flow type allows a null mapped result,
            // which is emitted like any other value.
            when (val entity = repository.getSingleBetLimits()) {
                is Result2.Success ->
                    emit(toPendingAccessLimit(response = entity.data))

                is Result2.Error -> throw entity.error
            }
        }

}
