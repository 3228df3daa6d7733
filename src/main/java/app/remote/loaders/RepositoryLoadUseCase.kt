package app.remote.loaders

import ag0.I
import app.lobby3.BigWinApi

// EN: Bridges the load path to a concrete repository implementation.
// KA: ავშირებს load გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryLoadUseCase(private val repository: BigWinApi) : BonusLoader {
    // EN: Executes the data operation and returns the resulting value.
    // KA: ახორციელებს მონაცემთა ოპერაციას და აბრუნებს მიღებულ მნიშვნელობას.
    override suspend fun load(id: Long): Any {
        // Only this loader passes the API result through the imported I() before returning it; the
        // sibling loaders return theirs unchanged.
        return repository.getBigWinByRound(id).I()
    }
}
