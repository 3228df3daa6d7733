package app.quatalio

import kotlinx.coroutines.flow.Flow

/**
 * Bet slip entries keyed by int bet id; each load call returns the flow that does the request.
 */
interface JalveDorStore {

    fun removeBet(betId: Int)

    fun getBets(): List<Int>

    fun containsBet(betId: Int): Boolean

    suspend fun loadBet(betId: Int): Flow<*>

    suspend fun loadBetSummary(betId: Int): Flow<*>
}
