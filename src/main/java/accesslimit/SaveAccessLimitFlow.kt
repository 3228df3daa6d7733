/*
 * Saves an access-limit entity through the repository, adding the current user's id to the
 * request, and reports success as a single true from a cold Flow.
 */
package accesslimit

import app.mapper.toSaveAccessLimitRequest
import app.garririo.GarriRioApi
import app.network.result.Result2
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.StateFlow
import obrovik.AccessLimitDataEntity

class SaveAccessLimitFlow(
    private val repository: GarriRioApi,
    private val userSharedObservable: StateFlow<UserShared?>
) : ResultMapper {

    override fun map(data: AccessLimitDataEntity): Flow<Boolean> =
        flow {
            // Read when the flow is collected, not when map() is called; if no user is set, the id
            // is null and is still sent.
            val userShared: UserShared? = userSharedObservable.value
            val userId: Long? = userShared?.id

            val request = data.toSaveAccessLimitRequest(
                id = userId
            )

            // Failure throws, so false is never emitted.
            when (val entity = repository.saveAccessLimit(data = request)) {
                is Result2.Success ->
                    emit(true)

                is Result2.Error -> throw entity.error
            }
        }

}
