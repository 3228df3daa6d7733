package app.jalvedor.reference

import app.jalvedor.balance.BalanceType
import kotlinx.coroutines.flow.Flow

/**
 * The wallets that the current balance lets the bet slip offer.
 */
interface AvailableBetTypesContract {
    operator fun invoke(): Flow<List<BalanceType>>
}
