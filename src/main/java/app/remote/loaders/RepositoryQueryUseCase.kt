package app.remote.loaders

import app.lobby3.BigWinApi

// EN: Bridges the query path to a concrete repository implementation.
// KA: ავშირებს query გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryQueryUseCase(private val repository: BigWinApi) : ProfileLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // The result is widened to Any, so the caller must know the concrete type of
        // getBigWinByChannel.
        return repository.getBigWinByChannel(id)
    }
}
