/*
 * Groups MenuEntity items under an optional title and badge. It can nest further groups through
 * cuSubMenu to build a menu tree.
 */
package app.menu2

import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.badges.BadgeEntity

/**
 * Only menu must be given; every other field has a default.
 */
data class MenuGroup(
    val id: Int = 0,
    val menu: List<MenuEntity>,
    val title: String? = null,
    val badge: BadgeEntity? = null,
    val cuUrl: String? = null,
    val cuIconUrl: String? = null,
    val cuIsGroup: Boolean = true,
    val cuUniqueUrlName: String? = null,
    val cuSubMenu: List<MenuGroup>? = null,
    val cuShowIcon: Boolean = true,
    val cuShowTitle: Boolean = true,
    val iconData: IconData? = null
)
