/*
 * Checks bet references against match stakes through the betting service and wraps the outcome as
 * Result2.
 */
package app.jalvedor.api

import app.api3.BettingApi
import app.network.result.Result2
import com.selvetia.app.model.rest.data.request.bet.CheckReferencePayload
import com.selvetia.app.model.rest.data.response.bet.ReferenceConflictItem
import com.telbelia.dynamicsapi.exceptions.APIError
import javax.inject.Inject

class DraveNorApiImpl @Inject constructor(
    private val service: BettingApi,
) : BetSubmitter {
    /**
     * A successful response returns its conflict list as Success. Otherwise its error message
     * becomes an APIError inside Result2.Error.
     */
    override suspend fun placeBets(betReferencesRequest: List<CheckReferencePayload>): Result2<List<ReferenceConflictItem>> {
        val response = service.checkReferenceForMatchStakes(betReferencesRequest)
        return if(response.isSuccess) {
            Result2.Success(response.data)
        } else Result2.Error(APIError(response.errorMessage))
    }
}
