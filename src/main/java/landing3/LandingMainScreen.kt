/*
 * Lays out the landing screen around the given content, with a bottom navigation bar, a more-menu
 * bottom sheet and at most one onboarding tooltip balloon. The onboarding view model reports
 * whether each of two onboarding steps should show, and those flags drive one shared persistent
 * tooltip state. A tap on a bar item either expands the sheet, for the more-menu route, or passes
 * the route to the caller and hides the sheet. The scaffold state is made here and handed to the
 * layout, so the bar's selection follows the sheet's visibility.
 */
package landing3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navbar2.BottomNavBarContent
import app.navbar2.BottomNavState
import app.state.CurrencyStateProvider
import dagger.hilt.android.EntryPointAccessors
import com.selvetia.app.application.landing.LandingViewModel
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.feature.onboarding.OnBoardingViewModel
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import provider.ComponentProvider
import effects.OnResumeEffect
import kotlinx.coroutines.launch
import feature.flags.OnboardingTooltip
import app.tooltip.ToolTipBalloon
import app.tooltip.rememberToolTipBalloonState

/**
 * Callers must supply onMoreMenuButton and onMenuClick. The other callbacks default to doing
 * nothing, and a null onNavigate means navigation actions are dropped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LandingMainScreen(
    viewModel: LandingViewModel,
    drawerNavBarItems: List<MenuData>,
    currentSelectedMenu: NavigationMenuRoute,
    bottomNavMenu: List<NavigationMenuRoute>,
    modifier: Modifier = Modifier,
    fontCase: FontCase = FontCase.ORIGINAL,
    onBoardingViewModel: OnBoardingViewModel = hiltViewModel(),
    onMainRouteClick: (NavigationMenuRoute) -> Unit = {},
    onMenuItemClick: (MainNavRoute) -> Unit = {},
    onMoreMenuButton: ((NavigationMenuRoute) -> Unit),
    onMenuClick: (MenuData, Boolean) -> Unit,
    onNavigate: ((NavigateAction) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // The two steps are never reassigned. They choose which onboarding flags are observed and
    // which balloon content and position are built.
    val mainMenuStep by remember { mutableStateOf(OnboardingTooltip.BOTTOM_NAV_MAIN_MENU) }
    val profileStep by remember { mutableStateOf(OnboardingTooltip.BOTTOM_NAV_PROFILE) }
    // Starting from false keeps both balloons hidden until the view model's flow emits.
    val isMainMenuTooltipVisible by onBoardingViewModel.observeOnBoardingVisibility(mainMenuStep).collectAsState(false)
    val isProfileTooltipVisible by onBoardingViewModel.observeOnBoardingVisibility(profileStep).collectAsState(false)
    var showMainMenuTooltip by remember(isMainMenuTooltipVisible) { mutableStateOf(isMainMenuTooltipVisible) }
    // This is true if either step is visible; for example, profile false and main menu true gives
    // true.
    val isAnyTooltipVisible = isProfileTooltipVisible || isMainMenuTooltipVisible
    // The tooltip starts visible and persistent, so it does not dismiss itself. On first
    // composition both flags are still false, so the effect below dismisses it at once.
    val tooltipState = rememberTooltipState(initialIsVisible = true, isPersistent = true)
    // Keeps the shared tooltip in sync with whether any onboarding tooltip should be shown.
    LaunchedEffect(isAnyTooltipVisible) {
        if (isAnyTooltipVisible) tooltipState.show()
        else tooltipState.dismiss()
    }

    // The sheet starts hidden and has no partial stop, so expand() opens it fully.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = SheetState(
            skipPartiallyExpanded = true,
            density = LocalDensity.current,
            initialValue = SheetValue.Hidden
        )
    )

    val scope = rememberCoroutineScope()

    // Only the first more-menu route is used. If there is none, this is null and subRoutes is
    // empty.
    val moreMenu =
        bottomNavMenu.filterIsInstance<NavigationMenuRoute.MoreMenu>().firstOrNull()

    // Shows the user as they are now, signed in or out while the screen was away.
    OnResumeEffect { viewModel.refresh() }

    val landingLayout = ComponentProvider.get().mainLayout()
    // The player's balance as the top bar shows it, for the bar's Profile item.
    val balance by EntryPointAccessors.fromApplication(context.applicationContext, CurrencyStateProvider::class.java)
        .currencyState.currency.collectAsState()
    val subRoutes = moreMenu?.list ?: emptyList()

    // The arguments are positional, so their order must match the layout's Content parameters.
    // Menu clicks are passed on with the flag set to true.
    landingLayout.Content(
        modifier,
        { menuData -> onMenuClick(menuData, true) },
        true,
        content,
        { _ -> },
        {
            // The whole bar is left out while the shared visibility is false. It counts as visible
            // until the live data emits.
            val isBottomNavVisible by BottomNavState.visibilityLiveData.observeAsState(true)
            if (isBottomNavVisible) {
                // While the sheet is open, the more-menu item is shown as selected.
                val selectedMenu =
                    if (scaffoldState.bottomSheetState.isVisible) moreMenu else currentSelectedMenu
                BottomNavBarContent(
                    drawerNavBarItems.filterIsInstance<MainNavRoute>(),
                    bottomNavMenu,
                    selectedMenu,
                    onMoreMenuButton = onMoreMenuButton,
                    balance = balance,
                    fontCase = fontCase,
                    itemMenuSelect = onMenuItemClick,
                    onItemSidebarMenuClick = { menuRoute ->
                        if (menuRoute is NavigationMenuRoute.MoreMenu) {
                            // Sheet moves suspend, so they run in the screen's coroutine scope.
                            scope.launch { scaffoldState.bottomSheetState.expand() }
                        } else {
                            // The route goes to the caller first. The hide then runs on its own
                            // and does not hold up navigation.
                            onMainRouteClick(menuRoute)
                            scope.launch { scaffoldState.bottomSheetState.hide() }
                        }
                    }
                )
            }
        },
        { action -> onNavigate?.invoke(action) },
        subRoutes,
        scaffoldState
    )

    // The profile balloon wins only for a logged-in user. For example, if both steps are visible
    // but the user is logged out, the main-menu balloon shows instead.
    if (onBoardingViewModel.isLoggedIn() && isProfileTooltipVisible) {
        val balloonState = rememberToolTipBalloonState(
            params = profileStep.buildContent(),
            positionProvider = profileStep.createPositionProvider()
        )
        // Dismissing records the profile step as seen through the view model.
        ToolTipBalloon(
            balloonState,
            tooltipState = tooltipState,
            dismiss = { onBoardingViewModel.markOnBoardingSeen(profileStep) }
        )
    } else if (isMainMenuTooltipVisible) {
        val balloonState = rememberToolTipBalloonState(
            params = mainMenuStep.buildContent(),
            positionProvider = mainMenuStep.createPositionProvider()
        )
        // The balloon shares tooltipState with the profile balloon, so the effect above still
        // controls when it shows.
        ToolTipBalloon(
            balloonState,
            tooltipState = tooltipState,
            dismiss = {
                showMainMenuTooltip = false
                onBoardingViewModel.markOnBoardingSeen(mainMenuStep)
            }
        )
    }
}
