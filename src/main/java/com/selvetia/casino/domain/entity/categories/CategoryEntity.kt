package com.selvetia.casino.domain.entity.categories

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.selvetia.data.configs.BuildConfigApp
import app.icons.IconResolver
import app.icons.IconType
import category.CategoryType
import kotlinx.parcelize.Parcelize
import androidx.compose.ui.graphics.painter.Painter
import config.AppConfigHolder

/**
 * Represents the domain model for a category.
 */
@Parcelize
data class CategoryEntity(
    val id: Long = 0L,
    val groupId: Int = 0,
    val lobbyId: Long = 0L,
    val name: String? = null,
    val defaultName: String? = null,
    val badgeType: BadgeEntity = BadgeType.None.asEntity(),
    val uniqueName: String? = null,
    val iconUrl: String? = null,

    val isIconOn: Boolean = true,
    val isTitleOn: Boolean = true,
    val isLoggedIn: Boolean = false
) : Parcelable {

    /**
     * groupId is used as an index into CategoryType.entries, so reordering the enum changes the
     * mapping. A negative or out-of-range id falls back to NONE instead of throwing.
     */
    val groupType: CategoryType
        get() = CategoryType.entries.getOrNull(groupId) ?: CategoryType.NONE

    /**
     * Recomputed on every read. New-platform builds resolve the icon from uniqueName and ignore
     * groupId; other builds use only groupType.
     */
    val iconData: IconData
        get() = if (BuildConfigApp.IS_NEW_PLAT) {
            IconResolver.iconForUniqueName(uniqueName)
        } else {
            IconResolver.iconForCategoryType(groupType)
        }

    @Composable
    fun iconVectorImage(filled: Boolean = false): Painter {
        // With colored icons enabled, the filled flag has no effect.
        return if (AppConfigHolder.iconType == IconType.Colored) {
            iconData.coloredDrawable()
        } else {
            if (filled) iconData.filledDrawable() else iconData.outlinedDrawable()
        }
    }

    /**
     * Checks if the [CategoryEntity] matches the given search term.
     *
     * The match is case-insensitive: the search term must equal the `name`, `defaultName`
     * or `uniqueName`, or be a prefix of the `uniqueName` or `defaultName`.
     *
     * @param search The search term to match against the [CategoryEntity]'s names.
     *               If `null` or empty, the function will return `false`.
     * @return `true` if the [CategoryEntity] matches the search term
     *         (case-insensitive), `false` otherwise.
     */
    fun matchesName(search: String?): Boolean {
        if (search.isNullOrEmpty()) {
            return false // Edge case: if search is null or empty, return false
        }
        // The null check above makes search non-null, so a null name field never matches.
        return name.equals(search, ignoreCase = true) ||
                defaultName.equals(search, ignoreCase = true) ||
                uniqueName.equals(search, ignoreCase = true) ||
                uniqueName?.startsWith(search, ignoreCase = true) == true || defaultName?.startsWith(
            search,
            ignoreCase = true
        ) == true
    }
}
