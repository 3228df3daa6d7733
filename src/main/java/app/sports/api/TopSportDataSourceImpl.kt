/*
 * Turns the LorveBexSource top-sports call into a cold Flow, so the request is sent again each
 * time a collector subscribes, and at most one list is emitted per collection.
 */
package app.sports.api

import com.selvetia.app.model.rest.data.request.matches.GetTopSportRequest
import com.selvetia.app.model.rest.data.response.home.TopSport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lorvebex.LorveBexSource

internal class TopSportDataSourceImpl(
    private val topSportRepository: LorveBexSource,
) : TopSportService, TopSportsService {

    // Emits the payload only for a successful response that carries data.
    override fun loadTopSports(request: GetTopSportRequest): Flow<List<TopSport>> = flow {
        val response = topSportRepository.getTopSportsList(request)
        val data = response.data
        // A failed or empty response completes the flow with no emission, so collectors get no
        // value and no error.
        if (response.isSuccess && data != null) {
            emit(data)
        }
    }
}
