/*
 * Builds the "More" main menu screen in Compose: a top bar with account actions, a lazily built
 * list of menu sections, a theme-picking bottom sheet and an onboarding tooltip balloon.
 * MainMenuScreen collects the menu view model's state and passes it to MoreMainMenuContent. Clicks
 * go to the caller's callbacks, except the theme entry, which sets a local flag that shows
 * ThemeSwitcherSheetUpdate. A chosen theme goes through applyThemeMode, which may recreate the
 * activity before storing the mode in the view model. Countdown item clicks go through
 * navigateToMenuTarget, which builds a route with a Bundle of arguments, and several clicks reset
 * the shared BottomNavState collapsed flag to false.
 */
package app.menu.ui

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.authentication.base.BaseScreen
import app.casino.menu.RadioGroup
import app.navbar2.BottomNavState
import app.resources.DrawableResources
import app.promo.AppTheme
import app.theme.ThemeWrapper
import app.theme.menuItemSpacing
import app.theme.menuListPadding
import app.theme.menuSectionPadding
import app.theme.screenHorizontalPadding
import app.theme.sheetContentPadding
import appbar.AppBar2
import appbar.AppBarItem
import bottomsheet.BottomSheet
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.menu.MainMenuOrder
import com.selvetia.casino.feature.more.MainMenuViewModel
import com.selvetia.casino.feature.onboarding.OnBoardingViewModel
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import com.selvetia.theme.wrapper.ThemeMode
import config.AppConfigHolder as AppConfig
import countdown.CountDownConfigType
import countdown.PelveTecItem
import pelvetec.PelveTec
import feature.flags.OnboardingTooltip
import app.util4.activity
import app.navigation2.HomeTab
import menucomponents.DynamicMainMenuSection
import menucomponents.renderMainMenuSection
import app.menu2.BetLimitOption
import menuroute.MenuRouteItem
import app.tooltip.ToolTipBalloon
import app.tooltip.rememberToolTipBalloonState
import app.ui.shimmer.ShimmerUI

