package app.lobbies

import androidx.compose.runtime.Composable
import com.selvetia.casino.routing.NavigationMenuRoute
import app.config.MoreMenuConfig
import theme.AppTheme
import app.promo.defaultPadding
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import app.icons.IconType
import menu.MenuBottomNavItemType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The padding default reads defaultPadding each time it is used, not once per class.
 */
data class MoreMenuTemplate(
    override val menuItemSeparatorSize: Dp = 1.dp,
    val moreMenuPadding: Dp = 0.dp,
    override val showTitle: Boolean = false,
    override val menuBottomNavItemType: MenuBottomNavItemType = MenuBottomNavItemType.Icon,
    override val topBanner: NavigationMenuRoute? = null,
    val itemsPaddingValues: PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(defaultPadding),
    override val iconType: IconType = IconType.Outlined
) : MoreMenuConfig {
    /** All defaults, for Java callers (LobbyModuleImpl): a Dp parameter hides the default constructor from Java. */
    constructor() : this(menuItemSeparatorSize = 1.dp)

    /**
     * Colors declared in the body are left out of equals, hashCode and copy, and are read from the
     * theme on each access.
     */
    override val menuItemContainerColor: Color
        @Composable
        get() = AppTheme.colors.containerColor
    override val menuBottomBackgroundColor: Color
        @Composable
        get() = AppTheme.colors.bottomBarColor
}
