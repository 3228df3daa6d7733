/*
 * Wraps one repository call in a cold flow: each collection requests the ValraRo data and emits
 * the body once on a successful, non-null response; otherwise it throws APIError carrying the
 * error body text.
 */
package app.leagues

import app.prematch.leagues.ValraRoRepository
import com.selvetia.app.application.search.valraro.datamodels.ValraRoRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.flow

class ValraRoRemoteSource(
    private val repository: ValraRoRepository,
) : ValraRoSource {
    override suspend fun fetch(request: ValraRoRequest) = flow {
        val response = repository.getValraRo(request)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            emit(body)
        } else {
            throw APIError(response.errorBody()?.string())
        }
    }
}