/**
 * Entry composable that owns the screen-local state: the tooltip type, the sheet visibility flag
 * and the tooltip state. The opt-in is needed for rememberTooltipState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MainMenuScreen(
    modifier: Modifier = Modifier,
    mainMenuViewModel: MainMenuViewModel = hiltViewModel(),
    onBoardingViewModel: OnBoardingViewModel = hiltViewModel(),
    onMenuItemClick: (MenuData) -> Unit = {},
    onNavigate: ((MenuData) -> Unit)? = null,
) {
    val context = LocalContext.current
    // Seeding with initialState gives the first composition a value before the flow emits.
    val menuState = mainMenuViewModel.uiState.collectAsState(mainMenuViewModel.initialState)
    // Only read here; it keys both the visibility query and the remembered popup position.
    val selectedTab =  remember {
        mutableStateOf(OnboardingTooltip.LEFT_MENU_MISSIONS)
    }

    // Starts as false, so no balloon is composed until the view model reports the tooltip should
    // show.
    val shouldShowOnBoardingTooltip by onBoardingViewModel.observeOnBoardingVisibility(
        type = selectedTab.value,
    ).collectAsState(initial = false)
    // It starts visible, but the effect below shows or dismisses it to match the flag once it
    // runs. Persistent means no timeout hides it, so it stays until dismiss() is called.
    val tooltipState = rememberTooltipState(
        initialIsVisible = true,
        isPersistent = true,
    )
    // Plain remember, so the flag is lost if the composition is recreated, for example after the
    // activity is recreated.
    var showThemeSwitcherBottomSheet by remember { mutableStateOf(false) }

    // The sheet is composed only while the flag is true. Both callbacks clear the flag, so picking
    // a theme closes the sheet before the theme is applied.
    if (showThemeSwitcherBottomSheet) {
        ThemeSwitcherSheetUpdate(
            themeItems = menuState.value.themeMenu,
            onThemeSelected = {
                showThemeSwitcherBottomSheet = false
                applyThemeMode(context, mainMenuViewModel, menuState, it)
            },
            onDismiss = { showThemeSwitcherBottomSheet = false }
        )
    }

    // Restarts on every change of the flag and runs the suspending show or dismiss, keeping the
    // tooltip state in step with the view model.
    LaunchedEffect(shouldShowOnBoardingTooltip) {
        if (shouldShowOnBoardingTooltip) {
            tooltipState.show()
        } else {
            tooltipState.dismiss()
        }
    }

    AppTheme {
        MoreMainMenuContent(
            menuState = menuState.value,
            modifier = modifier.fillMaxSize(),
            onRouteClick = { navItem -> navigateToMenuTarget(navItem, onMenuItemClick) },
            onLogout = { mainMenuViewModel.logout() },
            onMenuItemClick = { menuItem ->
                // The theme entry opens the theme switcher instead of navigating
                if (menuItem.menuIntId == MainMenuOrder.THEME.ordinal) {
                    // Matching uses the enum ordinal, so the id must equal THEME's position in
                    // MainMenuOrder; reordering that enum changes which entry opens the sheet.
                    showThemeSwitcherBottomSheet = true
                } else {
                    onMenuItemClick(menuItem)
                }
            },
            onNavigate = onNavigate
        )

        if (shouldShowOnBoardingTooltip) {
            // The position provider is rebuilt only when the tooltip type changes. The balloon
            // content is rebuilt on every recomposition.
            val popupPosition = remember(selectedTab.value) { selectedTab.value.createPositionProvider() }
            val tooltipParams = rememberToolTipBalloonState(selectedTab.value.buildContent(), popupPosition)
            // On dismiss, the type is reported to the view model as seen before the local tooltip
            // is hidden.
            ToolTipBalloon(
                balloonState = tooltipParams,
                modifier = modifier.fillMaxSize(),
                tooltipState = tooltipState,
                dismiss = {
                    onBoardingViewModel.markOnBoardingSeen(selectedTab.value)
                    tooltipState.dismiss()
                }
            )
        }
    }

}

/**
 * Bottom sheet titled with the translated theme label that lists theme options as radio items. It
 * reports the picked ThemeMode or a dismissal.
 */
@Composable
private fun ThemeSwitcherSheetUpdate(
    themeItems: List<BetLimitOption>,
    onThemeSelected: (ThemeMode) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    BottomSheet(
        modifier = Modifier.fillMaxWidth(),
        title = TranslationsPrefService.mainMenu.theme,
        showTitle = true,
        showCloseIcon = true,
        showDragHandle = true,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        onDismiss = onDismiss
    ) {
        // indexOfFirst gives -1 when no item reports selected, and that value is passed on
        // unchanged. For example, in [Light, Dark, System] with Dark selected it gives 1.
        val selectedIndex = themeItems.indexOfFirst { it.isSelected() }
        // Each item's data is cast to ThemeMode on selection. An item carrying any other type
        // throws ClassCastException.
        RadioGroup(
            radioItems = themeItems,
            modifier = Modifier.fillMaxWidth().padding(sheetContentPadding),
            initialPage = selectedIndex,
            onItemSelected = { themeItem ->
                onThemeSelected(themeItem.data as ThemeMode)
            }
        )
    }
}

/**
 * Turns a countdown item into a navigation route based on its countDownConfigType and hands it to
 * the callback.
 */
