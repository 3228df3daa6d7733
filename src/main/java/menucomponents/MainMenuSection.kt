package menucomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.casino.menu.MenuSection
import app.icons.IconType
import app.menu2.MenuEntity
import app.menu2.MenuGroup
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.routing.MenuData
import config.AppConfigHolder

/**
 * One section of the side menu: its title with the badge, then its rows. A row's route goes to
 * onMenuItemClick first and then to onNavigate.
 */
@Composable
fun renderMainMenuSection(
    items: List<MenuEntity>,
    title: String?,
    isLogout: Boolean,
    themeType: IconType,
    badge: BadgeEntity?,
    onMenuItemClick: (MenuData) -> Unit,
    onNavigate: ((MenuData) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    MenuSection(
        menuItems = items,
        modifier = modifier,
        title = title,
        style = themeType,
        badgeType = badge,
        onRouteClick = { route ->
            onMenuItemClick(route)
            onNavigate?.invoke(route)
        },
    )
}

/** A section as the dynamic menu delivers it, drawn in the template's icon style. */
@Composable
fun DynamicMainMenuSection(
    section: MenuGroup,
    onMenuItemClick: (MenuData) -> Unit,
    onNavigate: ((MenuData) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    renderMainMenuSection(
        items = section.menu,
        title = section.title,
        isLogout = false,
        themeType = AppConfigHolder.iconType,
        badge = section.badge,
        onMenuItemClick = onMenuItemClick,
        onNavigate = onNavigate,
        modifier = modifier,
    )
}
