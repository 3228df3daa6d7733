/*
 * Turns lobby and landing-page responses into home-screen entities. Page items and lobby groups
 * are kept only when their type code resolves to a PlatLobbyItemType. Titles are picked from the
 * names list by matching languageId against currentLanguage. Lobby groups also get a grid layout,
 * derived by a private helper from display option and alignment.
 */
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

fun GetPagesResponse.toLobbyItem(
    currentLanguage: String,
): LandingItemTypeEntity? {
    // An unknown itemType gives null. The title stays null when no name matches, because this
    // function has no fallback.
    return PlatLobbyItemType.fromType(itemType)?.let { type ->
        LandingItemTypeEntity(
            id = itemId,
            itemType = type,
            order = order,
            title = names?.firstOrNull { it?.languageId == currentLanguage }?.name,
        )
    }
}

fun PlatWidgetResponse.toLandingWidget(): LandingWidgetEntity {
    return LandingWidgetEntity(
        id = id,
        type = PlatLandingWidgetType.entries[widgetType],
        showName = showName,
    )
}

/**
 * Returns null when displayOption is not a known PlatLobbyItemType. A groupId that is no
 * CategoryType ordinal maps to CategoryType.ALL, and a missing translation for currentLanguage falls back to defaultName.
 */
fun GetWebPageLobbyGroupsResponse.toLobbyGroup(
    currentLanguage: String,
): LobbyItemProperties? {
    // gameCategory keeps the raw groupId even when group falls back to CategoryType.ALL.
    return PlatLobbyItemType.fromType(displayOption)?.let { type ->
        LobbyItemProperties(
            id = webPageLobbyGroupWidgetId,
            group = CategoryType.entries.firstOrNull { it.ordinal.toLong() == groupId } ?: CategoryType.ALL,
            defaultName = defaultName,
            title = names?.firstOrNull { it?.languageId == currentLanguage }?.name
                ?: defaultName,
            lobbyUniqueName = lobbyUniqueUrl,
            gameCategory = groupId,
            showOnLoggedIn = isLoggedIn,
            alignment = alignment,
            lobbyGroupWidgetId = lobbyGroupSettingId,
            itemType = type,
            gridType = displayOption.toDisplayOption(alignment),
        )
    }
}

/**
 * Standard display gives LegacyHorizontalGrid(1) only when alignment resolves to OneRow, and
 * LegacyHorizontalGrid(2) for any other alignment; Mosaic ignores alignment.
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
