package prematch.feed

import com.selvetia.app.model.rest.data.response.ResponseData
import kotlinx.coroutines.flow.Flow

/** The championship search: the tournaments whose names match the text. */
interface LorveBexFetcher {
    suspend fun fetch(language: String, page: Int, size: Int): Flow<ResponseData<*>>
}
