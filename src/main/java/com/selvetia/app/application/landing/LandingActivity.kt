/*
 * Hosts the landing screen: an activity whose layout holds two Compose areas and a floating
 * bet-slip button, and which reacts to view-model flows, LiveData and app-wide events. The order
 * in onCreate matters: the layout binding comes first, then the user view model is initialised,
 * then observers are attached, and only then are the profile and balance loaded and the Compose
 * content set. Taps on the button, countdown items and jackpot providers either open bottom sheets
 * on supportFragmentManager or lead to match, casino and sport routes. The companion's start
 * methods relaunch the landing as the root of a new task.
 */
package com.selvetia.app.application.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.promo.AppTheme
import app.pelladex.animateShake
import pelladex.JalveDorOpener
import obnetro.JalveDorBottomSheetFragment
import app.jalvedor.fab.JalveDorFabState
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.casino.CasinoActivity
import com.selvetia.app.application.home.viewmodel.NotificationViewModel
import com.selvetia.app.application.home.viewmodel.UserViewModel
import com.selvetia.app.application.megabet.JalveDorFloatingActionButton
import com.selvetia.app.application.redact.ChequeRedactFragment
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.FragmentNavigator
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.authentication.buttons.AuthButtonsViewModel
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.common.exceptions.NotConfiguredException
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.delegate.onEachNavigateToNotificationsEvent
import com.selvetia.melbetgh.R
import com.google.firebase.messaging.FirebaseMessaging
import countdown.CountDownConfigType
import countdown.PelveTecItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import notifications.history.NotificationHistoryDialogFragment
import app.databinding.FrameComposeBinding
import app.consent2.AppDialogManager
import app.injection.DoubleDoobleBottomSheetFragment
import app.sports.api2.UnseenDoubleDoobleEntity
import app.util4.setStatusBarColor
import app.extensions2.collectLatestInActivity
import app.dialog.events.DialogAction
import app.termsandconditions.TermsAndConditionsBottomSheetDialog
import com.selvetia.casino.feature.termsandconditions.TermsAndConditionsViewModel
import game.jackpot.ProviderCategory
import app.sheets.CasinoJackpotDetailBottomSheet
import navanim.animatedComposable
import app.navigation4.NavigationRoute
import app.navbar2.BottomNavState
import routestate.setAsCurrent
import app.hilt.fragment3.SportJackpotDetailBottomSheet
import app.theme.ThemeWrapper

@AndroidEntryPoint
class LandingActivity : Hilt_LandingActivity(), JalveDorOpener {

    /**
     * When cheque redact mode holds any non-null value, the redact screen opens instead of the bet
     * slip and initialState is unused. Only the BETS path goes through this check; AUTO_BET calls
     * showJalveDor directly.
     */
    override fun openJalveDor(initialState: Int) {
            if (landingVm.chequeRedactModeLiveData.value != null) {
                FragmentNavigator.addFragmentWithAnimation(
                    ChequeRedactFragment.newInstance(""),
                    supportFragmentManager,
                    R.id.fragment_container,
                    true,
                    2
                )
            } else {
                showJalveDor(JalveDorType.BETS, initialState)
            }
        }

    /**
     * Filled in by Hilt injection, so it is only readable after super.onCreate has run;
     * observeNotificationEvents reads it.
     */
    @Inject
    lateinit var eventDelegate: EventDelegate

    /**
     * Set in onCreate. Any call to getJalveDorFab before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrameComposeBinding

    /**
     * Activity-scoped view models created lazily on first access. landingVm and userVm are public,
     * unlike the other three.
     */
    val landingVm by viewModels<LandingViewModel>()
    private val notificationViewModel by viewModels<NotificationViewModel>()
    val userVm by viewModels<UserViewModel>()
    private val authButtonsViewModel by viewModels<AuthButtonsViewModel>()
    private val termsViewModel by viewModels<TermsAndConditionsViewModel>()

