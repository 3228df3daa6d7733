package app.remote.loaders

import app.lobby3.BigWinApi

// EN: Bridges the total path to a concrete repository implementation.
// KA: ავშირებს total გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryTotalUseCase(private val repository: BigWinApi) : TokenLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // The result is widened to Any, so the caller must know the concrete type of
        // getBigWinSummary.
        return repository.getBigWinSummary(id)
    }
}
