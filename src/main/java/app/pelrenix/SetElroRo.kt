/*
 * Sends the type, password, period and optional reason, then emits the mapped body once. A failed
 * response throws with the raw error-body text. A successful response without a body emits null.
 */
package app.pelrenix

import app.mapper.toElroRoModel
import app.garririo.GarriRioApi
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.flow

class SetElroRo(
    private val garriRioRepository: GarriRioApi,
) : SetElroRoUseCase {
    override fun setElroRo(
        type: Int,
        password: String,
        period: Int,
        reason: String?
    ) = flow {
        val response = garriRioRepository.setElroRo(type, password, period, reason)
        if (!response.isSuccessful) {
            throw APIError(response.errorBody()?.string())
        }
        emit(
            response.body()?.toElroRoModel()
        )
    }
}
