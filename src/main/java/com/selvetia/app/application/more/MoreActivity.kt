/*
 * Shows the secondary pages reached from the app's menu, choosing one page from the "route" extra
 * of the launching intent. onCreate checks that route and sets the layout. Each onStart then
 * passes the route to handleHomeRoute, which does one of three things: moves the layout's fragment
 * NavController to a navigation graph, starts another activity and finishes this one, or renders a
 * Compose NavHost that starts at the route. Pages built elsewhere reach back handling, localized
 * URLs and navigation actions through the internal helpers and the companion functions. For some
 * fragment routes setupScreen wires the bet slip floating button, and Compose routes hide it;
 * setupFloatingButton2, onResume and onPause each set its hidden flag.
 */
package com.selvetia.app.application.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import androidx.navigation.navArgument
import app.theme.ThemeWrapper
import app.navigation3.ActionListener
import app.pelladex.animateShake
import obnetro.JalveDorBottomSheetFragment
import app.navbar2.BottomNavState
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.home.viewmodel.UserViewModel
import com.selvetia.app.application.megabet.JalveDorFloatingActionButton
import com.selvetia.app.application.profile.ProfileFragment
import com.selvetia.app.application.webview.CasinoTournamentWebViewActivity
import com.selvetia.app.application.webview.BackgammonWebViewActivity
import com.selvetia.app.application.webview.ThunderBiteWebViewActivity
import com.selvetia.app.application.webview.WebViewActivity
import com.selvetia.app.application.webview.gamification.GamificationWebViewActivity
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.utils.FragmentNavigator
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.casino.routing.ComplaintsRoute
import complaints.ui.ComplaintDetailsRouteContent
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.casino.domain.enums.FeaturedProduct
import com.selvetia.data.configs.Config
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.delegate.onEachNavigateToProfileEvent
import com.selvetia.data.delegate.onEachNavigateToNotificationsEvent
import notifications.history.NotificationHistoryDialogFragment
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import com.selvetia.melbetgh.R
import app.databinding.FragmentContainerBinding
import app.consent2.AppDialogManager
import app.util4.collectWhenStarted
import extensions.findNavControllerOrNull
import app.util4.finishSafely
import app.util4.isHttpUrl
import app.util4.navigateToId
import app.util4.setStatusBarColor
import utils.setSystemBarColors
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import navanim.animatedComposable
import kotlinx.coroutines.flow.filterNotNull
import app.sports.api2.UnseenDoubleDoobleEntity
import androidx.navigation.NavHostController
import app.article2.ArticleUiModel
import app.promo.AppTheme
import app.injection.DoubleDoobleBottomSheetFragment
import java.util.Locale
import androidx.compose.foundation.layout.Column
import androidx.core.os.bundleOf
import app.util4.navigateToRoute
import app.util4.navigateWithBundle
import app.ui.button.IconButton
import auth.header.Header
import app.complaints.history.ComplaintsHistoryScreen
import androidx.compose.ui.Modifier
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.feature.complaints.ComplaintsViewModel
import complaints.ui.ComplaintCategoryComposable
import complaints.ui.ComplaintReplyComposable
import complaints.ui.ComplaintsFormComposable
import complaints.ui.ComplaintsHistoryComposable
import components.AppComponents
import app.extensions.showGameDetailsSheet
import app.game.top.TopGamesScreen
import app.game.top.TopLiveCasinoGamesScreen
import app.information.InformationScreen
import app.selritia.SelriTiaScreen
import app.articles2.ArticleDetailsScreen
import briravex.BaseBriraVexWebScreen
import campaign2.CampaignScreen
import com.selvetia.app.application.main.MainActivity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.articles.ArticlesScreen
import com.selvetia.casino.feature.bonus.CUBonusScreen
import com.selvetia.casino.feature.calendar.CasinoCalendarScreen
import com.selvetia.casino.feature.eldenex.EldeNexScreen
import com.selvetia.casino.feature.game.details.GameDetailsScreenState
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.feature.information.detail.InformationDetailData
import com.selvetia.casino.feature.lobby.base.BaseCasinoScreen
import com.selvetia.casino.feature.payment.deposit.DepositScreen
import com.selvetia.casino.routing.MainNavRoute
import information.detail.InformationDetailScreen
import promo.PromoCodeScreen
import promotions.PromotionsScreen
import selfassessment.screen.SelfAssessmentScreen
import zalnetra.ZalneTraMainScreen

/**
 * Implements ActionListener so that composable pages can hand navigation actions and path lookups
 * back to the activity. The two overrides end in handleNavigateAction and resolveAction.
 */
class MoreActivity : Hilt_MoreActivity(), ActionListener {

