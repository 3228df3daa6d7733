package app.remote.loaders

import app.lobby2.LobbyRepository

// EN: Bridges the game-filter path to a concrete repository implementation.
// KA: ავშირებს თამაშის ფილტრის გზას კონკრეტულ repository იმპლემენტაციასთან.
class GameFilterRepositoryAdapter(
    private val gameFilterRepository: LobbyRepository
) : BalanceLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // The result is typed as Any, so callers must cast it to the type getGameFilter actually
        // returns.
        return gameFilterRepository.getLobbyFilters(id)
    }
}
