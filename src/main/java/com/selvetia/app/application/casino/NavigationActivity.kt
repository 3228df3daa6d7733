package com.selvetia.app.application.casino

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.selvetia.app.application.casino.game.GameActivity
import com.selvetia.app.application.more.MoreActivity
import com.selvetia.app.application.profile.ProfileActivity
import com.selvetia.app.application.webview.CasinoTournamentWebViewActivity
import com.selvetia.app.application.webview.ThunderBiteWebViewActivity
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.app.application.webview.WebViewBottomSheetDialog
import com.selvetia.app.application.webview.gamification.GamificationWebViewActivity
import com.selvetia.casino.core.helpers.actions.AppSectionClickListener
import com.selvetia.casino.domain.entity.game.LaunchGameEntity
import com.selvetia.casino.domain.enums.Authenticate
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.payment.PaymentActivity
import com.selvetia.casino.routing.GarriRioRoute
import com.selvetia.casino.routing.MigratedAccountVerificationRoute
import com.selvetia.casino.routing.PaymentRoute
import com.selvetia.casino.routing.ProfileMenuRoute
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.consent2.AppDialogManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialogs.DialogData
import app.dialogs.DialogManager
import app.obrovik.ObroVikBottomSheetDialog
import app.rules.BusinessRuleBottomSheetDialog
import kotlinx.coroutines.launch
import com.selvetia.data.shared.UserState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.selvetia.casino.domain.enums.rules.RuleAction
import com.selvetia.casino.domain.enums.rules.RuleTriggerType
import com.selvetia.casino.feature.rules.BusinessRulesViewModel
import app.alrador.AlraDorInfoBottomSheetDialog
import app.gambling.GamblingLimitsDialogFragment
import loginsheet.LoginInfoBottomSheetDialog
import info.InfoBottomSheetDialog
import app.extensions2.resolveDeepLink
import app.flags4.FeatureFlags
import app.melvedor.MelveDorDialog
import app.melvedor.model.MelveDorResultState
import app.navigation3.ActionListener
import app.navigation3.DeepLinkResolver
import app.navigation3.MenuClickListener
import app.navigation5.ActivityRouter
import app.navbar2.BottomNavState
import app.notification.DeepLinkNotificationData
import app.notification.NotificationNavigator
import com.appsflyer.deeplink.DeepLink
import com.google.gson.Gson
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.esport.activity.ESportActivity
import com.selvetia.app.application.landing.LandingActivity
import com.selvetia.app.application.main.MainActivity
import com.selvetia.app.base.view.activities.BaseActivity
import com.selvetia.casino.domain.enums.FeaturedProduct
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.livechat.LiveChatActivity
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.store.SettingsDataStore
import com.telbelia.dynamicsapi.data.RetrofitConfig
import com.selvetia.melbetgh.R
import feature.verify.required.VerificationRequiredDialogFragment
import javax.inject.Inject
import ui.datepicker.createMaterialDialog
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the activities that host the app's menus (casino, profile, landing, more, e-sport). It
 * turns links and navigate actions into screens and opens the sign-in, registration and support
 * pages. Its fields are set through NavigationActivityInjector.
 */
abstract class NavigationActivity : BaseActivity(), MenuClickListener, ActionListener, AppSectionClickListener {

    @Inject
    lateinit var jalveDorManager: JalveDorManager2

    @Inject
    lateinit var settingsDataStore: SettingsDataStore

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var retrofitConfig: RetrofitConfig

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    @Inject
    lateinit var userSharedObservable: MutableStateFlow<UserShared?>

    val navigationViewModel by viewModels<NavigationViewModel>()

    private val businessRulesViewModel by viewModels<BusinessRulesViewModel>()

