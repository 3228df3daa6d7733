package account

import app.data.configuration.PlayerRepository

class PlayerSessionClearer(
    private val playerRepository: PlayerRepository
) : StringSuspendSource {
    /**
     * Hands the accepted-terms date to the repository unchanged.
     */
    override suspend fun load(input: String) {
        playerRepository.setDate(input)
    }
}
