/*
 * Builds a ProviderGamesEntity from a lobby provider response. The provider part comes from a
 * LobbyProviderEntityMapper with the same lobbyType, the background and parallax image paths are
 * copied as they are, and the games go through a GameMapper.
 */
package app.mapping

import app.mapper.Mapper
import casino.widget.ProviderGamesEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyProviderResponse

class LobbyProviderGroupMapper(
    private val lobbyType: LobbyType,
    useBadges: Boolean = true
) : Mapper<CDLobbyProviderResponse, ProviderGamesEntity> {
    /**
     * Created once per instance with lobbyType and useBadges, so every provider this instance maps
     * shares it.
     */
    private val gameMapper = GameMapper(lobbyType, useBadges)
    override fun map(from: CDLobbyProviderResponse): ProviderGamesEntity = toLobbyProvider(from)

    /**
     * The provider is built by LobbyProviderEntityMapper. Null games become an empty list.
     */
    fun toLobbyProvider(from: CDLobbyProviderResponse) = ProviderGamesEntity(
        provider = LobbyProviderEntityMapper(lobbyType).map(from),
        backgroundContentImageUrl = from.mobileBackgroundPath,
        foregroundContentImageUrl = from.parallaxMobileBackgroundPath,
        enableParallax = from.isParallax,
        games = from.games?.let { gameMapper.mapAll(it) }.orEmpty(),
    )

    fun mapList(list: List<CDLobbyProviderResponse>) = mapAll(list)
}
