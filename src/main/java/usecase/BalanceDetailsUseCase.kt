package usecase

import balance.BalanceEntity
import kotlinx.coroutines.flow.Flow

/**
 * The player's wallets for the profile screen: those whose wallet type ids are given, in their
 * order, with the total and the withdrawable balance always; a new list whenever a balance changes.
 */
interface BalanceDetailsUseCase {
    suspend fun observeBalances(ids: IntArray): Flow<List<BalanceEntity>>
}
