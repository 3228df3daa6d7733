package transactions

import app.transactions2.TransactionHistoryEntity

/** Loads the player's total transaction history (deposits, withdrawals, bonuses, cashback) for the profile screen. */
interface TransactionHistoryUseCase {
    suspend operator fun invoke(): List<TransactionHistoryEntity>
}
