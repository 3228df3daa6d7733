package prematch.feed

import app.network.source.DataSourceProvider

class LorveBexSecondarySource(
    private val lorveBexRepository: DataSourceProvider
) : LorveBexFetcher {
    override suspend fun fetch(language: String, page: Int, size: Int): Any {
        // The arguments go to createSourceA in the order language, page, size.
        return lorveBexRepository.createSourceA(language, page, size)
    }
}