    /**
     * The start-up dialogs that a login queues in [dialogManager] (the last login, the business
     * rules) show here one after another while the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is LoginInfoBottomSheetDialog) fragment.dialogManager = dialogManager
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { dialogManager.getDialogState().collect(ActivityResultCollector(this@NavigationActivity)) }
        }
        // Each player who logs in has the login's business rules checked once, by the first of these
        // activities to see the player: their popup and page (or none) report to the dialog queue,
        // which waits for them.
        lifecycleScope.launch {
            userSharedObservable.map { it?.id }.distinctUntilChanged().collect { id ->
                if (id == rulesCheckedFor) return@collect
                rulesCheckedFor = id
                if (id == null) return@collect
                businessRulesViewModel.handleRuleAction(RuleAction.ShowPopup(), RuleTriggerType.LOG_IN)
                businessRulesViewModel.handleRuleAction(RuleAction.NavigateTo(), RuleTriggerType.LOG_IN)
            }
        }
        // The reality check's reminder, once AlraDorManager finds its period elapsed: changing the
        // limit opens its settings, the logout button logs out.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppDialogManager.alraDorFlow.filterNotNull().collect {
                    if (supportFragmentManager.findFragmentByTag(AlraDorInfoBottomSheetDialog::class.simpleName) == null) {
                        AlraDorInfoBottomSheetDialog.show(supportFragmentManager, it, AlraDorAction(this@NavigationActivity)) { UserState.logoutUser(true) }
                    }
                }
            }
        }
        // A logout (the profile's Log out, a guest's Play or Join, an ended session) is heard here once the
        // splash has gone, and is answered as the splash's listener does: its dialog, then the login.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                UserState.logoutUser.collect { if (it.first == true) showLogoutDialog() }
            }
        }
    }

    /** Opens the dialog of the queue's current entry; the dialog hands on to the next when it closes. */
    private fun handleDialogData(data: DialogData) {
        when (data) {
            is DialogData.LastLoginInfo -> LoginInfoBottomSheetDialog.show(supportFragmentManager, data.data)
            is DialogData.BusinessRulesPopup -> BusinessRuleBottomSheetDialog.show(supportFragmentManager, data.data)
            is DialogData.VerificationBottomSheet -> BusinessRuleBottomSheetDialog.show(supportFragmentManager, data.data)
            is DialogData.BusinessRulesNavigate -> onActionEvent(data.data)
            // An unverified email or mobile number: the player verifies them before going on.
            is DialogData.Verification -> if (data.forceVerification) {
                VerificationRequiredDialogFragment.show(supportFragmentManager)
            } else {
                dialogManager.onDialogClosed()
            }
            // A limit that the brand prompts for at login and the player hasn't set: the gambling-limits prompt.
            is DialogData.GarriRioSettings -> GamblingLimitsDialogFragment.show(supportFragmentManager)
            // LandingActivity shows the terms from its own view model's state.
            else -> Unit
        }
    }

    companion object {
        /** The player whose login's business rules were checked; null once nobody is logged in. */
        private var rulesCheckedFor: Long? = null

        fun handleDialogDataStatic(activity: NavigationActivity, data: DialogData) = activity.handleDialogData(data)
    }

    /**
     * A player who has just logged in (AuthMode.NEED_CHOOSE) chooses here how the app signs in
     * from now on; until then the player doesn't count as logged in.
     */
    override fun onResume() {
        super.onResume()
        ActivityRouter.showConfirmDialog(supportFragmentManager, sharedPrefs.authMode.needShowChooseAuthModeDialog) {}
    }

    /**
     * Drops the link the activity was opened with, so it is not handled again on recreation.
     */
    open fun clearIntentExtras() {
        intent?.data = null
    }

    /**
     * Pops the fragment back stack, or closes the activity when it is empty.
     */
    open fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * A link that matches nothing gives [default]; null unless given.
     */
    fun resolveAction(
        routeName: String?,
        originUrl: String? = Config.originUrl,
        default: NavigateAction? = null,
    ): NavigateAction? =
        DeepLinkResolver.resolveNavigation(routeName, originUrl).takeUnless { it is NavigateAction.Nothing } ?: default

    fun handleDeepLink(deepLink: DeepLink, controller: NavHostController) {
        handleNavigateAction(resolveDeepLink(deepLink.deepLinkValue), controller)
    }

