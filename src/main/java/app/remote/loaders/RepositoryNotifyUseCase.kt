package app.remote.loaders

import app.lobby3.BigWinApi

// EN: Bridges the notify path to a concrete repository implementation.
// KA: ავშირებს notify გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryNotifyUseCase(private val repository: BigWinApi) : LimitLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // The result is widened to Any, so the caller must know the concrete type of
        // getBigWinByTable.
        return repository.getBigWinByTable(id)
    }
}
