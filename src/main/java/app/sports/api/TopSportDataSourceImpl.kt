package app.sports.api

import app.feed2.LorveBexSource
import com.selvetia.app.model.rest.data.request.matches.GetTopSportRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class TopSportDataSourceImpl(
    private val topSportRepository: LorveBexSource,
) : TopSportService {

    // Emits the payload only for a successful response that carries data.
    override fun loadTopSports(request: GetTopSportRequest): Flow<GetEventsResponse> = flow {
        // The repository is called lazily, once for each collection of the flow.
        val response = topSportRepository.loadTopSports(request)
        // Otherwise the flow completes without a value and without an exception.
        if (response.isSuccess && response.data != null) {
            emit(response.data)
        }
    }
}
