/*
 * Builds the profile section's navigation: a Scaffold with a collapsing top bar around a NavHost
 * whose graph maps each profile menu and chooser route to its screen. ProfileNavigationScreen owns
 * the NavHostController and the toolbar-enabled flag. It derives the title and toolbar visibility
 * from the current back stack entry and reacts to the view model's navigateTo and message fields.
 * ProfileNavigation and buildProfileNavGraph pass the callbacks down to each destination, mapping
 * route strings through onNavigate where a screen emits them. Back presses from the toolbar, the
 * content and the system all go through navigateBackIfAllowed.
 */
package app.profile

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.casino.routing.ChooserListRoute
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import components.AppComponents
import app.consent2.AppDialogManager
import app.snackbar.SnackBarHost
import navanim.animatedComposable
import resources.R
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import app.ui.button.IconButton

/**
 * Default for onNavigateAction in ProfileNavigationScreen; the action is dropped.
 */
private fun ignoreAction(action: NavigateAction) {
}

/**
 * Default for onBackClick in ProfileNavigationScreen, so a back press that the inner stack cannot
 * pop does nothing unless a caller supplies a handler.
 */
private fun noOp() {
}

/**
 * Hosts the profile graph in a NavHost that starts at homeRoute. ProfileNavigationScreen passes
 * every argument positionally, so the defaults here are not used from that call, and isBriraVex
 * arrives as BuildConfigApp.IS_THIRD_PARTNER.
 */
@Composable
private fun ProfileNavigation(
    homeRoute: String,
    navController: NavHostController,
    viewModel: PersonalInfoViewModel,
    modifier: Modifier = Modifier,
    isBriraVex: Boolean = false,
    bonusFamily: BonusFamily? = null,
    bonusCategory: BonusCategoryV2? = null,
    nestedRoute: String? = null,
    onNavigate: (String) -> NavigateAction = ::navigateNothing,
    onToolbarVisibilityChange: (Boolean) -> Unit = ::ignoreToolbarChange,
    onBackClick: () -> Unit = ::ignoreClick,
    onNavigateAction: (NavigateAction) -> Unit = ::ignoreNavigation,
    onSportBonusItemClick: (NavigateAction) -> Unit,
    onMenuClick: (NavigateAction) -> Unit,
    bonusesAllSportsClick: () -> Unit,
    allCasinoGamesClick: () -> Unit,
) {
    // The NavHost builder lambda has NavGraphBuilder as its receiver, which is why this is passed
    // as the last argument below.
    NavHost(navController, homeRoute, modifier) {
        // Arguments go by position, so their order must match buildProfileNavGraph's parameters;
        // several share the types () -> Unit or (NavigateAction) -> Unit, and swapping two of them
        // would still compile but wire the wrong handler.
        buildProfileNavGraph(
            nestedRoute,
            onBackClick,
            isBriraVex,
            onToolbarVisibilityChange,
            viewModel,
            navController,
            onNavigateAction,
            onMenuClick,
            onNavigate,
            bonusFamily,
            bonusCategory,
            bonusesAllSportsClick,
            allCasinoGamesClick,
            onSportBonusItemClick,
            this,
        )
    }
}

/**
 * Default for onNavigate: any route maps to NavigateAction.Nothing, so route strings emitted by
 * screens lead nowhere.
 */
private fun navigateNothing(route: String): NavigateAction.Nothing {
    return NavigateAction.Nothing
}

/**
 * Default for onToolbarVisibilityChange; the requested visibility is ignored.
 */
private fun ignoreToolbarChange(value: Boolean) {
}

private fun ignoreClick() {
}

private fun ignoreNavigation(action: NavigateAction) {
}

/**
 * Registers one destination per route string. Destinations added with composable use the default
 * transitions, the rest use animatedComposable from navanim. Route objects are invoked either as
 * functions with (this, it) or through Content or renderContent, always with the composable scope
 * and the NavBackStackEntry.
 */
