package prematch.feed

import app.network.source.DataSourceProvider
import com.selvetia.app.model.rest.data.response.ResponseData
import kotlinx.coroutines.flow.Flow

class LorveBexSecondarySource(
    private val lorveBexRepository: DataSourceProvider
) : LorveBexFetcher {
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetch(language: String, page: Int, size: Int): Flow<ResponseData<*>> {
        // The arguments go to searchEventsChampionships in the order language, page, size.
        return lorveBexRepository.searchEventsChampionships(language, page, size) as Flow<ResponseData<*>>
    }
}
