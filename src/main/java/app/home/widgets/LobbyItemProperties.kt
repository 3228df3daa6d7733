/*
 * Describes one lobby widget item and finds its lobby in the LobbyCache response map by unique
 * name or widget id.
 */
package app.home.widgets

import category.CategoryType
import app.home.layout.SectionType
import app.lobby3.LobbyCache
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.PlatLobbyItemType
import com.telbelia.universalapi.data.response.lobby.CULobbyResponse

data class LobbyItemProperties(
    val id: Int,
    val group: CategoryType,
    val defaultName: String,
    val itemType: PlatLobbyItemType,
    val title: String,
    val lobbyUniqueName: String? = null,
    val lobbyGroupWidgetId: Long = -1,
    val showOnLoggedIn: Boolean = false,
    val alignment: Int = 0,
    val gameCategory: Long = -1,
    val order: Int = 0,
    val gridType: SectionType = SectionType.defaultSection
) {

    /**
     * Returns the first cached response in map iteration order whose uniqueUrlName equals
     * lobbyUniqueName ignoring case, or whose id equals lobbyGroupWidgetId, or null when none
     * match.
     */
    fun findLobbyResponse(): CULobbyResponse? {
        return LobbyCache.getLobbyResponseMap().values.firstOrNull {
            it.uniqueUrlName.equals(lobbyUniqueName, ignoreCase = true) ||
                    it.id == lobbyGroupWidgetId
        }
    }

    /**
     * Runs the same search, but also matches the response name, and returns the LobbyType key
     * instead of the response.
     */
    fun findLobbyType(): LobbyType? {
        return LobbyCache.getLobbyResponseMap()
            .entries
            .firstOrNull {
                it.value.let { response ->
                    response.name.equals(lobbyUniqueName, ignoreCase = true) ||
                            response.uniqueUrlName.equals(lobbyUniqueName, ignoreCase = true) ||
                            response.id == lobbyGroupWidgetId
                }
            }?.key
    }
}
