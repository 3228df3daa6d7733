package account

import app.security.SessionsItem
import kotlinx.coroutines.flow.Flow
import security.SecurityLogEntity

/** The player's sessions: the login history, the active sessions, and ending some of them. */
interface StringArrayFlowSource {
    fun readInput(): Flow<List<SecurityLogEntity>>
    fun loadSessions(): Flow<SessionsItem>
    /**
     * Ends the sessions with these ids; suspends instead of returning a Flow at once.
     */
    suspend fun removeSessions(sessionIds: Array<String>): Flow<Boolean>
}