    /**
     * Called when the activity is first created.
     * This method sets up the user interface, initializes the ViewModels and binding,
     * and performs the necessary setup for the activity to function.
     *
     * @param savedInstanceState If not null, this Bundle contains the data most recently supplied in
     * onSaveInstanceState(Bundle). Note: Otherwise it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setupObservers, since getJalveDorFab reads through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing)
        // Runs before setupObservers and the profile, balance and sync calls, so the view model is
        // initialised before anything observes it or loads into it.
        userVm.initialize()
        setupObservers()
        observeViewModel(userVm)
        userVm.loadProfile()
        userVm.loadBalance()
        userVm.startTelvonexSync()
        // Two Compose hosts are filled here. The second one wraps the landing content in AppTheme.
        // The first one calls fillOutMelveDor without that wrapper.
        binding.secondCompose.setContent {
            AppTheme {
                LandingContent(activity = this)()
            }
        }

        binding.firstCompose.setContent {
                fillOutMelveDor()
        }

        observeUserState()
        observeNotificationEvents()
        fetchPushToken()
        userVm.onLandingCreated()
        // A push notification's tap opens the landing with the page to show.
        intentHandlingCoroutine(this)
        // The terms check runs only when the launching intent carries this extra as true; a
        // missing extra counts as false.
        if (intent.getBooleanExtra("checkTermsAndConditions", false)) checkTermsAndConditions()
    }

    /** The start's hand-over asks for the terms check: a player who has the current terms to accept is shown them. */
    private fun checkTermsAndConditions() {
        termsViewModel.checkTermsAvailability()
        // The dialog opens only for the ShowTermsConditionsDialog event. Any other state does
        // nothing, and the dialog's result callback is empty.
        collectLatestInActivity(termsViewModel.uiState) { state ->
            if (state.event == DialogAction.ShowTermsConditionsDialog) {
                TermsAndConditionsBottomSheetDialog.show(supportFragmentManager) {}
            }
        }
    }

    /** The profile's bell opens the notification history over the landing, as on the other hosts. */
    private fun observeNotificationEvents() {
        // flowWithLifecycle stops collection below STARTED and restarts it afterwards. Each
        // navigate-to-notifications event adds the history fragment into fragment_container with
        // animation value 2.
        eventDelegate.events
            .flowWithLifecycle(lifecycle)
            .onEachNavigateToNotificationsEvent {
                FragmentNavigator.addFragmentWithAnimation(
                    NotificationHistoryDialogFragment(),
                    supportFragmentManager,
                    R.id.fragment_container,
                    true,
                    2
                )
            }
            .launchIn(lifecycleScope)
    }

    private fun getJalveDorFab(): JalveDorFloatingActionButton = binding.includedLayout.fab

    /**
     * The intent extras are cleared before the superclass teardown runs.
     */
    override fun onDestroy() {
        clearIntentExtras()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate. The landing is then
        // marked as the current main route and the status bar takes the top-navigation colour for
        // the current dark or light mode.
        landingVm.refresh()
        // BaseActivity drops the expiry's observers at each pause: a session ended elsewhere is heard again here.
        observeSessionExpired()
        MainNavRoute.LandingHome().setAsCurrent()
        setStatusBarColor(ThemeWrapper.themeColors.topNavigation, ThemeWrapper.isDarkMode)
    }

    /**
     * While the landing is resumed, the shared bottom bar state is set again from
     * [barVisibilityState]; another screen may have changed it meanwhile.
     */
    fun updateBottomBarVisibility(onResumeState: State<Boolean>, barVisibilityState: State<Boolean>) {
        // When onResumeState is false the shared bar state is left alone. For example,
        // onResumeState true with barVisibilityState false hides the bar.
        if (onResumeState.value) BottomNavState.updateVisibility(barVisibilityState.value)
    }

    /** Brings the landing up to date, as coming back to it does. */
    fun refreshLanding() = lifecycleCollectCoroutine(this)