    /**
     * Opens the page an action names with the launcher of the activity that shows it. An action
     * that needs a player opens the login while nobody is logged in.
     */
    open fun handleNavigateAction(action: NavigateAction, navController: NavHostController? = null) {
        if (action is Authenticate && !sharedPrefs.isLoggedIn) {
            openLogin()
            return
        }
        when (action) {
            is NavigateAction.Login -> openLogin()
            NavigateAction.Registration -> openRegistration()
            NavigateAction.ForgotPassword -> openForgotPassword()
            NavigateAction.ForgotUsername ->
                AuthenticationActivity.launchSection(this, AuthenticationScreen.ForgotUsername, true)
            is NavigateAction.AuthenticateWithItsMe ->
                AuthenticationActivity.launchItsMe(this, action.code, action.actionType, null)
            is NavigateAction.OpenUrlExternal -> startActivity(Intent(Intent.ACTION_VIEW, action.url.toUri()))
            is NavigateAction.OpenYoutube -> startActivity(Intent(Intent.ACTION_VIEW, action.url.toUri()))
            is NavigateAction.OpenPwapp -> startActivity(Intent(Intent.ACTION_VIEW, action.url.toUri()))
            is NavigateAction.OpenDialPad -> startActivity(Intent(Intent.ACTION_DIAL, "tel:${action.phone}".toUri()))
            is NavigateAction.OpenUrl ->
                if (action.loginRequired && !sharedPrefs.isLoggedIn) openLogin()
                else WebViewActivity.launch(this, action.url, action.title, ignoreLogin = !action.loginRequired)
            is NavigateAction.OpenSportCalendar -> WebViewActivity.launch(this, action.url, action.title)
            is NavigateAction.OpenUrlOnBottomSheet -> WebViewBottomSheetDialog.show(
                webViewUrl = action.url,
                ignoreNavActionKey = action.ignoreNavActions,
                fragmentManager = supportFragmentManager,
            )
            is NavigateAction.OpenThunderBite -> ThunderBiteWebViewActivity.start(this, action.url, action.title)
            is NavigateAction.OpenTelvonexGame -> GamificationWebViewActivity.start(this, deepLinkUrl = action.url)
            NavigateAction.Tournament, is NavigateAction.OpenTournament -> CasinoTournamentWebViewActivity.start(this)
            NavigateAction.OpenSupportBottomSheet -> InfoBottomSheetDialog.show(supportFragmentManager)
            NavigateAction.OpenHomePage ->
                if (BuildConfigApp.HAS_LANDING_PAGE) LandingActivity.start(this, null)
                else MainActivity.launch(this, null, R.id.home)
            is NavigateAction.SportSection -> MainActivity.launch(
                this,
                action.sportId?.let { Intent().putExtra("sportId", it) },
                if (action.menuIntResId == R.id.my_bets) R.id.bets else action.menuIntResId,
            )
            is NavigateAction.ESportSection -> ESportActivity.launch(this, null, action.menuIntResId)
            is NavigateAction.SportMatch -> {
                NavigationMenuRoute.OpenMatchDetail.bundle = bundleOf("matchId" to action.matchId)
                onMenuClick(NavigationMenuRoute.OpenMatchDetail(), false)
            }
            is NavigateAction.OpenJalveDorObroVik ->
                MainActivity.launch(this, Intent().putExtra("open_bet_slip", action.obroVikId), R.id.home)
            NavigateAction.OpenWithdrawal -> PaymentActivity.start(this, PaymentRoute.WithdrawalRoute)
            is NavigateAction.OpenDeposit -> PaymentActivity.start(this, PaymentRoute.DepositRoute, action.depositAmount)
            is NavigateAction.OpenProfilePage -> ProfileActivity.startWithNested(this, action.route, action.nestedRoute)
            is NavigateAction.OpenProfileBonusPage ->
                ProfileActivity.startWithBonus(this, action.route, action.family, action.category)
            NavigateAction.OpenZalvovikIdentification ->
                ProfileActivity.startWithRoute(this, ProfileMenuRoute.Identification.route)
            NavigateAction.OpenZalvovikMigrated -> ProfileActivity.startWithNested(
                this,
                ProfileMenuRoute.Identification.route,
                MigratedAccountVerificationRoute.AccountVerificationSrHomeRoute.route,
            )
            is NavigateAction.Promotion -> MoreActivity.startWithPromotion(
                this,
                NavigationMenuRoute.Promotions(),
                action.promotionTypeId,
                action.promotionId,
                action.link,
            )
            is NavigateAction.OpenMorePage -> MoreActivity.startWithRoute(this, action.route, Bundle())
            is NavigateAction.OpenNews -> MoreActivity.start(this, NavigationMenuRoute.News(), bundleOf("category" to action.category))
            is NavigateAction.OpenNewsDetails -> MoreActivity.start(
                this,
                NavigationMenuRoute.NewsDetails(),
                bundleOf("category" to action.category, "url" to action.url),
            )
            NavigateAction.MivoLia -> MoreActivity.start(this, NavigationMenuRoute.MivoLia())
            NavigateAction.GroupStage -> MoreActivity.start(this, NavigationMenuRoute.GroupStage)
            NavigateAction.OpenSelfAssessment -> MoreActivity.start(this, NavigationMenuRoute.SelfAssessment)
            NavigateAction.OpenReferAFriend -> MoreActivity.start(this, NavigationMenuRoute.ReferAFriend())
            NavigateAction.OpenGames247 -> MoreActivity.start(this, NavigationMenuRoute.Games24_7)
            NavigateAction.OpenInfoPage -> MoreActivity.start(this, NavigationMenuRoute.Information)
            NavigateAction.OpenSportLiveScores -> MoreActivity.start(this, NavigationMenuRoute.LiveScore())
            NavigateAction.OpenSportStatistics -> MoreActivity.start(this, NavigationMenuRoute.Statistics())
            is NavigateAction.OpenZalneTra -> MoreActivity.start(
                this,
                NavigationMenuRoute.ZalneTra,
                bundleOf("url" to action.url, "key" to action.key),
            )
            is NavigateAction.SportBonus -> MoreActivity.start(
                this,
                NavigationMenuRoute.SportBonus(),
                bundleOf("sportBonusGameItemEntity" to action.sportBonusGameItemEntity),
            )
            is NavigateAction.CasinoCalendar -> CasinoActivity.start(this, route = "casinoCalendar/${action.id}/")
            is NavigateAction.OpenCUWidgetBasedLobby ->
                CasinoActivity.start(this, route = "cuWidgetBasedLobby/${action.lobbyUniqueName}")
            is NavigateAction.OpenCUStandardLobby ->
                CasinoActivity.start(this, route = "cuStandardLobby/${action.lobbyUniqueName}")
            is NavigateAction.CasinoLobby -> openLobby(
                action.lobbyType,
                action.categoryName?.let { arrayOf(it) },
                action.providerNames.ifEmpty { null },
            )
            is NavigateAction.LobbyGamesGroup -> openLobby(action.lobby, action.groupName?.let { arrayOf(it) }, null)
            is NavigateAction.OpenGameActivity ->
                GameActivity.start(this, action.launchGame, action.lobbyTypeId)
            is NavigateAction.PlayGame -> openGame(action.gameUrl, action.gameId, action.providerId.toLong(), !action.isReal)
            is NavigateAction.PlayGameByUrl -> openGame(action.gameUrl, 0L, null, !action.isReal)
            is NavigateAction.PlayGameByLobby ->
                openGame(action.gameUrl, 0L, null, !action.isReal, action.lobby.ordinal)
            is NavigateAction.GamePreviewPage -> openGame(action.gameUrl, 0L, null, true, action.lobby.ordinal)
            NavigateAction.Nothing -> Unit
        }
    }

