package session

import com.selvetia.app.managers.TokenManager

/**
 * Whether a player session is open: it is while the platform's access token is held.
 */
class SessionState private constructor() {

    fun isActive(): Boolean = !TokenManager.getToken().isNullOrEmpty()

    companion object {
        private val instance = SessionState()

        @JvmStatic
        fun getInstance(): SessionState = instance
    }
}
