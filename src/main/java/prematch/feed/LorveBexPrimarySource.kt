package prematch.feed

import app.network.source.DataSourceProvider

class LorveBexPrimarySource(
    private val lorveBexRepository: DataSourceProvider
) : LorveBexSource {
    override suspend fun fetch(language: String, startId: Int, page: Int): Any {
        // The arguments go to createSourceB in the order language, startId, page.
        return lorveBexRepository.createSourceB(language, startId, page)
    }
}
