package app.drawer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lobbies.LobbyModule
import app.menu.ui.MainMenuDrawer
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.MenuData
import config.AppConfigHolder

/**
 * The templates' drawer: the main menu drawer, which opens while the bottom navigation is
 * collapsed. Its open state is reported through shouldShowLiveCounter; a selected menu item is
 * handed on unless clicks are disabled.
 */
class DefaultDrawerMenu : DrawerMenu {
    @Composable
    override fun Content(
        modifier: Modifier,
        onNavigateToAnimatedItem: (MenuData) -> Unit,
        disableClick: Boolean,
        customTopMenu: @Composable () -> Unit,
        shouldShowLiveCounter: (Boolean) -> Unit,
        footer: @Composable () -> Unit,
        navActionEvent: (NavigateAction) -> Unit,
        drawerSubItems: List<MainNavRoute>,
        onCashEvent: (() -> Unit)?,
    ) {
        MainMenuDrawer(
            modifier = modifier,
            onMenuSelect = { if (!disableClick) onNavigateToAnimatedItem(it) },
            onToggle = shouldShowLiveCounter,
        ) {
            customTopMenu()
            footer()
        }
    }
}

/** The side menu that the main activities draw over their content: the template store's. */
val AppConfigHolder.drawerMenu: DrawerMenu
    get() = LobbyModule.instance.store.drawerMenu