private fun buildProfileNavGraph(
    nestedRoute: String?,
    onBackClick: () -> Unit,
    isBriraVex: Boolean,
    onToolbarVisibilityChange: (Boolean) -> Unit,
    viewModel: PersonalInfoViewModel,
    navController: NavHostController,
    onNavigateAction: (NavigateAction) -> Unit,
    onMenuClick: (NavigateAction) -> Unit,
    onNavigate: (String) -> NavigateAction,
    bonusFamily: BonusFamily?,
    bonusCategory: BonusCategoryV2?,
    bonusesAllSportsClick: () -> Unit,
    allCasinoGamesClick: () -> Unit,
    onSportBonusItemClick: (NavigateAction) -> Unit,
    navGraphBuilder: NavGraphBuilder,
) {
    // Only this destination and Security receive nestedRoute.
    navGraphBuilder.composable(ProfileMenuRoute.GarriRio.route) { NewPlatformSwitchComposable(nestedRoute, onBackClick)(this, it) }
    // Route strings from the screen are first turned into a NavigateAction by onNavigate and then
    // dispatched to onNavigateAction; with both defaults, Nothing reaches a no-op.
    navGraphBuilder.composable(ProfileMenuRoute.PersonalData.route) { ProfileSettingsRoute(isBriraVex, onToolbarVisibilityChange, viewModel, navController, { onNavigateAction(onNavigate(it)) }, onBackClick).Content(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.BaseWebView.route) { ProfileUrlRoute(onBackClick)(this, it) }
    navGraphBuilder.animatedComposable(ProfileMenuRoute.VerifyMobile.route) { PersonalInfoVerificationRoute(viewModel, onBackClick)(this, it) }
    navGraphBuilder.animatedComposable(ProfileMenuRoute.VerifyEmail.route) { TwoStepLoginComposable(onBackClick, viewModel)(this, it) }
    navGraphBuilder.animatedComposable(ProfileMenuRoute.UpdateVerifyEmailRoute.route) { EmailUpdateComposable(viewModel)(this, it) }
    navGraphBuilder.animatedComposable(ProfileMenuRoute.UpdateVerifyMobileRoute.route) { MobileUpdateComposable(viewModel)(this, it) }
    // The only verification destination that gets navController, so it can move within this graph
    // itself.
    navGraphBuilder.animatedComposable(ProfileMenuRoute.ChooseVerifyType.route) { AccountUpdateConfirmationComposable(viewModel, navController)(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.ChangePassword.route) { ChangePasswordComposable(isBriraVex, onToolbarVisibilityChange, onBackClick)(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.SettingsRoute.route) { ProfileSectionRoute(onBackClick)(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.Identification.route) { ProfileBackRoute(onBackClick)(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.ExtendLimits.route) { ProfileDialogRoute(onBackClick)(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.Security.route) { ProfileNamedRoute(nestedRoute, onBackClick)(this, it) }
    navGraphBuilder.animatedComposable(ChooserListRoute.Countries.route) { PersonalInfoCountryRoute(viewModel, onBackClick)(this, it) }
    navGraphBuilder.animatedComposable(ChooserListRoute.Nationality.route) { PersonalInfoEmailRoute(viewModel, onBackClick)(this, it) }
    navGraphBuilder.animatedComposable(ChooserListRoute.Citizenship.route) { PersonalInfoPhoneRoute(viewModel, onBackClick)(this, it) }
    navGraphBuilder.composable(ChooserListRoute.Cities.route) { CitiesChooserComposable(viewModel, onBackClick)(this, it) }
    navGraphBuilder.composable(ChooserListRoute.Regions.route) { RegionChooserComposable(viewModel, onBackClick)(this, it) }
    navGraphBuilder.composable(ChooserListRoute.Gender.route) { GenderChooserComposable(viewModel, onBackClick)(this, it) }
    navGraphBuilder.composable(ChooserListRoute.Currency.route) { CurrencyRoute(viewModel, onBackClick).Content(this, it) }
    navGraphBuilder.composable(ChooserListRoute.Pep.route) { PepRoute(viewModel, onBackClick).Content(this, it) }
    navGraphBuilder.composable(ChooserListRoute.Languages.route) { LanguageRoute(viewModel, onBackClick).Content(this, it) }
    // Documents has two outlets, both mapped through onNavigate first: one dispatches to
    // onNavigateAction, the other to onMenuClick.
    navGraphBuilder.composable(ProfileMenuRoute.Documents.route) { ToggleableRoute(isBriraVex, onToolbarVisibilityChange, { onNavigateAction(onNavigate(it)) }, onBackClick, { onMenuClick(onNavigate(it)) }).Content(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.PromoCodes.route) { CallbackRoute(onBackClick).Content(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.GameHistory.route) { SupportRoute(onBackClick).Content(this, it) }
    // Here the lambda returns onNavigate's NavigateAction to FilterRoute instead of dispatching it
    // to onNavigateAction.
    navGraphBuilder.composable(ProfileMenuRoute.Messages.route) { FilterRoute({ onNavigate(it) }, onBackClick).Content(this, it) }
    // SportBonuses receives both bonusFamily and bonusCategory, while CasinoBonuses below gets
    // only bonusCategory.
    navGraphBuilder.composable(ProfileMenuRoute.SportBonuses.route) { BonusRoute2(bonusFamily, bonusCategory, bonusesAllSportsClick, allCasinoGamesClick, onBackClick, onSportBonusItemClick).Content(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.ZennoRio.route) { RulesRoute(onBackClick).Content(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.Campaign.route) { SectionRoute(onBackClick, allCasinoGamesClick, onNavigateAction, viewModel).Content(this, it) }
    // with makes the route object the receiver for renderContent, which is called with the back
    // stack entry.
    navGraphBuilder.composable(ProfileMenuRoute.CasinoBonuses.route) { with(ProfileBonusRoute(bonusCategory, bonusesAllSportsClick, allCasinoGamesClick, onBackClick, onSportBonusItemClick)) { renderContent(it) } }
    navGraphBuilder.composable(ProfileMenuRoute.Transactions.route) { with(ProfileTransactionsRoute(onBackClick)) { renderContent(it) } }
    navGraphBuilder.composable(ProfileMenuRoute.WithdrawalHistory.route) { with(ProfileWithdrawRoute(onBackClick)) { renderContent(it) } }
    navGraphBuilder.composable(ProfileMenuRoute.DepositHistory.route) { with(ProfileDepositRoute(onBackClick)) { renderContent(it) } }
    navGraphBuilder.composable(ProfileMenuRoute.SelriTia.route) { ProfileSectionRouteAlt(onBackClick)(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.BirthDate.route) { ProfileToggleRoute(onToolbarVisibilityChange, onBackClick)(this, it) }
    // NotificationSettings gets only onToolbarVisibilityChange and no back callback.
    navGraphBuilder.composable(ProfileMenuRoute.NotificationSettings.route) { ProfilePlatformRoute(onToolbarVisibilityChange)(this, it) }
    navGraphBuilder.composable(ProfileMenuRoute.Declarations.route) { ProfileUnsupportedRoute(onBackClick)(this, it) }
}

/**
 * Public entry point. It owns the inner NavHostController, shows a top bar only for menu
 * destinations that keep the shared toolbar, pops to routes requested by the view model, forwards
 * its messages to AppDialogManager, and lets the caller handle backs the inner stack cannot
 * absorb.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileNavigationScreen(
    homeRoute: String,
    viewModel: PersonalInfoViewModel,
    modifier: Modifier = Modifier,
    nestedRoute: String? = null,
    bonusFamily: BonusFamily? = null,
    bonusCategory: BonusCategoryV2? = null,
    bonusesAllSportsClick: () -> Unit,
    allCasinoGamesClick: () -> Unit,
    onSportBonusItemClick: (NavigateAction) -> Unit,
    onMenuClick: (NavigateAction) -> Unit,
    onNavigate: (String) -> NavigateAction = ::navigateNothingScreen,
    onNavigateAction: (NavigateAction) -> Unit = ::ignoreAction,
    onBackClick: () -> Unit = ::noOp,
) {
    // enterAlwaysScrollBehavior collapses the bar as content scrolls and brings it back on reverse
    // scroll; heightOffset is reset below on each destination change.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val navController = rememberNavController()
    // The initial value is null, so on first composition both route lookups below receive a null
    // route.
    val currentEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    // Expand the top bar again whenever the destination changes
    LaunchedEffect(currentEntry) {
        scrollBehavior.state.heightOffset = 0f
    }
    // Title fallback: the menu route's title, else the chooser route's title, else the translated
    // userProfile text; for example, a route that only ChooserListRoute.findByRoute matches takes
    // the chooser title.
    val menuRoute = ProfileMenuRoute.findByRoute(currentEntry?.destination?.route)
    val chooserRoute = ChooserListRoute.findByRoute(currentEntry?.destination?.route)
    val title = menuRoute?.title
        ?: if (chooserRoute != null) chooserRoute.title else TranslationsPrefService.account.userProfile
    // Destinations set this through onToolbarVisibilityChange. It is remembered without keys, so a
    // false value persists across navigation until some destination sets it back to true.
    var toolbarEnabled by remember { mutableStateOf(true) }
    // Keyed on menuRoute and toolbarEnabled so it is recomputed when either changes; the bar shows
    // only when ProfileMenuRoute.findByRoute returns a route without hasCustomToolbar and no
    // destination has disabled it.
    val showToolbar by remember(menuRoute, toolbarEnabled) {
        mutableStateOf(menuRoute != null && !menuRoute.hasCustomToolbar && toolbarEnabled)
    }
    val snackbarMessage by AppDialogManager.stateHolderFlow
    // Without an explicit nested route, fall back to the one stored in the back stack entry's arguments
    val nestedNavigation = nestedRoute ?: navController.currentBackStackEntry?.arguments?.let { bundle ->
        if (Build.VERSION.SDK_INT >= 33) {
            // API 33 and above use the typed getSerializable overload; older levels use the
            // untyped call with a safe cast, which yields null for a value that is not a String.
            bundle.getSerializable("nestedNavigation", String::class.java)
        } else {
            bundle.getSerializable("nestedNavigation") as? String
        }
    }
    // Collected with viewModel.initialState so the first composition has a state before the flow
    // emits.
    val screenState by viewModel.uiState.collectAsState(initial = viewModel.initialState)
    val navigationRoute = screenState.navigateTo
    // Keyed on the route, so the effect reruns only when navigateTo changes; null or empty means
    // no pending navigation.
    LaunchedEffect(navigationRoute) {
        if (!navigationRoute.isNullOrEmpty()) {
            // popBackStack with inclusive false pops destinations above navigationRoute and keeps
            // it on top; if that route is not on the stack, nothing is popped, yet the request is
            // still reported as handled.
            navController.popBackStack(navigationRoute, false)
            viewModel.onNavigationHandled()
        }
    }
    val message = screenState.message
    // Keyed on message: a non-empty message is shown through AppDialogManager, while null or empty
    // clears it by showing null.
    LaunchedEffect(message) {
        if (!screenState.message.isNullOrEmpty()) {
            AppDialogManager.show(screenState.message)
        } else {
            AppDialogManager.show(null)
        }
    }
    // The nested scroll connection is attached only while the bar is visible, so scrolling content
    // never drives a hidden bar's offset.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .then(if (showToolbar) Modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else Modifier),
        topBar = {
            if (showToolbar) {
                // The back button is left out on ProfileHome; the close button is always present
                // and calls onBackClick before viewModel.onProfileClosed.
                AppComponents.topBar.Content(
                    Modifier,
                    null,
                    title,
                    if (menuRoute != ProfileMenuRoute.ProfileHome) {
                        // Uses the same pop-or-delegate rule as the system back and the back
                        // passed to the content.
                        IconButton.NavigationButton(
                            icon = IconData(R.drawable.ic_back),
                            onClick = { navigateBackIfAllowed(navController, onBackClick) },
                        )
                    } else {
                        null
                    },
                    null,
                    listOf(
                        IconButton.CloseButton(
                            onClick = {
                                onBackClick()
                                viewModel.onProfileClosed()
                            },
                        ),
                    ),
                    scrollBehavior,
                )
            }
        },
        snackbarHost = { SnackBarHost(data = snackbarMessage) },
    ) { paddingValues ->
        ProfileNavigation(
            homeRoute,
            navController,
            viewModel,
            Modifier.padding(paddingValues).fillMaxSize(),
            BuildConfigApp.IS_THIRD_PARTNER,
            bonusFamily,
            bonusCategory,
            nestedNavigation,
            onNavigate,
            { toolbarEnabled = it },
            { navigateBackIfAllowed(navController, onBackClick) },
            onNavigateAction,
            onSportBonusItemClick,
            onMenuClick,
            bonusesAllSportsClick,
            allCasinoGamesClick,
        )
    }
    // Declared after the Scaffold that holds the NavHost, so it is registered later and gets the
    // system back press first, applying the same pop-or-delegate rule.
    BackHandler { navigateBackIfAllowed(navController, onBackClick) }
}

/**
 * Default for onNavigate at screen level; like navigateNothing, every route maps to
 * NavigateAction.Nothing.
 */
private fun navigateNothingScreen(route: String): NavigateAction.Nothing {
    return NavigateAction.Nothing
}

private fun navigateBackIfAllowed(controller: NavHostController, onBackClick: () -> Unit) {
    // onBackClick runs only when controller.popBackStack() returns false. The toolbar back, the content back
    // and the system back all share this rule.
    if (!controller.popBackStack()) {
        // The inner stack was not popped, so leaving the profile is up to the caller; with the
        // default noOp the press has no effect.
        onBackClick()
    }
}
