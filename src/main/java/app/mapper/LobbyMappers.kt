package app.mapper

import app.home.layout.SectionType
import app.home.widgets.LobbyItemProperties
import category.CategoryType
import com.selvetia.casino.domain.enums.CULobbyGroupAlignment
import com.selvetia.casino.domain.enums.CULobbyGroupDisplayOption
import com.selvetia.casino.domain.enums.widgets.PlatLandingWidgetType
import com.selvetia.casino.domain.enums.widgets.PlatLobbyItemType
import com.telbelia.universalapi.data.response.lobby.GetPagesResponse
import com.telbelia.universalapi.data.response.lobby.GetWebPageLobbyGroupsResponse
import com.telbelia.universalapi.data.response.lobby.PlatWidgetResponse
import landing.LandingItemTypeEntity
import landing.LandingWidgetEntity

/**
 * Returns null for an itemType that PlatLobbyItemType does not know, so such items can be filtered
 * out. If no name matches currentLanguage, name is null, because there is no fallback to a default
 * here.
 */
fun GetPagesResponse.toLobbyItem(
    currentLanguage: String,
): LandingItemTypeEntity? {
    return PlatLobbyItemType.fromType(itemType)?.let { type ->
        LandingItemTypeEntity(
            id = itemId,
            itemType = type,
            order = order,
            name = names?.firstOrNull { it.languageId == currentLanguage }?.name,
        )
    }
}

/**
 * widgetType is used as an index into the enum entries, so it must lie between 0 and entries.size
 * - 1, or indexing throws.
 */
fun PlatWidgetResponse.toLandingWidget(): LandingWidgetEntity {
    return LandingWidgetEntity(
        id = id,
        widgetType = PlatLandingWidgetType.entries[widgetType],
        showName = showName,
    )
}

/**
 * Returns null when displayOption is not a known PlatLobbyItemType. An unmatched groupId maps to
 * CategoryType.ALL, and a missing translation for currentLanguage falls back to defaultName.
 */
fun GetWebPageLobbyGroupsResponse.toLobbyGroup(
    currentLanguage: String,
): LobbyItemProperties? {
    return PlatLobbyItemType.fromType(displayOption)?.let { type ->
        LobbyItemProperties(
            id = webPageLobbyGroupWidgetId,
            categoryType = CategoryType.entries.firstOrNull { it.id == groupId } ?: CategoryType.ALL,
            name = defaultName,
            itemName = names?.firstOrNull { it.languageId == currentLanguage }?.name
                ?: defaultName,
            lobbyUrlName = lobbyUniqueUrl,
            groupId = groupId,
            isLoggedIn = isLoggedIn,
            alignment = alignment,
            lobbyGroupSettingId = lobbyGroupSettingId,
            displayOption = type,
            sectionType = displayOption.toDisplayOption(alignment),
        )
    }
}

/**
 * A Standard group gives a single row only for OneRow alignment; every other alignment gives two
 * rows. A Mosaic group ignores alignment.
 */
private fun Int.toDisplayOption(alignment: Int): SectionType {
    return when (CULobbyGroupDisplayOption.fromId(this)) {
        CULobbyGroupDisplayOption.Standard -> {
            when (CULobbyGroupAlignment.fromInt(alignment)) {
                CULobbyGroupAlignment.OneRow -> SectionType.LegacyHorizontalGrid(1)
                else -> SectionType.LegacyHorizontalGrid(2)
            }
        }
        CULobbyGroupDisplayOption.Mosaic -> {
            SectionType.Mosaic()
        }
    }
}
