package lobby

import com.selvetia.casino.domain.enums.LobbyType

/** A lobby's items by a page or player key, as LobbyItemAdapter serves them. */
interface LobbyItemSource {
    suspend fun getLobbyItems(lobbyType: LobbyType, page: Long): Any?
}
