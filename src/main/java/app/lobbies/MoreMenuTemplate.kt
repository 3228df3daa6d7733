package app.lobbies

import androidx.compose.runtime.Composable
import com.selvetia.casino.routing.NavigationMenuRoute
import config.MoreMenuConfig
import app.promo.AppTheme
import app.promo.AppColors
import graphics.Color
import layout.PaddingValues
import app.icons.IconType
import menu.MenuBottomNavItemType
import unit.Dp
import unit.dp

/**
 * The padding default calls AppColors.defaultPadding() each time it is used, not once per class.
 */
data class MoreMenuTemplate(
    override val menuItemSeparatorSize: Dp = 1.dp,
    val moreMenuPadding: Dp = 0.dp,
    override val showTitle: Boolean = false,
    override val menuBottomNavItemType: MenuBottomNavItemType = MenuBottomNavItemType.Icon,
    override val topBanner: NavigationMenuRoute? = null,
    val itemsPaddingValues: PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(AppColors.defaultPadding()),
    override val iconType: IconType = IconType.Outlined
) : MoreMenuConfig {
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