    /** A casino lobby: the casino page itself for casino lobbies, the more page for the others. */
    private fun openLobby(lobby: LobbyType, categories: Array<String>?, providers: List<String>?) {
        when (lobby) {
            LobbyType.Main -> LandingActivity.start(this, null)
            LobbyType.VirtualSport, LobbyType.FastGames -> MoreActivity.start(this, lobby.screen)
            else -> CasinoActivity.start(this, route = lobby.screen.route, gameNameCategory = categories, providerName = providers)
        }
    }

    /** Opens a game page that starts the game at [gameUrl] (its launch address is asked for there). */
    private fun openGame(gameUrl: String, gameId: Long, providerId: Long?, isDemo: Boolean, lobbyTypeId: Int? = null) =
        GameActivity.start(this, LaunchGameEntity(gameId, gameUrl, providerId, null, isDemo = isDemo), lobbyTypeId)

    fun navigate(action: NavigateAction, navController: NavHostController? = null) =
        handleNavigateAction(action, navController)

    /**
     * Opens the page a menu route names, as a tap on its menu entry does.
     */
    fun navigate(menuRoute: NavigationMenuRoute) = onMenuClick(menuRoute, false)

    open fun onActionEvent(action: NavigateAction, navController: NavHostController? = null) =
        navigate(action, navController)