private fun navigateToMenuTarget(
    navItem: PelveTecItem,
    onMenuClick: (NavigationMenuRoute) -> Unit
) {
    when (navItem.countDownConfigType) {
        CountDownConfigType.LEAGUE -> {
            // A LEAGUE item attaches its arguments to this route instance. Its sportGid is stored
            // under the key "sportId".
            val navData = NavigationMenuRoute.OpenSportMatches().apply {
                bundle = Bundle().apply {
                    putString("tournamentGid", navItem.tournamentGid)
                    putString("sportId", navItem.sportGid)
                    putString("tournamentName", navItem.tournamentName)
                }
            }
            onMenuClick.invoke(navData)
        }

        CountDownConfigType.EVENT -> {
            // Unlike LEAGUE, the bundle here is shared by every OpenMatchDetail. It is written
            // before invoke so the receiver reads this item's id, and it keeps that value until
            // the next assignment.
            val navData = NavigationMenuRoute.OpenMatchDetail()
            // The match id is handed over through the companion's bundle
            NavigationMenuRoute.OpenMatchDetail.bundle = Bundle().apply {
                putInt("matchId", navItem.id)
            }
            onMenuClick.invoke(navData)
        }

        else -> { /* Other countdown config types are not handled in the menu */ }
    }
}

/**
 * Order matters here. The bottom nav is always expanded, even when the theme is unchanged. Then
 * the function returns early if the theme is unchanged; otherwise it applies the mode, may
 * recreate the activity, and records the mode in the view model.
 */
private fun applyThemeMode(
    context: Context,
    mainMenuViewModel: MainMenuViewModel,
    menuState: State<MainMenuState>,
    themeMode: ThemeMode
) {
    BottomNavState.updateCollapsed(newValue = false)

    // Choosing the current theme again stops here, so no activity recreation or view model update
    // happens.
    if (menuState.value.currentTheme == themeMode) return

    // The activity is recreated only when ThemeWrapper reports that it actually switched the
    // theme.
    val themeChanged = ThemeWrapper.applyThemeIfChanged(context, themeMode)

    if (themeChanged) {
        // If the context has no activity, nothing is recreated, but the view model is still
        // updated below.
        context.activity?.recreate()
    }

    mainMenuViewModel.updateThemeMode(themeMode)
}

/**
 * Content for the "More" main menu: top app bar and the menu list.
 */
