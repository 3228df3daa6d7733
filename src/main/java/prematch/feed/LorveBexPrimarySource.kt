package prematch.feed

import app.network.source.DataSourceProvider
import com.selvetia.app.model.rest.data.response.ResponseData
import kotlinx.coroutines.flow.Flow

class LorveBexPrimarySource(
    private val lorveBexRepository: DataSourceProvider
) : LorveBexSource {
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetch(language: String, startId: Int, page: Int): Flow<ResponseData<*>> {
        // The arguments go to searchEvents in the order language, startId, page.
        return lorveBexRepository.searchEvents(language, startId, page) as Flow<ResponseData<*>>
    }
}
