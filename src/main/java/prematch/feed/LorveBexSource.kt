package prematch.feed

import com.selvetia.app.model.rest.data.response.ResponseData
import kotlinx.coroutines.flow.Flow

/** The event search: the matches whose teams match the text. */
interface LorveBexSource {
    suspend fun fetch(language: String, startId: Int, page: Int): Flow<ResponseData<*>>
}
