package app.menu.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.selvetia.casino.routing.MenuData
import app.navbar2.BottomNavState
import bonus.BonusPageSource
import app.util4.activity
import app.util4.setStatusBarColor
import app.util4.setStatusBarColorLong
import app.theme.ThemeWrapper

/**
 * Main menu drawer composable that displays a modal navigation drawer.
 *
 * This composable manages the state of the drawer (open/closed) and handles
 * the logic for opening/closing based on bottom navigation visibility.
 * When the bottom navigation collapses, the drawer opens.
 *
 * @param modifier The modifier to be applied to the drawer layout.
 * @param onMenuSelect Callback invoked when a menu item is selected.
 * @param onMenuDismissed Optional callback invoked when a menu item is dismissed.
 * @param onToggle Callback invoked when the drawer open state changes.
 * @param content The content displayed in the main drawer area.
 */
@Composable
fun MainMenuDrawer(
    modifier: Modifier = Modifier,
    onMenuSelect: (MenuData) -> Unit = { },
    onMenuDismissed: ((MenuData) -> Unit)? = null,
    onToggle: (isOpen: Boolean) -> Unit = { },
    content: @Composable () -> Unit = { },
) {
    // Every proposed drawer value is reported to onToggle and always accepted, since the lambda
    // returns true.
    val state = rememberDrawerState(DrawerValue.Closed) { onToggle(it == DrawerValue.Open); true }
    val activity = LocalContext.current.activity
    val drawerTopBarColor = MaterialTheme.colorScheme.surfaceDim
    val topBarColor = BonusPageSource.statusBarColor()
    val collapsed = BottomNavState.isCollapsed()
    ModalNavigationDrawer(
        drawerContent = {
            MainMenuScreen(
                modifier = Modifier.fillMaxSize(),
                onMenuItemClick = onMenuSelect,
                onNavigate = onMenuDismissed,
            )
        },
        modifier = modifier.fillMaxSize(),
        drawerState = state,
        gesturesEnabled = false,
        scrimColor = drawerTopBarColor,
        content = content,
    )
    // Restarts whenever the collapsed value changes: collapsing opens the drawer, expanding closes
    // it.
    LaunchedEffect(collapsed) {
        when (BottomNavState.isCollapsed()) {
            true -> {
                // The status bar takes the scrim color, so it blends with the scrim while the
                // drawer is open.
                activity.setStatusBarColorLong(
                    colorLong = drawerTopBarColor.value.toLong(),
                    isDarkMode = ThemeWrapper.isDarkMode,
                )
                // onToggle fires before open() suspends, so callers learn of the change before the
                // animation ends.
                onToggle(true)
                state.open()

            }

            false -> {
                // Reset the status bar to the closed color and icon darkness
                activity.setStatusBarColor(
                    color = topBarColor,
                    isDarkMode = ThemeWrapper.isDarkMode,
                )
                onToggle(false)
                state.close()
            }
        }
    }
}
