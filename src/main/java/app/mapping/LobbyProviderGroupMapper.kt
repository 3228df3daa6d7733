package app.mapping

import app.mapper.Mapper
import casino.widget.ProviderGamesEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyProviderResponse

/**
 * useBadges only reaches the game mapper.
 */
class LobbyProviderGroupMapper(
    private val lobbyType: LobbyType,
    useBadges: Boolean = true
) : Mapper<CDLobbyProviderResponse, ProviderGamesEntity> {
    /**
     * One GameMapper serves every provider mapped by this instance.
     */
    private val gameMapper = GameMapper(lobbyType, useBadges)
    override fun map(from: CDLobbyProviderResponse): ProviderGamesEntity = toLobbyProvider(from)

    /**
     * The provider goes through the cache lookup, so it may be the cached entity rather than one
     * built from this response. Null games become an empty list.
     */
    fun toLobbyProvider(from: CDLobbyProviderResponse) = ProviderGamesEntity(
        provider = LobbyProviderEntityMapper(lobbyType).map(from),
        mobileBackgroundImage = from.mobileBackgroundPath,
        parallaxBackgroundImage = from.parallaxMobileBackgroundPath,
        isParallax = from.isParallax,
        games = from.games?.let { gameMapper.mapAll(it) } ?: listOf(),
    )

    fun mapList(list: List<CDLobbyProviderResponse>) = mapAll(list)
}
