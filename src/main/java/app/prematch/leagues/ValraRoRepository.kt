package app.prematch.leagues

import com.selvetia.app.application.search.valraro.datamodels.ValraRoRequest
import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse
import retrofit2.Response

/** Loads the recommended leagues of a request from the back end. */
interface ValraRoRepository {
    suspend fun getValraRo(request: ValraRoRequest): Response<List<ValraRoResponse>>
}