    /**
     * Both event observers read this right after super.onCreate, so it has to be assigned by then.
     * Events that arrive while the activity is below STARTED are not collected.
     */
    lateinit var eventDelegate: EventDelegate

    private lateinit var binding: FragmentContainerBinding

    /**
     * Must be assigned before openJalveDor runs, because reading an unassigned lateinit throws.
     * openJalveDor treats any non-null value, true or false, as redact mode.
     */
    lateinit var isChequeRedactMode: MutableLiveData<Boolean>

    private val userViewModel: UserViewModel by viewModels()

    /**
     * Holds the fab state, the bottom-sheet events and the slip's hidden flag. Other pages reach
     * it through moreViewModelOf.
     */
    private val moreActivityViewModel: MoreActivityViewModel by viewModels()

    /**
     * Looked up on first use from the view with id content_holder, so it can only be used after
     * onCreate has set the layout. It drives the XML navigation graphs and is separate from the
     * controller that MoreComposeContent remembers.
     */
    private val navController: NavController by lazy {
        findNavController(R.id.content_holder)
    }

    /**
     * Starts the news detail action only when the article has both url and categoryUrl. An article
     * that lacks either one is dropped silently.
     */
    internal fun openNewsDetails(article: ArticleUiModel) {
        val url = article.url
        val categoryUrl = article.categoryUrl

        if (url != null && categoryUrl != null) {
            handleNavigateAction(
                NavigateAction.OpenNewsDetails(
                    url,
                    categoryUrl
                )
            )
        }
    }

