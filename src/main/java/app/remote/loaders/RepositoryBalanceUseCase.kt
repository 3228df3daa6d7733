package app.remote.loaders

import app.lobby3.BigWinApi

// EN: Bridges the balance path to a concrete repository implementation.
// KA: ავშირებს balance გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryBalanceUseCase(private val repository: BigWinApi) : HistoryLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // The result is widened to Any, so the caller must know the concrete type of
        // getBigWinTotals.
        return repository.getBigWinTotals(id)
    }
}
