package app.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.icons.IconType
import com.selvetia.casino.routing.NavigationMenuRoute
import menu.MenuBottomNavItemType

/** What a UI template sets for the "more" menu: its items' separator, title, type, icons and colours. */
interface MoreMenuConfig {
    val menuItemSeparatorSize: Dp
    val showTitle: Boolean
    val menuBottomNavItemType: MenuBottomNavItemType
    val topBanner: NavigationMenuRoute?
    val iconType: IconType
    val menuItemContainerColor: Color
        @Composable get
    val menuBottomBackgroundColor: Color
        @Composable get
}