    /** The actions of the screens that reach their host through getHostActivity (a game's launch, a story's link). */
    override fun onActionEvent(navigateAction: NavigateAction, value: String?, navController: NavController?) =
        handleNavigateAction(navigateAction, navController as? NavHostController)

    override fun resolveAction(path: String, gameId: String?, tempNavController: NavController?): NavigateAction =
        resolveAction(path) ?: NavigateAction.Nothing

    fun onMenuClick(menuData: MenuData) = onMenuClick(menuData, false)

    /**
     * A menu entry opens the page its route names: the sections open their activities, the profile
     * and payment entries theirs, the drawer entry the side menu and the other entries MoreActivity,
     * which shows each of them. A route of another kind opens what its link resolves to. [flag]
     * tells that the entry sits in the side menu, which is closed first.
     */
    override fun onMenuClick(menuData: MenuData, flag: Boolean) {
        if (flag) BottomNavState.updateCollapsed(false)
        when (menuData) {
            is MainNavRoute -> onMainNavigationClick(menuData)
            is ProfileMenuRoute -> ProfileActivity.start(this, menuData)
            is NavigationMenuRoute -> openMenuRoute(menuData)
            else -> resolveAction(menuData.route)?.let { navigate(it) }
        }
    }

    private fun openMenuRoute(route: NavigationMenuRoute) {
        when (route) {
            is NavigationMenuRoute.LandingHome -> LandingActivity.start(this, null)
            is NavigationMenuRoute.Casino, NavigationMenuRoute.CasinoSection -> CasinoActivity.start(this)
            is NavigationMenuRoute.LiveCasino, is NavigationMenuRoute.TVGames, NavigationMenuRoute.FastGamesCrash,
            NavigationMenuRoute.Aviator, is NavigationMenuRoute.GroupGames, is NavigationMenuRoute.CUWidgetBasedLobby,
            is NavigationMenuRoute.CUStandardLobby -> CasinoActivity.start(this, route = route.route)
            is NavigationMenuRoute.SportMain, is NavigationMenuRoute.SportSection -> MainActivity.launch(this, null, R.id.home)
            is NavigationMenuRoute.Prematch -> MainActivity.launch(this, null, R.id.sport)
            is NavigationMenuRoute.Live -> MainActivity.launch(this, null, R.id.live)
            NavigationMenuRoute.MixedSport -> MainActivity.launch(this, null, R.id.mixed_sport)
            is NavigationMenuRoute.ESport, NavigationMenuRoute.ESportSection ->
                ESportActivity.launch(this, null, R.id.e_sport_page)
            is NavigationMenuRoute.ESportLive -> ESportActivity.launch(this, null, R.id.e_sport_live)
            is NavigationMenuRoute.ESportFavorite -> ESportActivity.launch(this, null, R.id.e_sport_favorite)
            is NavigationMenuRoute.Profile -> ProfileActivity.start(this, route)
            is NavigationMenuRoute.Deposit -> PaymentActivity.start(this, PaymentRoute.DepositRoute)
            NavigationMenuRoute.DepositHistory -> PaymentActivity.start(this, PaymentRoute.DepositHistoryRoute)
            NavigationMenuRoute.ObroVik -> ProfileActivity.startWithRoute(this, ProfileMenuRoute.GarriRio.route)
            is NavigationMenuRoute.BookABet -> ObroVikBottomSheetDialog.show(supportFragmentManager)
            is NavigationMenuRoute.Statistics ->
                if (route.url != null) WebViewActivity.launch(this, route.url, route.title)
                else MoreActivity.start(this, route)
            is NavigationMenuRoute.Info, is NavigationMenuRoute.Rules, is NavigationMenuRoute.Pages ->
                WebViewActivity.launch(this, route.screenName, route.title)
            is NavigationMenuRoute.OpenMatchDetail -> MoreActivity.start(this, route, NavigationMenuRoute.OpenMatchDetail.bundle)
            is NavigationMenuRoute.OpenSportMatches -> MoreActivity.start(this, route, route.bundle)
            is NavigationMenuRoute.DrawerMenu, is NavigationMenuRoute.MoreMenu -> BottomNavState.updateCollapsed(true)
            NavigationMenuRoute.Theme, NavigationMenuRoute.WebViewMenuData -> Unit
            else -> MoreActivity.start(this, route)
        }
    }

