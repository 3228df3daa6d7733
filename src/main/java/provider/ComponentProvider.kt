/*
 * Hands out the main layout, whose Content builds the main screen as a Box. Inside it a
 * bottom-sheet scaffold holds the content and bottom bar, and the configured drawer menu is drawn
 * on top. The caller owns the scaffold state and gets sheet visibility changes back through a
 * callback. Sub-route taps in the sheet and drawer navigation both go to the same menu-click
 * callback, and drawer actions go to onAction.
 */
package provider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import app.drawer.drawerMenu
import app.navbar2.BottomNavState
import config.AppConfigHolder
import kotlinx.coroutines.launch

/** Hands out the app's layout components. */
object ComponentProvider {
    /**
     * Returns the object itself, for callers that expect an instance getter.
     */
    fun get(): ComponentProvider = this

    fun mainLayout(): MainLayout = MainLayout

    /**
     * The main screen's frame: the content above the bottom bar, and the "more" sheet that lists
     * subRoutes. A sub-route tap is a menu click and closes the sheet. The side menu (the
     * template's drawer) lies over them and opens while the bottom navigation is collapsed.
     */
    object MainLayout {
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun Content(
            modifier: Modifier,
            onMenuClick: (MenuData) -> Unit,
            showBottomBar: Boolean,
            content: @Composable () -> Unit,
            onSheetVisibilityChange: (Boolean) -> Unit,
            bottomBar: @Composable () -> Unit,
            onAction: (NavigateAction) -> Unit,
            subRoutes: List<NavigationMenuRoute?>,
            scaffoldState: BottomSheetScaffoldState,
        ) {
            // A scope tied to this composition is needed because hide() suspends and a click
            // handler cannot.
            val scope = rememberCoroutineScope()
            val sheetVisible = scaffoldState.bottomSheetState.isVisible
            // Keyed on the visibility, so the callback runs once on first composition and then
            // only when isVisible flips, not on every recomposition.
            LaunchedEffect(sheetVisible) { onSheetVisibilityChange(sheetVisible) }
            Box(modifier) {
                // With a peek height of zero, a collapsed sheet shows nothing, so it appears only
                // when the caller's scaffold state expands it.
                BottomSheetScaffold(
                    sheetContent = {
                        LazyColumn {
                            // Null routes are dropped first, so a list of only nulls gives an
                            // empty sheet.
                            items(subRoutes.filterNotNull()) { route ->
                                Text(
                                    route.title,
                                    Modifier.fillMaxWidth().clickable {
                                        // The menu click is reported before the hide is launched.
                                        // The hide then runs asynchronously, so the handler runs
                                        // while the sheet is still visible.
                                        onMenuClick(route)
                                        scope.launch { scaffoldState.bottomSheetState.hide() }
                                    }.padding(16.dp),
                                )
                            }
                        }
                    },
                    scaffoldState = scaffoldState,
                    sheetPeekHeight = 0.dp,
                ) { padding ->
                    Column(Modifier.padding(padding)) {
                        // The weight gives the content all the height the bottom bar leaves, which
                        // keeps the bar at the bottom. When showBottomBar is false, the content
                        // fills the whole column.
                        Box(Modifier.weight(1f)) { content() }
                        if (showBottomBar) bottomBar()
                    }
                }
                // Drawn after the scaffold in the same Box, so it lies above it. The drawer's
                // shouldShowLiveCounter callback passes its Boolean straight to
                // BottomNavState.updateCollapsed.
                AppConfigHolder.current().drawerMenu.Content(
                    modifier = Modifier.fillMaxSize(),
                    onNavigateToAnimatedItem = onMenuClick,
                    disableClick = false,
                    customTopMenu = { },
                    shouldShowLiveCounter = { expanded -> BottomNavState.updateCollapsed(expanded) },
                    footer = { },
                    navActionEvent = onAction,
                    drawerSubItems = emptyList(),
                    onCashEvent = null,
                )
            }
        }
    }
}
