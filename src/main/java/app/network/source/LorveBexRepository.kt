/*
 * Wraps each LorveBexService call in a cold flow, so the request runs only when the flow is
 * collected. On success the flow emits the response body once; otherwise it throws APIError. All
 * three methods use the same check, so an HTTP success status with a null body counts as a
 * failure. The error messages differ in detail, and the top-matches call adds the status code and
 * message.
 */
package app.network.source

import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.model.rest.data.request.landing.TopMatchesPrematchRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.flow

class LorveBexRepository(
    private val service: LorveBexService
) : DataSourceProvider {

    /**
     * Searches prematch sport events.
     *
     * @param searchKey The search query string
     * @param eventCount Number of events
     * @param topLeagueCount Number of top leagues
     * @return A [kotlinx.coroutines.flow.Flow] that emits the response data
     */
    override fun searchEventsChampionships(
        searchKey: String,
        eventCount: Int,
        topLeagueCount: Int
    ) = flow {
        val response = service.searchEventsChampionships(searchKey, eventCount, topLeagueCount)
        val data = response.body()
        // Both conditions are required, so a 2xx reply without a body still falls through to the
        // throw.
        if (response.isSuccessful && data != null) {
            emit(data)
        } else {
            throw APIError(
                "${response.errorBody()}"
            )
        }
    }

    override fun searchEvents(
        searchKey: String,
        eventCount: Int,
        topLeagueCount: Int
    ) = flow {
        val response = service.searchEvent(searchKey, eventCount, topLeagueCount)
        val data = response.body()
        if (response.isSuccessful && data != null) {
            emit(data)
        } else {
            // errorBody()?.string() reads the raw error text, and a missing error body gives a
            // null message.
            throw APIError(
                message = response.errorBody()?.string()
            )
        }
    }

    override fun getTopMatchesPrematch(
        sportId: Int,
        languageId: Int,
        countryCode: String,
        stakeTypes: List<Int>
    ) = flow {
        // The country code is upper-cased before sending, so "de" goes out as "DE".
        val response = service.getTopMatchesPrematchNew(
            payload = TopMatchesPrematchRequest(
                sportID = sportId,
                langID = languageId,
                countryCode = countryCode.uppercase(),
                stakeTypes = stakeTypes
            )
        )
        val data = response.body()
        if (response.isSuccessful && data != null) {
            emit(data)
        } else {
            throw APIError(
                message = "${response.code()} | ${response.message()} | ${response.errorBody()?.string()}"
            )
        }
    }
}
