/*
 * Sends a new single-bet limit together with the password and the current user id. It then reloads
 * the limit configuration and maps it to single-bet entities on each shared user update. Emissions
 * come from the reloaded configuration, not from the set response, and the flow stays open until
 * it is cancelled.
 */
package app.pelrenix

import app.mapper.toSingleBetLimitEntity
import app.garririo.GarriRioApi
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SingleBetLimitRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity

class SetSingleBetLimitUseCase(
  private val garriRioRepository: GarriRioApi,
  private val getUserShared: StateFlow<UserShared?>
) : usecases.SetSingleBetLimitUseCase {
  override operator fun invoke(singleBetLimit: String, password: String): Flow<RGLimitsEntity?> {
    return flow {
      val response = garriRioRepository.setSingleBetLimit(
        SingleBetLimitRequest(
          password, getUserShared.value?.id,
          singleBetLimit
        )
      )
      if (response.isSuccessful) {
        val configurationResponse = garriRioRepository.getLimitConfiguration()
        val limits = configurationResponse.body()
        // A null body from the reload ends the flow without emitting.
        if (limits != null) {
          // Re-emits the limits for every user update; this never completes.
          getUserShared.collect { userShared: UserShared? ->
            emit(
              limits
                .toSingleBetLimitEntity(
                  RGLimitTimeType.SingleBet,
                  userShared?.currencyShortName
                )
            )
          }
        }
      } else {
        throw APIError(response.errorBody()?.string())
      }
    }
  }
}
