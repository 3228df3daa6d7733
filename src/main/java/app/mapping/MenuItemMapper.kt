package app.mapping

import app.lobby3.LobbyCache
import app.mapper.Mapper
import app.menu2.MenuGroup
import com.telbelia.universalapi.data.response.menu.CUMenuItemResponse

class MenuItemMapper(private val languageCode: String, private val cdnUrl: String) :
    Mapper<CUMenuItemResponse, MenuGroup> {
    override fun map(from: CUMenuItemResponse) = toMenuItem(from)

    /**
     * The name falls back to defaultName when no translation matches languageCode. badge is
     * null when no cached badge has the id. A null isGroupItem counts as false. itemIconTypes 3
     * sets both tabs and thumbnail.
     */
    fun toMenuItem(from: CUMenuItemResponse) = MenuGroup(
        id = from.id,
        menu = listOf(),
        title = from.names.firstOrNull { it.languageCode == languageCode }
            ?.name ?: from.defaultName,
        badge = LobbyCache.getBannerGroups()
            .find { it.id == from.badgeSettingsId },
        cuUrl = from.url,
        cuIconUrl = from.pngImageUrl?.let { cdnUrl + it },
        cuIsGroup = from.isGroupItem == true,
        cuUniqueUrlName = from.uniqueUrlName,
        cuShowIcon = listOf(2, 3).contains(from.itemIconTypes),
        cuShowTitle = listOf(1, 3).contains(from.itemIconTypes),
    )
}
