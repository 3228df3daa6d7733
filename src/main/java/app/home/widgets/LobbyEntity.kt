/*
 * Describes a lobby and the lists shown in it, where only lobby must be given.
 */
package app.home.widgets

import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType

data class LobbyEntity(
    val lobby: LobbyType,
    val webPageId: Long = lobby.id,
    val id: Long = lobby.id,
    val categories: List<Any>? = null,
    val providers: List<Any>? = null,
    val banners: List<Any> = emptyList(),
    val gridType: GameListGridType = GameListGridType.default,
    val mostLikedGames: List<Any> = emptyList(),
    val filters: List<Any> = emptyList(),
    val relumJackPots: List<Any> = emptyList()
)
