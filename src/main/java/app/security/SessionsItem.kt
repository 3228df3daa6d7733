/*
 * Pairs a nullable current session with the list of sessions.
 */
package app.security

import security.ActiveSessionsEntity

public data class SessionsItem(
    val currentSession: ActiveSessionsEntity?,
    val sessionsList: List<ActiveSessionsEntity>
)
