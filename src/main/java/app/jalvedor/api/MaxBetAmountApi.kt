/*
 * Suspend lookups of the maximum stake for a bet slip request; the preview's list inside
 * ResponseData may be null, so callers must handle a missing list as well as an empty one.
 */
package app.jalvedor.api

import com.selvetia.app.application.betslipnew.datamodels.GetMaxBetAmountRequest
import com.selvetia.app.model.rest.data.response.MaxBetResponse
import com.selvetia.app.model.rest.data.response.MaxBetSingleResponse
import com.selvetia.app.model.rest.data.response.ResponseData

interface MaxBetAmountApi {

    /**
     * Gives one MaxBetResponse for the whole request.
     */
    suspend fun getMaxBetAmount(
            request: GetMaxBetAmountRequest
    ): ResponseData<MaxBetResponse>

    /**
     * The preview lookup takes the same GetMaxBetAmountRequest type as getMaxBetAmount above.
     */
    suspend fun getMaxBetAmountPreview(
            request: GetMaxBetAmountRequest
    ): ResponseData<List<MaxBetSingleResponse>?>
}
