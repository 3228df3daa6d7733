package app.network.request

import app.landing.LandingDataSource
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.websocket.data.response.Match
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * [IntStringListRequest] implementation that searches live feed events.
 *
 * @param repository Live feed repository
 */
class LiveFeedSearchAdapter(
    private val repository: LandingDataSource
) : IntStringListRequest {
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(
        page: Int,
        searchKey: String,
        stakeTypeIds: List<*>
    ): Flow<List<Any>> {
        // The language id is read from AppPreferences on every call, and 3000061 is passed as a
        // fixed value, as in LiveFeedListAdapter.
        return repository.loadBririZo(
            AppPreferences.languageId,
            3000061,
            searchKey,
            stakeTypeIds as List<Int>
        ).map { ids -> ids.map { id -> Match().apply { setId(id) } } } // the widget reads matches, whose ids it requests on the socket
    }
}
