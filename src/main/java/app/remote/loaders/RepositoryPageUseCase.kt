package app.remote.loaders

import app.lobby3.BigWinApi

// EN: Bridges the page path to a concrete repository implementation.
// KA: ავშირებს page გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryPageUseCase(private val repository: BigWinApi) : StatementLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // The result is widened to Any, so the caller must know the concrete type of
        // getBigWinByCurrency.
        return repository.getBigWinByCurrency(id)
    }
}
