package transactions

/** Loads the player's total transaction history for the profile screen. */
interface TransactionHistoryUseCase {
    suspend operator fun invoke()
}
