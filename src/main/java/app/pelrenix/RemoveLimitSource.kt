package app.pelrenix

import app.garririo.GarriRioApi
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.RemoveLimitRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import javax.inject.Inject

/** Removes the player's limit of a limitation type for a period; true when the server accepts. */
interface RemoveLimitSource {
    suspend operator fun invoke(limitationType: Int, period: Int, password: String): Boolean
}

class RemoveLimitUseCase @Inject constructor(private val api: GarriRioApi) : RemoveLimitSource {
    override suspend fun invoke(limitationType: Int, period: Int, password: String): Boolean {
        val response = api.removeLimit(RemoveLimitRequest(limitationType, period, password))
        if (!response.isSuccessful) throw APIError(response.errorBody()?.string())
        return response.body()?.isSuccess() == true
    }
}
