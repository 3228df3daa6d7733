package app.remote.loaders

import app.lobby3.BigWinApi

// EN: Bridges the detail path to a concrete repository implementation.
// KA: ავშირებს detail გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryDetailUseCase(private val repository: BigWinApi) : ReceiptLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // The result is widened to Any, so the caller must know the concrete type of
        // getBigWinWinners.
        return repository.getBigWinWinners(id)
    }
}
