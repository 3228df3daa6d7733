package storage

import app.stream.IntEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Keeps the count of the player's open bets: refresh loads it and publishes it to the collectors
 * of activeBetCounts.
 */
class ActiveBetCountsHandler(
    private val scope: CoroutineScope,
    private val activeBetCountUseCase: Loader,
    private val activeBetCountsProvider: IntEmitter,
) {
    fun activeBetCounts(): Flow<Int> = activeBetCountsProvider.asFlow()

    /**
     * With inBackground the request runs in the handler's scope, so the caller does not wait for
     * it. A failed request publishes nothing.
     */
    suspend fun refresh(inBackground: Boolean = false) {
        if (inBackground) {
            scope.launch { load() }
        } else {
            load()
        }
    }

    private suspend fun load() {
        val response = activeBetCountUseCase.getActiveBetsCount()
        val count = response.body()
        if (response.isSuccessful && count != null) activeBetCountsProvider.emit(count)
    }
}
