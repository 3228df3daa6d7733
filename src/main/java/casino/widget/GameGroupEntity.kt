/*
 * Immutable value describing one group of games for a section layout.
 */
package casino.widget

import app.home.layout.SectionType
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeEntity

/**
 * Only widgetLayoutType is required; every other field defaults to null or false, so consumers
 * must handle each one missing.
 */
data class GameGroupEntity(
    val widgetLayoutType: SectionType,
    val games: List<*>? = null,
    val category: CategoryEntity? = null,
    val showButtons: Boolean = false,
    val title: String? = null,
    val count: Int? = null,
    val badge : BadgeEntity?= null,
    val iconUrl: String? = null,

    val icon : IconData? = null,
    val backgroundImage: String? = null,
    val parallaxImage: String? = null,

    val mobileImagePath: String? = null,
)
