package app.remote.loaders

import app.lobby3.BigWinApi

// EN: Bridges the status path to a concrete repository implementation.
// KA: ავშირებს status გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryStatusUseCase(private val repository: BigWinApi) : TicketLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // The result is widened to Any, so the caller must know the concrete type of
        // getBigWinByPlayer.
        return repository.getBigWinByPlayer(id)
    }
}
