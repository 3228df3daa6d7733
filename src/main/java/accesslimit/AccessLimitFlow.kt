/*
 * Wraps one repository call for settings in a cold Flow that maps the result to an access-limit
 * entity, or throws the call's error.
 */
package accesslimit

import app.mapper.toAccessLimit
import app.garririo.GarriRioApi
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import obrovik.AccessLimitDataEntity

class AccessLimitFlow(
    private val repository: GarriRioApi
) : ConfirmAction {

    override fun invoke(): Flow<AccessLimitDataEntity> =
        flow {
            // The call runs again on each collection; an Error ends the flow with its exception.
            when (val entity = repository.getGarriRioSettings()) {
                is Result2.Success ->
                    emit(entity.data.toAccessLimit())

                is Result2.Error -> throw entity.error
            }
        }

}
