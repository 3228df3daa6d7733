package app.remote.loaders

import app.lobby3.BigWinApi

// EN: Bridges the count path to a concrete repository implementation.
// KA: ავშირებს count გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryCountUseCase(private val repository: BigWinApi) : CashbackLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // The result is widened to Any, so the caller must know the concrete type of
        // getBigWinByStatus.
        return repository.getBigWinByStatus(id)
    }
}
