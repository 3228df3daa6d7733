/*
 * Fetches the limit configuration once per collection. It then maps that configuration to a
 * single-bet RGLimitsEntity every time the shared user state emits, so the currency follows the
 * current user. Collecting a StateFlow does not end, so the flow stays active until its collector
 * is cancelled.
 */
package app.pelrenix

import app.mapper.toSingleBetLimitEntity
import app.garririo.GarriRioApi
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import usecases.GetSingleBetLimitUseCase

class GetSingleBetLimitsUseCase(
  private val garriRioRepository: GarriRioApi,
  private val getUserShared: StateFlow<UserShared?>
) : GetSingleBetLimitUseCase {
  override operator fun invoke(): Flow<RGLimitsEntity> {
    return flow {
      val response = garriRioRepository.getLimitConfiguration()
      if (response.isSuccessful) {
        val limits = response.body()
        // A successful response with a null body emits nothing, and the flow completes at once.
        if (limits != null) {
          // Re-emits the limits for every user update; this never completes.
          getUserShared.collect { userShared: UserShared? ->
            emit(
              limits
                .toSingleBetLimitEntity(RGLimitTimeType.SingleBet, userShared?.currencyShortName)
            )
          }
        }
      } else {
        // When there is no error body, APIError receives null.
        throw APIError(response.errorBody()?.string())
      }
    }
  }
}
