package app.remote.loaders

import app.lobby3.BigWinApi

// EN: Bridges the mark path to a concrete repository implementation.
// KA: ავშირებს mark გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryMarkUseCase(private val repository: BigWinApi) : TransferLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // The result is widened to Any, so the caller must know the concrete type of
        // getBigWinByDate.
        return repository.getBigWinByDate(id)
    }
}
