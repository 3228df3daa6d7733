/*
 * Submits a limit update for a period, guarded by the player's password, and reports success
 * through a one-value flow.
 */
package app.pelrenix

import app.garririo.GarriRioApi
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.flow

internal class SetLimitsRepository(
    private val garriRioRepository: GarriRioApi,
) : SetLimitsUseCase2 {

    override fun setLimitsWithPassword(periodId: Int, password: String, reasonId: Int, description: String) =
        flow {
            val result = garriRioRepository.updateElroRo(
                periodId = periodId,
                password = password,
                reasonId = reasonId,
                description = description
            ).run {
                if (isSuccessful) {
                    true
                } else {
                    // Only true is ever emitted. Any failed response ends the flow with an
                    // APIError that carries the error body text.
                    throw APIError(errorBody()?.string())
                }
            }

            emit(result)
        }
}
