package app.remote.loaders

import app.lobby3.BigWinApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// EN: Bridges the flow path to a concrete repository implementation.
// KA: ავშირებს flow გზას კონკრეტულ repository იმპლემენტაციასთან.
class RepositoryFlowUseCase(private val repository: BigWinApi) : PayoutLoader {
    // EN: Streams updates for the provided identifier.
    // KA: აბრუნებს უწყვეტ განახლებებს გადაცემული იდენტიფიკატორისთვის.
    override suspend fun load(id: Long): Flow<List<Any>> = flow {
        // The flow is cold, so the API is called once per collection, never on load() itself, and
        // completes after this single emit.
        emit(repository.getBigWinCount(id))
    }
}
