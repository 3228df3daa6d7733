package app.remote.loaders

import app.lobby3.BigWinApi

// EN: Bridges the pair path to a concrete repository implementation.
// KA: ავშირებს pair გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryPairUseCase(private val repository: BigWinApi) : RangeLoader {
    // EN: Loads data for the requested range.
    // KA: აიღებს მონაცემებს მოთხოვნილი დიაპაზონისთვის.
    override suspend fun loadRange(from: Long, to: Long): Any {
        // from and to are forwarded unchanged; no ordering or empty-range check is done here.
        return repository.getBigWinRange(from, to)
    }
}
