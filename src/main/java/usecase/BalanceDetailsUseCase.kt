package usecase

/** Fetches the player's balance details for the profile screen. */
interface BalanceDetailsUseCase {
    suspend operator fun invoke()
}
