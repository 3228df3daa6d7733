/*
 * Turns a lobby provider response into a ProviderEntity by copying its id, name, game count,
 * favicon and priority, and by picking a logo that matches the current theme. map and
 * toProviderEntity give the same result, and mapList passes a whole list to mapAll from Mapper.
 */
package app.mapping

import app.mapper.Mapper
import app.theme.ThemeWrapper
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyProviderResponse

class LobbyProviderEntityMapper(
    private val lobbyType: LobbyType
) : Mapper<CDLobbyProviderResponse, ProviderEntity> {
    /**
     * LobbyCache keeps the lobby's game groups, not its providers, so every provider is built from
     * the response.
     */
    override fun map(input: CDLobbyProviderResponse): ProviderEntity = toProviderEntity(input)

    /**
     * The response id fills both id and gameProviderId, and uniqueUrlName fills both uniqueName
     * and cuUniqueUrl.
     */
    fun toProviderEntity(from: CDLobbyProviderResponse): ProviderEntity {
        return ProviderEntity(
            id = from.id,
            name = from.name,
            gameProviderId = from.id,
            uniqueName = from.uniqueUrlName,
            count = from.totalGameCount,
            image = when (ThemeWrapper.isDarkMode) {
                true -> from.darkLogo
                false -> from.lightLogo
            },
            favIcon = from.favicon,
            cuUniqueUrl = from.uniqueUrlName,
            order = from.priority
        )
    }

    fun mapList(list: List<CDLobbyProviderResponse>) = mapAll(list)
}