    /**
     * Called from every onStart with the intent's route. Routes are compared by their route
     * strings, and Kotlin's when takes the first branch that matches. Branches that launch another
     * activity call finishSafely afterwards. Branches that navigate the fragment controller may or
     * may not also call setupScreen.
     */
    private fun handleHomeRoute(route: String) {
        when (route) {
            NavigationMenuRoute.SportResults().route -> {
                navController.navigateToId(R.navigation.results)
            }

            NavigationMenuRoute.SportBonus().route -> {
                // The extra is read only while the activity is not finishing. From API 33 the
                // typed getParcelableExtra is used; earlier versions use the deprecated untyped
                // one. A missing extra skips the navigation, but setupScreen still runs.
                val sportBonusGameItemEntity = if (!isFinishing) {
                    intent?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra(
                                "sportBonusGameItemEntity",
                                SportBonusGameItemEntity::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableExtra<SportBonusGameItemEntity>("sportBonusGameItemEntity")
                        }
                    }
                } else {
                    null
                }
                sportBonusGameItemEntity?.let {
                    navController.navigateToId(
                        R.navigation.bonus_sport_championship_main,
                        Bundle().apply {
                            // The graph receives the entity under sportBonusGameItem, which is a
                            // different key from the intent's sportBonusGameItemEntity.
                            putParcelable("sportBonusGameItem", it)
                        }
                    )
                }
                setupScreen()
            }

            NavigationMenuRoute.VerificationSr.route -> {
                // The verification graph gets neither the bet slip button nor a setupScreen call.
                jalveDorFab.visibility = View.GONE
                navController.navigateToId(R.navigation.verification_sr)
            }

            NavigationMenuRoute.OpenSportMatches().route -> {
                // Every intent extra, the route key included, is passed on as the graph's
                // arguments. The match detail branch below does the same with the match_detail
                // graph.
                val bundle = intent?.extras
                navController.navigateToId(
                    R.navigation.sport_matches,
                    bundle,
                )
                setupScreen()
            }

            NavigationMenuRoute.OpenMatchDetail().route -> {
                val bundle = intent?.extras
                navController.navigateToId(
                    R.navigation.match_detail,
                    bundle,
                )
                setupScreen()
            }

            NavigationMenuRoute.Favorites().route -> {
                // A guest never reaches favorites: the user state is logged out and the activity
                // finishes. The return keeps the navigation and setupScreen from running on a
                // closing activity.
                if (!isUserLoggedIn()) {
                    UserState.logoutUser(true)
                    finishSafely()
                    return
                }
                navController.navigateToId(R.navigation.favorites)
                setupScreen()
            }

            NavigationMenuRoute.Bets().route -> {
                navController.navigateToId(R.navigation.bets)
            }

            NavigationMenuRoute.FAQ.route -> {
                // The string resource is filled in with the language id, and localizedUrlOf then
                // appends "lg=" with the language code.
                val faqUrl = localizedUrlOf(getString(R.string.betera_faq, AppPreferences.languageId))
                WebViewActivity.launch(
                    this,
                    faqUrl,
                    TranslationsPrefService.general.faqKey
                )
                // Finishing right after the launch leaves the web view on top of whatever opened
                // this activity.
                finishSafely()
            }

            NavigationMenuRoute.SportTournament().route -> {
                navController.navigateToId(R.navigation.sport_tournament)
                // Clearing the route extra makes the next onStart return early, so coming back to
                // the activity does not push the tournament graph a second time.
                intent.putExtra("route", "")
            }

            NavigationMenuRoute.MivoLia().route -> {
                navController.navigateToId(R.navigation.bet_race)
                // Same reset as the tournament branch, for the bet_race graph.
                intent.putExtra("route", "")
            }

            NavigationMenuRoute.Statistics().route -> {
                // buildStatsUrl receives the action_statistics string as its fallback. Which form
                // of URL comes back depends on USE_NEW_SCORE_STATS_URLS.
                val statsUrl = buildStatsUrl(getString(R.string.action_statistics))
                WebViewActivity.launch(
                    this,
                    statsUrl,
                    TranslationsPrefService.general.statistics
                )
                finishSafely()
            }

            NavigationMenuRoute.LiveScore().route -> {
                val liveScoreUrl = buildLiveScoreUrl(getString(R.string.action_live_score))
                WebViewActivity.launch(
                    this,
                    liveScoreUrl,
                    TranslationsPrefService.secondaryMenu.liveScore
                )
                finishSafely()
            }

            NavigationMenuRoute.ESport().route -> {
                onMainNavigationClick(MainNavRoute.ESport())
            }

            NavigationMenuRoute.SportsBookVirtualSport().route -> {
                // Hands the page to MainActivity with the sport destination id. This branch does
                // not finish the activity.
                MainActivity.launch(this, null, R.id.sport)
            }

            NavigationMenuRoute.Vip.route -> {
                // Unlike the FAQ branch, the VIP URL reaches the web view without localizedUrlOf,
                // so no lg parameter is appended. The language id only fills the string resource.
                WebViewActivity.launch(
                    this,
                    getString(R.string.vip_url, AppPreferences.languageId),
                    NavigationMenuRoute.Vip.title,
                    false
                )
                finishSafely()
            }

            NavigationMenuRoute.GroupStage.route -> {
                navController.navigateToId(R.navigation.group_stage)
                setupScreen()
            }

            NavigationMenuRoute.MyMission.route -> {
                GamificationWebViewActivity.start(
                    this,
                    NavigationMenuRoute.MyMission.title
                )
                finishSafely()
            }

            NavigationMenuRoute.Gamification.route -> {
                GamificationWebViewActivity.start(
                    this,
                    NavigationMenuRoute.Gamification.title
                )
                finishSafely()
            }

            NavigationMenuRoute.ThunderBite.route -> {
                // The missions page shows a player's missions: a guest is sent to the login.
                if (isUserLoggedIn()) {
                    ThunderBiteWebViewActivity.start(
                        this,
                        title = NavigationMenuRoute.ThunderBite.title
                    )
                } else {
                    openLogin()
                }
                finishSafely()
            }

            NavigationMenuRoute.Backgammon.route -> {
                // The URL is plain concatenation of the origin, then the language code, then the
                // Backgammon path, so any separators must come from those values.
                BackgammonWebViewActivity.start(
                    this,
                    Config.originUrl + sharedPrefs.languageCode + FeaturedProduct.Backgammon.path,
                    NavigationMenuRoute.Backgammon.title,
                )
                finishSafely()
            }

            NavigationMenuRoute.CasinoTournaments().route -> {
                CasinoTournamentWebViewActivity.start(this)
                finishSafely()
            }

            NavigationMenuRoute.ObroVik.route -> {
                navigate(NavigationMenuRoute.ObroVik)
            }

            NavigationMenuRoute.Games24_7.route -> {
                navController.navigateToId(R.navigation.games24_7)
            }

            else -> {
                // Any other route becomes the start destination of the Compose NavHost, so it has
                // to match one of the destinations registered in MoreComposeContent. Its pages
                // hold no bet slip, so the slip's button, which no slip state drives here, is gone.
                jalveDorFab.visibility = View.GONE
                binding.composeView.setContent {
                    MoreComposeContent(route)
                }
            }
        }
    }

    private fun setupFloatingButton() {
        // On a click, the slip type currently held by jalveDorManager picks which sheet opens.
        // Both calls pass initial state 3.
        jalveDorFab.setOnClickListener {
            // BETS goes through openJalveDor, which may go to cheque_redact instead. AUTO_BET opens
            // the auto-bet sheet directly.
            when (jalveDorManager.jalveDorType) {
                JalveDorType.BETS -> openJalveDor(3)
                JalveDorType.AUTO_BET -> showJalveDor(JalveDorType.AUTO_BET, 3)
            }
        }

        // Each time the dialog manager reports a dismissal, the button shakes. A false or null
        // value does nothing.
        AppDialogManager.dismissedLiveData.observe(this) { dismissed ->
            if (dismissed == true) {
                animateShake(jalveDorFab)
            }
        }
    }

    private fun observeProfileNavigation() {
        // Collection runs only while the activity is at least STARTED. Each profile event adds a
        // new ProfileFragment over content_holder through FragmentNavigator.
        eventDelegate.events
            .flowWithLifecycle(lifecycle)
            .onEachNavigateToProfileEvent {
                FragmentNavigator.addFragmentWithAnimation(
                    ProfileFragment(),
                    supportFragmentManager,
                    R.id.content_holder,
                    true,
                    2
                )
            }
            .launchIn(lifecycleScope)
    }

    /** The profile's bell opens the notification history over the page, as the profile does. */
    private fun observeNotificationEvents() {
        // Built like observeProfileNavigation, with NotificationHistoryDialogFragment in place of
        // the profile.
        eventDelegate.events
            .flowWithLifecycle(lifecycle)
            .onEachNavigateToNotificationsEvent {
                FragmentNavigator.addFragmentWithAnimation(
                    NotificationHistoryDialogFragment(),
                    supportFragmentManager,
                    R.id.content_holder,
                    true,
                    2
                )
            }
            .launchIn(lifecycleScope)
    }

    // Pops the navigation stack; when nothing is left, falls back to the activity's back handling.
    /** The complaint form's bar: back, the page's title, and the player's complaints. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ComplaintsHeader(navController: NavController) {
        // The top bar's arguments are positional: the modifier, the complaint page title, a back
        // button that goes through scheduleBackCheck, and one action that opens the complaint
        // history list. The null slots are left empty.
        AppComponents.topBar.Content(
            Modifier, null, NavigationMenuRoute.Complaint.title, IconButton.NavigationButton(onClick = { scheduleBackCheck(navController) }), null,
            listOf(IconButton.AuthButton(TranslationsPrefService.forms.complaintTitleHistory) {
                navController.navigateToRoute(ComplaintsRoute.ComplaintsHistoryList.route)
            }),
            null,
        )
    }

    /** The complaint pages' view model, the activity's own so that every complaint route shares it. */
    @Composable
    private fun complaintsViewModel(): ComplaintsViewModel = hiltViewModel(this)

    private fun scheduleBackCheck(navCtrl: NavController) {
        // The pop is posted to the main looper, so it runs after the current click or composition
        // callback has returned, not inside it.
        Handler(Looper.getMainLooper()).post {
            if (!navCtrl.popBackStack()) onBackPressedDispatcher.onBackPressed()
        }
    }

    // The route pieces (ArticleCategoryDestination, NewsContent, LobbyContent, ...) name the same
    // back handling and section switches so.
    internal fun scheduleBackCheckOf(navCtrl: NavController) = scheduleBackCheck(navCtrl)
    internal fun navigateBack(navCtrl: NavController) = scheduleBackCheck(navCtrl)
    internal fun openMoreSection(navCtrl: NavController) = scheduleBackCheck(navCtrl)
    internal fun navigateTo(route: MainNavRoute) = onMainNavigationClick(route)
    /**
     * The controller defaults to null and is passed straight on to handleNavigateAction. Pages
     * that own a Compose controller can supply it.
     */
    internal fun navigateTo(navigateAction: NavigateAction, navController: NavHostController? = null) =
        handleNavigateAction(navigateAction, navController)
    internal fun performAction(action: NavigateAction) = handleNavigateAction(action)

    private fun showJalveDor(jalveDorType: JalveDorType, initialState: Int = -1) {
        // The sheet takes four callbacks in this order: open a match, switch to another slip type,
        // show a win amount, and one that does nothing. Match ids arrive untyped and are cast to
        // Int, so a non-Int value throws. A type switch reopens this function with the default
        // initial state -1.
        JalveDorBottomSheetFragment.show(
            supportFragmentManager,
            jalveDorType,
            { matchId -> openMatchDetailFromJalveDor(matchId as Int) },
            { typeChosen -> showJalveDor(typeChosen as JalveDorType) },
            { winAmountInfo ->
                (winAmountInfo as? UnseenDoubleDoobleEntity)?.let {
                    // Only an UnseenDoubleDoobleEntity opens the win sheet. A missing winAmount is
                    // shown as 0.0.
                    DoubleDoobleBottomSheetFragment.showSheet(
                        supportFragmentManager,
                        it.initialWinAmount,
                        it.winAmount ?: 0.0,
                        true,
                    )
                }
            },
            {}
        )
    }

    private fun openMatchDetailFromJalveDor(matchId: Int) {
        val route = NavigationMenuRoute.OpenMatchDetail()
        // The match id goes into the shared OpenMatchDetail.bundle before navigate is called, so
        // it is already set when the route is handled.
        NavigationMenuRoute.OpenMatchDetail.bundle = Bundle().apply {
            putInt("matchId", matchId)
        }
        navigate(route)
    }

    private fun setupScreen() {
        // Runs setupFloatingButton first and then setupFloatingButton2. Routes that call this from
        // onStart repeat it on every start.
        setupFloatingButton()
        setupFloatingButton2()
    }

    private fun setupFloatingButton2() {
        // While the UI state manager reports loading, the slip is refreshed with false. A false or
        // null value does nothing.
        UiStateManager.getInstance().loading.observe(this) { isLoading ->
            if (isLoading == true) {
                jalveDorManager.refreshJalveDor(false)
            }
        }

        // The button's tint comes from the primary color resource. Its text and icon both take the
        // sport theme's textOnAccent.
        jalveDorFab.backgroundTintList = ContextCompat.getColorStateList(this, R.color.primary)
        jalveDorFab.setTextColor(ThemeWrapper.sportColors.textOnAccent)
        jalveDorFab.setImageColor(ThemeWrapper.sportColors.textOnAccent)

        AppDialogManager.dismissedLiveData.observe(this) { dismissed ->
            if (dismissed == true) {
                animateShake(jalveDorFab)
            }
        }

        jalveDorFab.setOnClickListener {
            when (jalveDorManager.jalveDorType) {
                JalveDorType.BETS -> openJalveDor(3)
                JalveDorType.AUTO_BET -> showJalveDor(JalveDorType.AUTO_BET, 3)
            }
        }

        // A bottom-sheet event from the view model opens the same sheet a click would. It is
        // collected only while the activity is started.
        collectWhenStarted(moreActivityViewModel.bottomSheetEventFlow) {
            when (jalveDorManager.jalveDorType) {
                JalveDorType.BETS -> openJalveDor(3)
                JalveDorType.AUTO_BET -> showJalveDor(JalveDorType.AUTO_BET, 3)
            }
        }

        lifecycleScope.launch {
            // Null actions are skipped. Every other action from the dialog manager goes to
            // handleNavigateAction for as long as lifecycleScope lives.
            AppDialogManager.navigateActionFlow.filterNotNull().collect { action ->
                handleNavigateAction(action)
            }
        }
        // The bet slip button shows the view model's fab state.
        lifecycleScope.launch { moreActivityViewModel.fabState.collect(BannerTextCollector(this@MoreActivity)) }
        // Marked hidden while onStart is running. onResume follows onStart and sets the flag back
        // to false.
        moreActivityViewModel.setJalveDorHidden(true)
    }

    /**
     * Built from handleHomeRoute's else branch for any route it does not match. It keeps its own
     * NavController and replays the view model's pending actions into it. It also handles the
     * notification intent once, colors the system bars from the theme and registers the Compose
     * destinations. The route must match one of these destinations to be a valid start.
     */
    @Composable
    private fun MoreComposeContent(route: String) {
        val navController = rememberNavController()
        // Starts from Nothing, so the effect below does nothing until the view model emits a real
        // action.
        val action by navigationViewModel.navigateAction.collectAsState(NavigateAction.Nothing)
        // Keyed on the action, so each new value restarts the effect. The action is handled with
        // this NavHost's controller first and consumed after that.
        LaunchedEffect(action) {
            if (action != NavigateAction.Nothing) {
                handleNavigateAction(action, navController = navController)
                navigationViewModel.consumeNavigateAction()
            }
        }
        // Keyed on Unit, so it runs when this content enters composition and not on later
        // recompositions.
        LaunchedEffect(Unit) { handleNotificationIntent(intent) }
        AppTheme {
            val barColor = MaterialTheme.colorScheme.background.toArgb()
            // The status and navigation bars take the theme's background color. The call sits in
            // composition, so it runs again on each recomposition of this block.
            setSystemBarColors(this@MoreActivity, barColor, barColor)
            NavHost(navController = navController, startDestination = route) {
                composable(NavigationMenuRoute.VirtualSport().route) {
                    LobbyDestination(this@MoreActivity, navController).renderLobby(this, it)
                }
                composable(NavigationMenuRoute.FastGames().route) {
                    LobbyContent(this@MoreActivity, navController).compose(this, it)
                }
                composable(NavigationMenuRoute.Promotions().route) {
                    PromotionDetailsContent(this@MoreActivity, navController).compose(this, it)
                }
                composable(NavigationMenuRoute.Promo().route) {
                    // Back on the promo code page goes through the stack, while the campaign page
                    // below finishes the activity outright.
                    PromoCodeScreen(onBack = { scheduleBackCheck(navController) })
                }
                composable(NavigationMenuRoute.Campaign.route) {
                    CampaignScreen(onBack = { finishSafely() })
                }
                composable(NavigationMenuRoute.Bonuses().route, content = MoreNavGraphContent(this@MoreActivity, navController))
                // The complaint form (the menu's Complaints page), its pickers and the player's
                // complaints share one view model, so a choice made in a picker shows in the form.
                composable(NavigationMenuRoute.Complaint.route) {
                    Column {
                        ComplaintsHeader(navController)
                        ComplaintsFormComposable(complaintsViewModel(), navController).renderContent(this@composable, it)
                    }
                }
                composable(ComplaintsRoute.ComplaintsCategoryList.route) {
                    val model = complaintsViewModel()
                    // The picker gets the shared model's uiState as a Compose State, collected
                    // here in the destination. The reply methods picker below is built the same
                    // way.
                    ComplaintCategoryComposable(model, navController, model.uiState.collectAsState())
                        .renderCategoryList(this@composable, it)
                }
                composable(ComplaintsRoute.ReplyMethodsList.route) {
                    val model = complaintsViewModel()
                    ComplaintReplyComposable(model, navController, model.uiState.collectAsState())
                        .renderReplyMethodList(this@composable, it)
                }
                composable(ComplaintsRoute.ComplaintsHistoryList.route) {
                    Column {
                        Header(onBack = { scheduleBackCheck(navController) })
                        ComplaintsHistoryComposable(complaintsViewModel(), navController).renderHistory(this@composable, it)
                    }
                }
                composable(ComplaintsRoute.ComplaintsHistoryItemDetails.route) {
                    Column {
                        Header(onBack = { scheduleBackCheck(navController) })
                        // The details page is given only the back stack entry and no view model.
                        ComplaintDetailsRouteContent.renderDetails(this@composable, it)
                    }
                }
                composable(NavigationMenuRoute.ZalneTra.route, content = MoreFinishButtonContent(this@MoreActivity))
                composable(ProfileMenuRoute.SelriTia.route, content = MoreHeaderButtonContent(this@MoreActivity, navController))
                composable(NavigationMenuRoute.Information.route) {
                    with(MenuWebRouteContent(navController, this@MoreActivity)) { renderContent(it) }
                }
                composable(NavigationMenuRoute.ReferAFriend().route) {
                    with(ReferAFriendContent(this@MoreActivity)) { renderContent(it) }
                }
                composable(NavigationMenuRoute.GoToCasino.route) {
                    with(GoToCasinoContent(this@MoreActivity)) { renderContent(it) }
                }
                animatedComposable(NavigationMenuRoute.InformationDetail.route) {
                    with(InfoDetailRouteContent(this@MoreActivity, navController)) { renderContent(it) }
                }
                composable(NavigationMenuRoute.TopSlotsRoute().route) {
                    with(GameDetailsRouteContent(this@MoreActivity, navController)) { renderContent(it) }
                }
                composable(NavigationMenuRoute.Deposit().route) {
                    // Opened with a deposit amount of 0.0. Back goes through the stack.
                    DepositScreen(depositAmount = 0.0, onBackClick = { scheduleBackCheck(navController) })
                }
                composable(NavigationMenuRoute.TopLiveCasinoGames().route) {
                    with(GameDetailsSheetContent(this@MoreActivity, navController)) { renderContent(it) }
                }
                animatedComposable(NavigationMenuRoute.WebViewMenuData.route) { entry ->
                    BaseBriraVexWebScreen(
                        urlToOpen = localizedUrlOf(entry.arguments?.getString("url").orEmpty()),
                        appBarTitle = entry.arguments?.getString("title"),
                        showAppbar = true,
                        onBack = { scheduleBackCheck(navController) }
                    )
                }
                composable(NavigationMenuRoute.SelfAssessment.route) { GetHelpDestination(this@MoreActivity, navController)(this, it) }
                composable(NavigationMenuRoute.MoreMenu().route) { MoreMenuDestination(this@MoreActivity, navController)(this, it) }
                // Each optional argument defaults to an extra of the launching intent, read when
                // the graph is built. A route that opens without a category still gets the
                // intent's category.
                composable(
                    NavigationMenuRoute.News().route,
                    arguments = listOf(
                        navArgument("category") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = intent?.getStringExtra("category")
                        }
                    )
                ) {
                    ArticleCategoryDestination(this@MoreActivity, navController)(this, it)
                }
                // Both url and category fall back to the launching intent's extras of the same
                // names when the route leaves them out.
                composable(
                    NavigationMenuRoute.NewsDetails().route,
                    arguments = listOf(
                        navArgument("url") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = intent?.getStringExtra("url")
                        },
                        navArgument("category") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = intent?.getStringExtra("category")
                        }
                    )
                ) {
                    NewsContent(this@MoreActivity, navController).compose(this, it)
                }
                composable(
                    NavigationMenuRoute.News().route,
                    arguments = listOf(
                        navArgument("category") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = intent?.getStringExtra("category")
                        }
                    )
                ) {
                    ArticleCategoryAltDestination(this@MoreActivity, navController)(this, it)
                }
                composable(
                    NavigationMenuRoute.NewsDetails().route,
                    arguments = listOf(
                        navArgument("url") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = intent?.getStringExtra("url")
                        },
                        navArgument("category") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = intent?.getStringExtra("category")
                        }
                    )
                ) {
                    NewsDestination(this@MoreActivity, navController)(this, it)
                }
                // casinoCalendarId has no default, so the route must supply it. casinoCalendarName
                // may be left out and then becomes null.
                composable(
                    NavigationMenuRoute.CasinoCalendar().route,
                    arguments = listOf(
                        navArgument("casinoCalendarId") {
                            type = NavType.IntType
                        },
                        navArgument("casinoCalendarName") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        }
                    )
                ) {
                    CalendarContent(this@MoreActivity, navController).compose(this, it)
                }
            }
        }
    }

    /**
     * Read through binding on each access, so it can only be used after onCreate has set the
     * layout. The button lives in the layout's bottom bar.
     */
    internal val jalveDorFab: JalveDorFloatingActionButton get() = binding.bottomBar.fab
    private val fragmentContainer: FragmentContainerView get() = binding.fragmentContainer

    /**
     * With USE_NEW_SCORE_STATS_URLS on and a liveScoreUrl in the partner settings, the trimmed URL
     * gets the language code as its last path segment: base/live with code en becomes
     * base/live/en. If the result is not an http URL, or the setting is absent, the fallback
     * string is formatted with languageId instead. With the flag off, guid and lg are appended to
     * the fallback: X/ gives X/live?guid=G&lg=en.
     */
    private fun buildLiveScoreUrl(fallbackUrl: String): String {
        return if (BuildConfigApp.USE_NEW_SCORE_STATS_URLS) {
            val baseUrl = Config.partnerSettings.systemSettings?.liveScoreUrl
            if (baseUrl != null) {
                val baseUri = Uri.parse(baseUrl.trim())
                baseUri.buildUpon()
                    .appendPath(sharedPrefs.languageCode)
                    .toString()
                    .takeIf { it.isHttpUrl() }
                    ?: String.format(fallbackUrl, AppPreferences.languageId)
            } else {
                String.format(fallbackUrl, AppPreferences.languageId)
            }
        } else {
            String.format(
                Locale.US,
                fallbackUrl + "live?guid=%s&lg=%s",
                BuildConfigApp.PARTNER_GUID,
                sharedPrefs.languageCode
            )
        }
    }

    /**
     * Built like buildLiveScoreUrl, with statsUrl in place of liveScoreUrl and a stats path in the
     * flag-off form.
     */
    private fun buildStatsUrl(fallbackUrl: String): String {
        return if (BuildConfigApp.USE_NEW_SCORE_STATS_URLS) {
            val baseUrl = Config.partnerSettings.systemSettings?.statsUrl
            if (baseUrl != null) {
                val baseUri = Uri.parse(baseUrl.trim())
                baseUri.buildUpon()
                    .appendPath(sharedPrefs.languageCode)
                    .toString()
                    .takeIf { it.isHttpUrl() }
                    ?: String.format(fallbackUrl, AppPreferences.languageId)
            } else {
                String.format(fallbackUrl, AppPreferences.languageId)
            }
        } else {
            String.format(
                Locale.US,
                fallbackUrl + "stats?guid=%s&lg=%s",
                BuildConfigApp.PARTNER_GUID,
                sharedPrefs.languageCode
            )
        }
    }

    /**
     * Adds the language code as lg, joined with & when the URL already contains a '?' and with ?
     * otherwise. For example p becomes p?lg=en, and p?a=1 becomes p?a=1&lg=en.
     */
    internal fun localizedUrlOf(url: String) =
        String.format("%s%slg=%s", url, if ('?' in url) "&" else "?", sharedPrefs.languageCode)

    /**
     * The user counts as logged in when the shared user observable holds a value; null means a
     * guest.
     */
    fun isUserLoggedIn() = userSharedObservable.value != null

    /**
     * A controller that is not a NavHostController reaches handleNavigateAction as null.
     */
    override fun onActionEvent(navigateAction: NavigateAction, value: String?, navController: NavController?) =
        handleNavigateAction(navigateAction, navController as? NavHostController)

    /**
     * Only the path is looked up. A path the lookup cannot resolve gives Nothing rather than null.
     */
    override fun resolveAction(path: String, gameId: String?, tempNavController: NavController?): NavigateAction =
        resolveAction(path) ?: NavigateAction.Nothing

    fun openJalveDor(initialState: Int) {
        // Only a null isChequeRedactMode value opens the BETS sheet; any set value goes to
        // cheque_redact.
        val isChequeRedactModeValue = isChequeRedactMode.value != null
        // This controller comes from fragmentContainer, not content_holder, and may be null. When
        // it is null, the redact branch does nothing.
        val navController = fragmentContainer.findNavControllerOrNull()
        if (isChequeRedactModeValue.not()) { showJalveDor(JalveDorType.BETS, initialState) }
        else { navController?.navigate(R.id.cheque_redact) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event observers start before the route check, so they are registered even when the
        // activity finishes at once.
        observeProfileNavigation()
        observeNotificationEvents()
        val pageRoute = intent?.extras?.getString("route")
        if (pageRoute.isNullOrEmpty()) {
            // Without a route the activity finishes before the layout is set, so binding stays
            // unassigned. onStart repeats the same check and returns, so handleHomeRoute never
            // reads binding in that case.
            finishSafely()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more)
        // Sets the shared BottomNavState visibility to false for this screen.
        BottomNavState.updateVisibility(false)

        observeViewModel(userViewModel)
    }

    override fun onResume() {
        super.onResume()
        // The slip is set visible again on every resume. onPause sets the same value.
        moreActivityViewModel.setJalveDorHidden(false)
        // Status bar colors follow the sport theme's main base color and its dark mode flag.
        setStatusBarColor(ThemeWrapper.sportColors.mainBase, ThemeWrapper.isDarkMode)
    }

    override fun onPause() {
        moreActivityViewModel.setJalveDorHidden(false)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        val pageRoute = intent?.extras?.getString("route")
        // This runs on every start, not only the first. Routes that must not repeat clear the
        // route extra, and routes that finish the activity never reach another start.
        if (pageRoute.isNullOrEmpty()) return
        handleHomeRoute(pageRoute)
    }

    companion object {

        /**
         * Static forms of the instance helpers, for callers that hold only the activity.
         */
        internal fun scheduleBackCheckOf(activity: MoreActivity, navCtrl: NavController) = activity.scheduleBackCheck(navCtrl)
        internal fun moreViewModelOf(activity: MoreActivity) = activity.moreActivityViewModel
        internal fun openNewsDetailsOf(activity: MoreActivity, article: ArticleUiModel) = activity.openNewsDetails(article)
        internal fun localizedUrlOf(activity: MoreActivity, url: String) = activity.localizedUrlOf(url)

        fun start(context: Context, data: MenuData? = null, bundle: Bundle? = null) {
            val intent = Intent(context, MoreActivity::class.java)
            // data being null stores a null route, which makes onCreate finish the new activity.
            // Extras from bundle are added after the route, so a route key inside bundle wins.
            intent.putExtra("route", data?.route)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }

        fun startWithPromotion(
            context: Context,
            data: MenuData? = null,
            promotionType: Long = -1L,
            promotionId: Long? = null,
            promotionLink: String? = null
        ) {
            val intent = Intent(context, MoreActivity::class.java)
            intent.putExtra("route", data?.route)
            // promotionType is stored as a Long here, while startForResult stores it as an Int, so
            // whoever reads it must use the getter that matches the launcher used. This launcher
            // copies no extra bundle.
            intent.putExtra("promotionType", promotionType)
            intent.putExtra("promotionId", promotionId)
            intent.putExtra("promotionLink", promotionLink)
            context.startActivity(intent)
        }

        fun startWithRoute(context: Context, route: String, bundle: Bundle) {
            val intent = Intent(context, MoreActivity::class.java)
            intent.putExtra("route", route)
            // The route is required here, but a route key in bundle still replaces it because
            // bundle is added second.
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        fun startForResult(
            moreActivityResultLauncher: ActivityResultLauncher<Intent>,
            context: Context,
            data: MenuData? = null,
            promotionType: Int = -1,
            promotionId: Long? = null,
            bundle: Bundle? = null
        ) {
            val intent = Intent(context, MoreActivity::class.java)
            intent.putExtra("route", data?.route)
            intent.putExtra("promotionType", promotionType)
            intent.putExtra("promotionId", promotionId)
            // The bundle's keys are added last, so they can replace route, promotionType and
            // promotionId. Starting through the launcher delivers the activity's result to the
            // caller.
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            moreActivityResultLauncher.launch(intent)
        }
    }
}