    /**
     * The quick bet (MelveDor) status bar, shown while a quick bet has a state to tell.
     */
    @Composable
    fun fillOutMelveDor() {
        val snackBarData by AppDialogManager.stateFlow.collectAsState()
        if (snackBarData.state != MelveDorResultState.NONE) {
            MelveDorDialog(snackBarData)
        }
    }

    /**
     * Opens a featured product's page, as a link to its path does; a path that leads nowhere does
     * nothing.
     */
    fun handleFeaturedProduct(product: FeaturedProduct, navController: NavHostController? = null) {
        val path = if (BuildConfigApp.IS_NEW_PLAT) product.universalPath else product.path
        resolveAction(path)?.let { navigate(it, navController) }
    }

    fun openLogin() = AuthenticationActivity.launchSection(this, AuthenticationScreen.Login, true)

    fun openRegistration() = AuthenticationActivity.launchSection(this, AuthenticationScreen.Register, true)

    fun openForgotPassword() = AuthenticationActivity.launchSection(this, AuthenticationScreen.ForgotPassword, true)

    /** Opens the reality check's settings (AlraDor) in the responsible gaming page. */
    fun openAlraDorScreen() =
        ProfileActivity.startWithNested(this, ProfileMenuRoute.GarriRio.route, GarriRioRoute.AlraDorRoute.route)

    /** Opens the live chat at the chat page that the general config names. */
    fun openLiveChat() = LiveChatActivity.start(this, Config.liveChat?.chatUrl, TranslationsPrefService.general.supportKey)

    /** The section bar of the sport and e-sport screens (ComposeBottomNavigationView) switches sections alike. */
    override fun onSectionClick(route: MainNavRoute) = onMainNavigationClick(route)

    /**
     * Opens the main section a bottom bar item names, as the start does for the selected route.
     */
    fun onMainNavigationClick(route: MainNavRoute) {
        BottomNavState.selectedRoute = route
        when (route) {
            is MainNavRoute.Casino -> CasinoActivity.start(this, null)
            is MainNavRoute.ESport -> ESportActivity.launch(this, null, R.id.e_sport_live)
            is MainNavRoute.LandingHome -> LandingActivity.start(this, null)
            is MainNavRoute.Sport, is MainNavRoute.Custom -> MainActivity.launch(this, null, R.id.home)
        }
    }

    /**
     * Opens the page that the push notification this intent came from names. The extra is removed,
     * so the page is opened once.
     */
    fun handleNotificationIntent(intent: Intent?) {
        val json = intent?.getStringExtra("notificationDeeplinkData") ?: return
        intent.removeExtra("notificationDeeplinkData")
        val data = Gson().fromJson(json, DeepLinkNotificationData::class.java) ?: return
        onActionEvent(NotificationNavigator().resolveNavigateAction(data))
    }

    /**
     * A login changes the balance the bet slip amounts are checked against, so they are refreshed.
     */
    open fun onUserLoggedIn() {
        jalveDorManager.refreshJalveDor(true)
    }
}
