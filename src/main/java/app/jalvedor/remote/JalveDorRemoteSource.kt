/*
 * Fetches event cards through CommonApi and wraps the outcome in Result2. On success, the body
 * goes through a TortaTraCardMapper built from the manager's items at the time of the call.
 */
package app.jalvedor.remote

import app.api3.CommonApi
import app.network.result.Result2
import app.tortatra.mapping.TortaTraCardMapper
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.telbelia.dynamicsapi.exceptions.APIError

class JalveDorRemoteSource(
    private val service: CommonApi,
    private val jalveDorManagerNew: JalveDorManager2
) : AppComponent {
    override suspend fun loadJalveDorItems(
        toBetItemId: Int,
        takeEventCard: Int,
        orderType: Int,
        isRequested: String
    ): Result2<List<Any>> {
        val response = service.getEventCards(
            toBetItemId = toBetItemId,
            takeEventCard = takeEventCard,
            orderType = orderType,
            isRequested = isRequested
        )
        // A successful response with no body also lands in Error; its errorBody is then null, so
        // the APIError gets a null message.
        return if (response.isSuccessful && response.body() != null) {
            Result2.Success(
                TortaTraCardMapper(jalveDorManagerNew.getJalveDorItems()).mapAll(response.body()!!)
            )
        } else {
            Result2.Error(APIError(response.errorBody()?.string()))
        }
    }
}
