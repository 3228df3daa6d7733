/*
 * Turns filter responses from both APIs, plus domain categories and providers, into the
 * FilterItemEntity and FilterSettingsEntity2 values used by the game filter. Theme lists from both
 * responses get an "all" entry prepended, with id 0 and the name from AllCategoriesIdProvider.
 * Betting limits become a FilterLimits range through toLimitRange, which returns null unless both
 * bounds are known.
 */
package app.mapper

import unnamed.AllCategoriesIdProvider
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.game.GameFilterGroupType
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.response.casino.filters.FilterItem
import com.telbelia.dynamicsapi.data.response.casino.filters.LobbyThemesItem
import com.telbelia.universalapi.data.response.lobby.PartnerLobbyFilterTypeItem
import com.telbelia.universalapi.data.response.lobby.ThemeListItem
import filter.FilterItemEntity
import filter.FilterLimits
import filter.FilterSettingsEntity2

/**
 * Currency falls back to BuildConfigApp.CURRENCY_ID. A missing or empty theme list gives an empty
 * list with no "all" entry, because takeIf drops it before the insert; three themes give four
 * items with "all" first.
 */
fun FilterItem.toFilterData(): FilterSettingsEntity2 {
    return FilterSettingsEntity2(
        currencyId = currencyId ?: BuildConfigApp.CURRENCY_ID,
        filterItems = this.lobbyThemes?.map { it.toFilterData() }?.takeIf { it.isNotEmpty() }?.toMutableList()?.apply {
            this.add(
                0, FilterItemEntity(
                    id = 0L, name = AllCategoriesIdProvider.get(), group = GameFilterGroupType.Themes
                )
            )
        } ?: emptyList(),
        limits = toLimitRange(
            minLimit = minLimit?.toInt(),
            maxLimit = maxLimit?.toInt(),
        ),
    )
}

/**
 * Maps a dynamics theme into the Themes group, keeping its id and name.
 */
fun LobbyThemesItem.toFilterData(): FilterItemEntity {
    return FilterItemEntity(
        id = themeId,
        name = name,
        group = GameFilterGroupType.Themes
    )
}

/**
 * Maps a universal-API theme the same way as the dynamics theme, so both sources produce identical
 * filter items.
 */
fun ThemeListItem.toFilterData(): FilterItemEntity {
    return FilterItemEntity(
        id = themeId,
        name = name,
        group = GameFilterGroupType.Themes
    )
}

/**
 * Unlike the dynamics mapper, this one spans the limits from the lowest minLimit to the highest
 * maxLimit across all non-null entries. For example, 5–100 and 1–50 give 1–100. No entries give
 * null limits.
 */
fun PartnerLobbyFilterTypeItem.toPartnerFilterData(currency: String): FilterSettingsEntity2 {
    return FilterSettingsEntity2(
        currencyId = currency,
        filterItems = this.themeList?.takeIf { it.isNotEmpty() }?.map { it.toFilterData() }?.toMutableList()?.apply {
            this.add(
                0, FilterItemEntity(
                    id = 0L, name = AllCategoriesIdProvider.get(), group = GameFilterGroupType.Themes
                )
            )
        } ?: emptyList(),
        limits = limits?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { limits ->
            toLimitRange(
                minLimit = limits.minOf { it.minLimit }.toInt(),
                maxLimit = limits.maxOf { it.maxLimit }.toInt(),
            )
        },
    )
}

/**
 * Both bounds are required. If either is null the result is null, not a half-open range.
 */
fun toLimitRange(minLimit: Int?, maxLimit: Int?): FilterLimits? {
    return if (minLimit != null && maxLimit != null) {
        FilterLimits(
            min = minLimit.toFloat(),
            max = maxLimit.toFloat(),
        )
    } else {
        null
    }
}

/**
 * An item starts selected only when its name equals the "all" name from AllCategoriesIdProvider.
 */
fun CategoryEntity.toFilterData(): FilterItemEntity {
    return FilterItemEntity(
        id = id,
        name = name,
        group = GameFilterGroupType.Group,
        icon = iconUrl,
        isSelected = name == AllCategoriesIdProvider.get(),
    )
}

/**
 * Provider items also carry the game count and badge for display in the Providers group.
 */
fun ProviderEntity.toFilterData(): FilterItemEntity {
    return FilterItemEntity(
        id = id,
        name = name,
        group = GameFilterGroupType.Providers,
        icon = imagePngUrl,
        count = count,
        badge = badgeType,
    )
}