@Composable
private fun MoreMainMenuContent(
    menuState: MainMenuState,
    modifier: Modifier = Modifier,
    onRouteClick: (PelveTecItem) -> Unit,
    onLogout: () -> Unit = {},
    onMenuItemClick: (MenuData) -> Unit = {},
    onNavigate: ((MenuData) -> Unit)? = null
) {
    // The top bar is left out entirely while BottomNavState reports it hidden.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
        topBar = {
            if (!BottomNavState.isTopBarHidden()) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Users with data get balance and logout actions. Guests get one text button
                    // labelled with the translated join string; its click expands the bottom nav
                    // and calls UserState.logoutUser().
                    val actions = if (menuState.hasUserData()) {
                        listOf(
                            AppBarItem.Balance(),
                            AppBarItem.Logout(
                                onClick = {
                                    BottomNavState.updateCollapsed(newValue = false)
                                    onLogout()
                                }
                            )
                        )
                    } else {
                        val join = TranslationsPrefService.general.join
                        listOf(
                            AppBarItem.TextButton(
                                join,
                                onClick = {
                                    BottomNavState.updateCollapsed(newValue = false)
                                    UserState.logoutUser()
                                }
                            )
                        )
                    }
                    // The close icon toggles the collapsed flag rather than leaving the screen.
                    // The logo expands the bottom nav and routes to LandingHome.
                    AppBar2(
                        containerColor = MaterialTheme.colorScheme.background,
                        navigationIcon = AppBarItem.IconButton(
                            icon = IconData(DrawableResources.ic_close),
                            onClick = {
                                BottomNavState.updateCollapsed(newValue = !BottomNavState.isCollapsed())
                            }
                        ),
                        title = AppBarItem.Logo(
                            onClick = {
                                BottomNavState.updateCollapsed(newValue = false)
                                onMenuItemClick(NavigationMenuRoute.LandingHome())
                            }
                        ),
                        actions = actions
                    )
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                }
            }
        }
    ) { padding ->
        BaseScreen(modifier = modifier.padding(padding).fillMaxSize(), content = {
            if (menuState.showLoading) {
                // While loading, only the shimmer placeholder is shown and no list is built.
                ShimmerUI()
            } else {
                val menuItems = menuState.moreMenu
                // Bottom padding is menuSectionPadding only on the old platform with a dynamic
                // menu; every other case uses menuListPadding. Top padding is a fixed 36dp on the
                // old platform and menuListPadding on the new one.
                val topMenuBottomPadding = if (!BuildConfigApp.IS_NEW_PLAT && BuildConfigApp.hasDynamicsMenu) {
                    menuSectionPadding
                } else {
                    menuListPadding
                }
                val topMenuInitialPadding = if (!BuildConfigApp.IS_NEW_PLAT) {
                    36.dp
                } else {
                    menuListPadding
                }

                // spacedBy inserts menuItemSpacing between all rows, including the optional
                // divider, the top route and the countdown block.
                LazyColumn(
                    modifier = Modifier
                        .padding(start = screenHorizontalPadding, end = screenHorizontalPadding)
                        .fillMaxSize(),
                    contentPadding = PaddingValues(
                        top = topMenuInitialPadding,
                        bottom = topMenuBottomPadding
                    ),
                    verticalArrangement = Arrangement.spacedBy(menuItemSpacing)
                ) {
                    // Rows come in a fixed order: an optional header divider, an optional top
                    // route, the countdown block, then one row per menu section.
                    if (AppConfig.getInstance().menuConfig.showMenuHeader) {
                        item {
                            HorizontalDivider()
                        }
                    }

                    // When the config has no top route, that row is skipped.
                    AppConfig.getInstance().menuConfig.topRoute?.let { navItem ->
                        item {
                            MenuRouteItem(
                                navItem,
                                onClick = onMenuItemClick
                            )
                        }
                    }
                    item {
                        // Clicks on countdown entries go to onRouteClick, which MainMenuScreen
                        // wires to navigateToMenuTarget.
                        PelveTec(
                            HomeTab.MoreMenu,
                            modifier = Modifier.padding(vertical = menuSectionPadding),
                            onClick = onRouteClick
                        )
                    }

                    // With a null key, rows are keyed by position, so inserting or removing a
                    // section shifts the state of later rows. A null content type puts every
                    // section in one reuse pool.
                    items(
                        items = menuItems,
                        key = null,
                        contentType = { null }
                    ) { item ->
                        if (BuildConfigApp.hasDynamicsMenu) {
                            // DynamicMainMenuSection is used only when the dynamic menu is on and
                            // the build is either the old platform or a builder build. Both other
                            // branches make the same renderMainMenuSection call.
                            if (BuildConfigApp.IS_NEW_PLAT && !BuildConfigApp.IS_BUILDER) {
                                renderMainMenuSection(
                                    items = item.menu,
                                    title = item.title,
                                    isLogout = false,
                                    themeType = AppConfig.getInstance().menuConfig.themeType,
                                    badge = item.badge,
                                    onMenuItemClick = onMenuItemClick,
                                    onNavigate = onNavigate
                                )
                            } else {
                                DynamicMainMenuSection(
                                    section = item,
                                    onMenuItemClick = onMenuItemClick,
                                    onNavigate = onNavigate
                                )
                            }
                        } else {
                            // Same arguments as the new-platform branch above, with logout
                            // rendering always off.
                            renderMainMenuSection(
                                items = item.menu,
                                title = item.title,
                                isLogout = false,
                                themeType = AppConfig.getInstance().menuConfig.themeType,
                                badge = item.badge,
                                onMenuItemClick = onMenuItemClick,
                                onNavigate = onNavigate
                            )
                        }
                    }
                }
            }
        })
    }

}
