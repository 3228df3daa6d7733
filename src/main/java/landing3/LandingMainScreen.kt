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
import bottomnav.BottomNavBarContent
import bottomnav.BottomNavVisibility
import com.selvetia.app.application.landing.LandingViewModel
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.menu.FontCase
import com.selvetia.casino.feature.onboarding.OnBoardingViewModel
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import config.AppConfig
import dagger.hilt.android.EntryPointAccessors
import effects.OnPauseEffect
import effects.OnResumeEffect
import kotlinx.coroutines.launch
import feature.flags.OnboardingTooltip
import app.state.ProfileStateProvider
import app.tooltip.ToolTipBalloon
import app.tooltip.rememberToolTipBalloonState

/**
 * Hosts the landing layout with the bottom nav and a bottom sheet for the more-menu sub-routes,
 * and shows at most one onboarding tooltip, with the profile tooltip ahead of the main-menu one.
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
    val mainMenuStep by remember { mutableStateOf(OnboardingTooltip.BOTTOM_NAV_MAIN_MENU) }
    val profileStep by remember { mutableStateOf(OnboardingTooltip.BOTTOM_NAV_PROFILE) }
    val isMainMenuTooltipVisible by onBoardingViewModel.observeOnBoardingVisibility(mainMenuStep).collectAsState(false)
    val isProfileTooltipVisible by onBoardingViewModel.observeOnBoardingVisibility(profileStep).collectAsState(false)
    // Keyed on the flow value, so a local dismissal lasts only until the view model emits a new
    // visibility.
    var showMainMenuTooltip by remember(isMainMenuTooltipVisible) { mutableStateOf(isMainMenuTooltipVisible) }
    val isAnyTooltipVisible = isProfileTooltipVisible || isMainMenuTooltipVisible
    // One persistent state is shared by both balloons. It starts visible, and the effect below
    // dismisses it when no step is visible.
    val tooltipState = rememberTooltipState(initialIsVisible = true, isPersistent = true)
    // Resolved once through the application's entry point, since this composable gets no injected
    // holder.
    val profileStateHolder = remember {
        EntryPointAccessors.fromApplication(context.applicationContext, ProfileStateProvider::class.java)
            .profileState
    }
    // Treated as disabled until the first emission.
    val isProfileEnabled by profileStateHolder.enabledFlow().collectAsStateWithLifecycle(false)

    // Keeps the shared tooltip in sync with whether any onboarding tooltip should be shown.
    LaunchedEffect(isAnyTooltipVisible) {
        if (isAnyTooltipVisible) tooltipState.show()
        else tooltipState.dismiss()
    }

    // Starts hidden, and with no partial stop, expand() goes straight to full height.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = SheetState(
            skipPartiallyExpanded = true,
            density = LocalDensity.current,
            initialValue = SheetValue.Hidden
        )
    )

    val scope = rememberCoroutineScope()

    val moreMenu =
        bottomNavMenu.filterIsInstance<NavigationMenuRoute.MoreMenu>().firstOrNull()

    OnResumeEffect { viewModel.onScreenResumed() }
    OnPauseEffect { viewModel.onScreenPaused() }

    val landingLayout = AppConfig.getInstance().landingLayout()
    // Without a more-menu entry in the bottom nav, the sheet gets no sub-routes.
    val subRoutes = moreMenu?.list ?: emptyList()

    landingLayout.Content(
        modifier,
        { menuData -> onMenuClick(menuData, true) },
        true,
        content,
        { _ -> },
        {
            // Assumed visible until the LiveData emits.
            val isBottomNavVisible by BottomNavVisibility.visibility().observeAsState(true)
            if (isBottomNavVisible) {
                // While the sheet is open, the more-menu item is shown as selected.
                val selectedMenu =
                    if (scaffoldState.bottomSheetState.isVisible) moreMenu else currentSelectedMenu
                BottomNavBarContent(
                    bottomNavMenu,
                    drawerNavBarItems,
                    selectedMenu,
                    onMoreMenuButton = onMoreMenuButton,
                    secondaryDisplay = viewModel.userSharedFlow.value?.currencyShortName,
                    settings = viewModel.bottomNavSettings,
                    showMainMenuTooltip = showMainMenuTooltip,
                    isProfileEnabled = isProfileEnabled,
                    fontCase = fontCase,
                    onMenuItemClick = onMenuItemClick,
                    onClick = { menuRoute ->
                        if (menuRoute is NavigationMenuRoute.MoreMenu) {
                            // The more-menu item opens the sheet instead of navigating.
                            scope.launch { scaffoldState.bottomSheetState.expand() }
                        } else {
                            onMainRouteClick(menuRoute)
                            // Any other route navigates and closes the sheet if it is open.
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

    // The profile tooltip needs a logged-in user. Otherwise the main-menu tooltip is shown, even
    // if the profile step is also flagged visible.
    if (onBoardingViewModel.isLoggedIn() && isProfileTooltipVisible) {
        val balloonState = rememberToolTipBalloonState(
            params = profileStep.buildContent(),
            positionProvider = profileStep.createPositionProvider()
        )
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
