package app.mapping

import app.lobby3.LobbyCache
import app.mapper.Mapper
import app.theme.ThemeWrapper
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyProviderResponse

class LobbyProviderEntityMapper(
    private val lobbyType: LobbyType
) : Mapper<CDLobbyProviderResponse, ProviderEntity> {
    /**
     * A cached group with the same id takes precedence, and the response fields are then ignored.
     * A new entity is built only when the cache has nothing for this lobby or no id matches.
     */
    override fun map(input: CDLobbyProviderResponse): ProviderEntity {
        return LobbyCache.getGroupsForLobby(lobbyType)?.find { it.id == input.id }
            ?: toProviderEntity(input)
    }

    fun toProviderEntity(from: CDLobbyProviderResponse): ProviderEntity {
        return ProviderEntity(
            id = from.id,
            name = from.name,
            providerId = from.id,
            technology = from.uniqueUrlName,
            installedGamesCount = from.totalGameCount,
            imageUrl = when (ThemeWrapper.isDarkMode) {
                // The logo is chosen by the theme at mapping time. Entities built earlier keep
                // their logo after a theme switch.
                true -> from.darkLogo
                false -> from.lightLogo
            },
            imageUrlLight = from.favicon,
            companyCountry = from.uniqueUrlName,
            orderNumber = from.priority
        )
    }

    /**
     * Each element goes through map, so cached entries are reused where ids match.
     */
    fun mapList(list: List<CDLobbyProviderResponse>) = mapAll(list)
}
