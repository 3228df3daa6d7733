package app.mapping

import app.lobby3.LobbyCache
import app.mapper.Mapper
import app.menu2.MenuGroup
import com.telbelia.universalapi.data.response.menu.CUMenuItemResponse

class MenuItemMapper(private val languageCode: String, private val cdnUrl: String) :
    Mapper<CUMenuItemResponse, MenuGroup> {
    override fun map(from: CUMenuItemResponse) = toMenuItem(from)

    /**
     * The name falls back to defaultName when no translation matches languageCode. badgeGroup is
     * null when no banner group has the id. A null isGroupItem counts as false. itemIconTypes 3
     * sets both tabs and thumbnail.
     */
    fun toMenuItem(from: CUMenuItemResponse) = MenuGroup(
        id = from.id,
        items = listOf(),
        name = from.names.firstOrNull { it.languageCode == languageCode }
            ?.name ?: from.defaultName,
        badgeGroup = LobbyCache.getBannerGroups()
            .find { it.id == from.badgeSettingsId },
        id2 = from.url,
        imageUrl = from.pngImageUrl?.let { cdnUrl + it },
        isGroup = from.isGroupItem == true,
        technology = from.uniqueUrlName,
        isWithTabs = listOf(2, 3).contains(from.itemIconTypes),
        withWidgetThumbnail = listOf(1, 3).contains(from.itemIconTypes),
    )
}
