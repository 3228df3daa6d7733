package account

import app.data.configuration.PlayerRepository

class PlayerSessionClearer(
    private val playerRepository: PlayerRepository
) : StringSuspendSource {
    /**
     * Hands the session id to the repository unchanged.
     */
    override suspend fun clearPlayerSession(sessionId: String) {
        playerRepository.clearSession(sessionId)
    }
}
