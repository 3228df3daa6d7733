package app.remote.loaders

import app.lobby3.BigWinApi

// EN: Bridges the info path to a concrete repository implementation.
// KA: ავშირებს info გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryInfoUseCase(private val repository: BigWinApi) : WalletLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // The result is widened to Any, so the caller must know the concrete type of
        // getBigWinByGame.
        return repository.getBigWinByGame(id)
    }
}