    fun openJackpotProvider(jackpotProviderType: ProviderCategory) {
        // Each ProviderCategory value gets its own branch. None does nothing and Sport opens the
        // sport jackpot sheet.
        when (jackpotProviderType) {
            ProviderCategory.None -> {}
            ProviderCategory.Sport -> {
                SportJackpotDetailBottomSheet.show(supportFragmentManager) {}
            }

            ProviderCategory.PragmaticPlay -> {
                CasinoActivity.start(
                    this,
                    route = NavigationMenuRoute.Casino().route,
                    gameNameCategory = arrayOf("jackpot", "jackpots"),
                    providerName = listOf(jackpotProviderType.name),
                )
            }

            ProviderCategory.AmusnetEGT -> {
                // AmusnetEGT first shows the casino jackpot sheet. The casino opens only through
                // the sheet's callback, with the provider name that the sheet passes back as it.
                CasinoJackpotDetailBottomSheet.show(
                    supportFragmentManager,
                    LobbyType.Casino,
                    jackpotProviderType
                ) {
                    CasinoActivity.start(
                        this,
                        route = NavigationMenuRoute.Casino().route,
                        gameNameCategory = arrayOf("jackpot", "jackpots"),
                        providerName = listOf(it),
                    )
                }
            }
        }
    }

    private fun setupObservers() {
        // Only a loading value of true triggers work; false and null are ignored. On true the user
        // is refreshed, and the bet slip is refreshed with false as well, but only when dynamic
        // widgets are disabled.
        UiStateManager.getInstance().loading.observe(this) { isLoading ->
            if (isLoading == true) {
                userVm.refreshUser()
                if (!Config.isDynamicWidgetsEnabled) {
                    jalveDorManager.refreshJalveDor(false)
                }
            }
        }

        // The button's tint comes from the primary colour resource, while its text and icon take
        // the theme's on-colour for primary sport buttons.
        getJalveDorFab().backgroundTintList = ContextCompat.getColorStateList(this, R.color.primary)
        getJalveDorFab().setTextColor(ThemeWrapper.sportColors.sportPrimaryButtonOnColor)
        getJalveDorFab().setImageColor(ThemeWrapper.sportColors.sportPrimaryButtonOnColor)

        // Each true emission of the app dialog manager's dismissed state shakes the button once.
        AppDialogManager.dismissedLiveData.observe(this) { isDismissed ->
            if (isDismissed == true) {
                animateShake(getJalveDorFab())
            }
        }

        // A tap opens the slip with initial state 3. The openJalveDorEvent path below passes -1,
        // the same value showJalveDor uses by default.
        getJalveDorFab().setOnClickListener {
            // The BETS type goes through openJalveDor, where cheque redact mode can take priority.
            // AUTO_BET always opens the sheet directly.
            when (jalveDorManager.jalveDorType) {
                JalveDorType.BETS -> openJalveDor(3)
                JalveDorType.AUTO_BET -> showJalveDor(JalveDorType.AUTO_BET, 3)
            }
        }

        collectLatestInActivity(landingVm.openJalveDorEvent) {
            when (jalveDorManager.jalveDorType) {
                JalveDorType.BETS -> openJalveDor(-1)
                JalveDorType.AUTO_BET -> showJalveDor(JalveDorType.AUTO_BET, -1)
            }
        }

        // Every fabState emission passes through updateFabState, which sets the button's text,
        // image and visibility.
        collectLatestInActivity(landingVm.fabState) {
            updateFabState(it)
        }
    }

    fun onCountDownClick(pelveTecItem: PelveTecItem) {
        when (pelveTecItem.countDownConfigType) {
            CountDownConfigType.LEAGUE -> {
                val tournament: Tournament? =
                    SocketDataManager
                        .getInstance()
                        .getTournamentByMatchId(pelveTecItem.tournamentId)
                // The lookup uses the item's tournamentId. A missing tournament or a null match
                // list turns isNullOrEmpty into true, so navigation happens only when the
                // tournament exists and has at least one match.
                if (tournament?.matches.isNullOrEmpty().not()) {
                    val menuRoute = NavigationMenuRoute.OpenSportMatches()
                    val bundle = Bundle()
                    // The match list route receives the tournament gid, sport id and tournament
                    // name as string extras under these three keys.
                    bundle.putString(
                        "tournamentGid",
                        pelveTecItem.tournamentGid
                    )
                    bundle.putString(
                        "sportId",
                        pelveTecItem.sportGid
                    )
                    bundle.putString(
                        "tournamentName",
                        pelveTecItem.tournamentName
                    )
                    menuRoute.bundle = bundle
                    navigate(menuRoute)
                }
            }
            // EVENT puts the item's id under "matchId" as an Int on OpenMatchDetail.bundle before
            // navigating. Countdown types other than LEAGUE and EVENT do nothing.
            CountDownConfigType.EVENT -> {
                val menuRoute = NavigationMenuRoute.OpenMatchDetail()
                NavigationMenuRoute.OpenMatchDetail.bundle =
                    Bundle().apply {
                        putInt("matchId", pelveTecItem.id)
                    }
                navigate(menuRoute)
            }
            else -> {}
        }
    }

