package lobby

import com.selvetia.casino.domain.enums.LobbyType

/** A lobby value keyed by two ids, as LobbyValueAdapter serves it. */
interface SupportContent {
    suspend fun getLobbyValue(lobbyType: LobbyType, id: Long, idValue: Long): Any?
}