    /**
     * initialState defaults to -1. The openJalveDorEvent path and the type listener below both end
     * up with that value, while a button tap passes 3.
     */
    private fun showJalveDor(jalveDorType: JalveDorType, initialState: Int = -1) {
        // The sheet's callbacks receive untyped values that are cast here. openMatchDetail casts
        // with as Int, so a non-Int value throws ClassCastException. The type listener reopens the
        // sheet for the chosen type with the default state. A placed DoubleDooble bet shows the
        // win sheet only when the value is an UnseenDoubleDoobleEntity, with a null winAmount
        // shown as 0.0. openMyBets does nothing here.
        JalveDorBottomSheetFragment.show(
            supportFragmentManager,
            jalveDorType,
            openMatchDetail = {
                val menuRoute = NavigationMenuRoute.OpenMatchDetail()
                NavigationMenuRoute.OpenMatchDetail.bundle = Bundle().apply { putInt("matchId", it as Int) }
                navigate(menuRoute)
            },
            jalveDorTypeListener = { chosenType ->
                showJalveDor(chosenType as JalveDorType)
            },
            onDoubleDoobleBetPlaced = {
                (it as? UnseenDoubleDoobleEntity)?.let { win ->
                    DoubleDoobleBottomSheetFragment.showSheet(supportFragmentManager, win.initialWinAmount, win.winAmount ?: 0.0, true)
                }
            },
            openMyBets = {}
        )
    }

    private fun updateFabState(state: JalveDorFabState) {
        getJalveDorFab().setText(state.badgeText)
        getJalveDorFab().setImage(state.fabImage)
        // A false showFab uses GONE rather than INVISIBLE, so the button takes no layout space
        // while hidden.
        getJalveDorFab().visibility = if (state.showFab) View.VISIBLE else View.GONE

        // Each call attaches an observer to the auth buttons state. That observer sets the
        // button's bottom margin to the state's contentHeight and keeps the other three margins.
        authButtonsViewModel.getState().observe(this) {
            val fabLayoutParams =
                getJalveDorFab().layoutParams as ViewGroup.MarginLayoutParams
            fabLayoutParams.setMargins(
                fabLayoutParams.leftMargin,
                fabLayoutParams.topMargin,
                fabLayoutParams.rightMargin,
                it.contentHeight
            )
            getJalveDorFab().layoutParams = fabLayoutParams
        }
    }

    private fun observeUserState() {
        // The check is requested before collection starts. Each non-null entity shows the win
        // sheet, with a null winAmount shown as 0.0, while a null entity shows nothing.
        userVm.checkUnseenDoubleDooble()
        collectLatestInActivity(userVm.unseenDoubleDooble) { entity ->
            if (entity != null) {
                DoubleDoobleBottomSheetFragment.showSheet(
                    supportFragmentManager,
                    entity.initialWinAmount,
                    entity.winAmount ?: 0.0
                ) {
                    // With a null orderNumber the sheet still shows, but nothing is claimed.
                    entity.orderNumber?.let { orderNumber ->
                        userVm.claimWinAmount(orderNumber)
                    }
                }
            }
        }
    }

    private fun fetchPushToken() {
        // The token request completes asynchronously. On failure the task's exception is logged
        // and nothing is saved or sent.
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        /* tag = */
                        "TAG",
                        /* msg = */
                        "Fetching FCM registration token failed",
                        /* tr = */
                        task.getException()
                    )
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                val model = notificationViewModel
                // The token is saved through the view model first and then sent, both from the
                // completion listener.
                model.saveToken(token)
                notificationViewModel.sendToken(token)
            }
    }

    @Composable
    fun BottomNavHost(
        route: String,
        controller: NavHostController,
        modifier: Modifier = Modifier,
    ) {
        // Both states begin at their view models' initialState, so the graph can be drawn before
        // the first emission arrives.
        val authButtonsState = authButtonsViewModel.uiState.collectAsState(authButtonsViewModel.initialState)
        val bottomNavState = landingVm.uiState.collectAsState(landingVm.initialState)

        // startDestination is the route passed in by the caller. Each destination calls a route
        // function that returns another function, which is then invoked with the destination's
        // scope and back-stack entry. Some destinations use animatedComposable and the rest use
        // plain composable.
        NavHost(
            navController = controller,
            startDestination = route,
            modifier = modifier
        ) {
            //region home navigation
            composable(route = NavigationRoute.LandingHome.getRoute()) {
                // The home route is the only destination that receives both collected states: the
                // landing UI state as navState and the auth buttons state as fabState.
                HomeRoute(
                    activity = this@LandingActivity,
                    controller = controller,
                    navState = bottomNavState,
                    fabState = authButtonsState,
                )(this, it)
            }
            composable(route = NavigationRoute.Profile.getRoute()) {
                ProfileRoute(
                    activity = this@LandingActivity,
                    controller = controller,
                )(this, it)
            }
            animatedComposable(route = NavigationRoute.MostLikedGames.getRoute()) {
                CasinoLobbyRoute(
                    activity = this@LandingActivity,
                    controller = controller,
                )(this, it)
            }
            animatedComposable(route = NavigationRoute.RecommendedGames.getRoute()) {
                CasinoVariantRoute(
                    activity = this@LandingActivity,
                    controller = controller,
                )(this, it)
            }
            animatedComposable(route = NavigationRoute.GameListScreen.getRoute()) {
                AllGamesRoute(
                    activity = this@LandingActivity,
                    controller = controller,
                )(this, it)
            }
            composable(route = NavigationMenuRoute.VirtualSport().route) {
                VirtualSportRoute(
                    controller = controller,
                    activity = this@LandingActivity,
                )(this, it)
            }
            animatedComposable(route = NavigationRoute.MostPopularGames.getRoute()) {
                CasinoLobbyRoute2(
                    activity = this@LandingActivity,
                    controller = controller,
                )(this, it)
            }
            // The jackpot list route shows LandingContentFallback and gets no activity or
            // controller.
            animatedComposable(route = NavigationRoute.JackPotListRoute.getRoute()) {
                LandingContentFallback()
            }
            //endregion
        }
    }

    companion object {
        fun start(context: Context, intent: Intent?) {
            // Throws NotConfiguredException when the build has neither a dynamic menu nor a
            // landing page. In that case no activity is started.
            if (!BuildConfigApp.hasDynamicsMenu && !BuildConfigApp.HAS_LANDING_PAGE) {
                throw NotConfiguredException("This app has no LANDING page configured")
            }
            val landingIntent = Intent(context, LandingActivity::class.java)
            // NEW_TASK together with CLEAR_TASK clears any existing task, so the landing becomes
            // its root. This also lets the method be called with a non-activity context.
            landingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The extras and data URI of the given intent are copied over, so push or deep-link
            // details reach onCreate's intent handling. A null intent gives a plain landing.
            intent?.extras?.let { landingIntent.putExtras(it) }
            intent?.data?.let { landingIntent.data = it }
            context.startActivity(landingIntent)
        }

        fun startWithNavigationAction(context: Context, action: NavigateAction?) {
            val intent = Intent(context, LandingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The action is passed as the "navigationAction" extra, and a null action is stored as
            // a null extra. This path uses the same task flags as start but skips the
            // configuration check.
            intent.putExtra("navigationAction", action)
            context.startActivity(intent)
        }
    }

}
