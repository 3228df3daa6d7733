/*
 * Hosts the main sports screen. It holds a bottom navigation bar that switches between several
 * navigation graphs in one fragment container, a floating JalveDor button, a hideable Compose
 * "more" sheet, and Compose header, footer and content areas. onCreate binds the layout, wires the
 * bottom navigation, and then registers every observer in setupObservers. Intent extras
 * ("navigateToMenu", "matchId", "open_bet_slip") go through handleIntent on create, start, resume
 * and new intent. Work that needs data is held back until UiStateManager's balance flag is true,
 * and onBalanceAvailable picks it up from pendingMatchId. The FAB's visibility, label and bottom
 * margin are worked out again whenever the badge, the cheque redact mode, the selected tab or the
 * bar visibility changes.
 */
package com.selvetia.app.application.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import app.theme.ThemeWrapper
import jalvedor.NavigationMenuRouter
import app.pelladex.animateShake
import obnetro.JalveDorBottomSheetFragment
import app.extensions2.collectWhenStarted
import com.selvetia.app.application.jalvedor.managers.JalveDorManager
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.betslipnew.managers.JalveDorBadgeUpdate
import com.selvetia.app.application.casino.CasinoActivity
import com.selvetia.app.application.esport.activity.ESportActivity
import com.selvetia.app.application.details.pelladex.PellaDexStore
import com.selvetia.app.application.home.viewmodel.NotificationViewModel
import com.selvetia.app.application.home.viewmodel.UserViewModel
import com.selvetia.app.application.megabet.JalveDorFloatingActionButton
import com.selvetia.app.application.mixedsports.MixedSportSharedViewModel
import com.selvetia.app.application.profile.ProfileFragment
import com.selvetia.app.application.redact.ChequeRedactSingleEvent
import com.selvetia.app.application.splash.SplashActivity
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.StatusLiveDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.utils.AppSettings
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.FragmentNavigator.addFragmentWithAnimation
import com.selvetia.app.utils.formatBalance
import com.selvetia.app.utils.ViewUtils
import com.selvetia.app.utils.BetBadgeHelper.setBetBadgeCount
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.FeaturedProduct
import com.selvetia.casino.domain.enums.zalvovik.ZalvovikStatusType
import com.selvetia.casino.feature.authentication.buttons.AuthButtonsViewModel
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.delegate.onEachNavigateToNotificationsEvent
import com.selvetia.data.delegate.onEachNavigateToProfileEvent
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.ChequeRedactOpenMode
import com.selvetia.data.response.balance.BalanceShared
import com.selvetia.data.response.user.SportUserToken
import com.selvetia.melbetgh.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import app.wiring.ConstantFlags
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MainContentBinding
import info.InfoBottomSheetDialog
import app.injection.DoubleDoobleBottomSheetFragment
import app.sports.api2.UnseenDoubleDoobleEntity
import app.util4.animateBottomMargin
import app.util4.dpToPx
import extensions.findNavControllerOrNull
import app.util4.finishWithoutTransition
import app.util4.orZero
import app.util4.setStatusBarColor
import app.websocket.JackpotConnection
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.consent2.AppDialogManager
import app.navbar.getSportItems
import app.navbar2.BottomNavState
import notifications.history.NotificationHistoryDialogFragment
import notifications.NotificationSharedState
import ui.events.EventObserver
import app.extensions.showOptionsSheet
import app.di3.WebSocketClient
import app.sport.filter.SportMode
import app.format.isNumeric

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NavigationMenuRouter {

    /**
     * A non-null value means cheque redact mode is on. In that mode updateJalveDorBadge returns
     * early, the FAB shows the redact image and text, and openJalveDorScreen navigates to
     * cheque_redact instead of opening the sheet.
     */
    @Inject
    lateinit var isChequeRedactMode: MutableLiveData<ChequeRedactOpenMode?>
    /**
     * Shown in the bottom navigation only once a user is present. A null value while the socket
     * reports a logged-out state is one of the conditions for re-running login success.
     */
    @Inject
    lateinit var balance: MutableLiveData<BalanceShared?>
    /**
     * Read only in onAuthStateChanged; a null token is required there before a cached login is
     * replayed.
     */
    @Inject
    lateinit var userTokenMutableLiveData: MutableLiveData<SportUserToken?>
    /**
     * Its events flow is collected only when BuildConfigApp.hasDynamicsNavigation is true, which
     * opens the notification history or the profile as full-screen fragments.
     */
    @Inject
    lateinit var eventDelegate: EventDelegate
    internal lateinit var binding: MainContentBinding
    internal val userViewModel: UserViewModel by viewModels()
    private val notificationViewModel: NotificationViewModel by viewModels()
    private val authButtonsViewModel: AuthButtonsViewModel by viewModels()
    private val mixedSportViewModel: MixedSportSharedViewModel by viewModels()
    /**
     * Holds the raw intent match id when the balance flag is not yet true or the id cannot yet be
     * mapped. onBalanceAvailable consumes it and clears it whether or not the mapping then
     * succeeds.
     */
    private var pendingMatchId: Int? = null
    /**
     * True only when the activity starts without saved state; set in setupObservers.
     */
    private var isFirstLaunch: Boolean = false
    private val redactHelper by lazy { ChequeRedactSingleEvent() }
    private val redactHelperAlt by lazy { ChequeRedactSingleEvent() }
    /**
     * One-shot flag: selectSportTab sets it, and consumeRedirect returns it and resets it to
     * false.
     */
    private var redirectToSport = false
    /**
     * Mirrors the bar decision made in onNavDestinationChanged for the last destination.
     */
    private var isBottomNavVisible: Boolean = false
    // Destinations on which the bottom navigation is hidden
    private val tabIds by lazy { intArrayOf(R.id.betsSlip, R.id.systemCalculator, R.id.chequeRedactFragment) }
    /**
     * Read in onBalanceAvailable; a tab is opened there only when this is non-null and a match id
     * is pending.
     */
    private var pendingTabId: Int? = null
    /** Told when the bet slip sheet opens (true) and closes (false); match details collapse their app bar. */
    private var jalveDorVisibilityListener: Consumer<Boolean>? = null
    /**
     * Assigned near the end of onCreate; onMenuRouteClicked writes its state, so menu clicks must
     * arrive after onCreate finishes.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ComposeView>

    /**
     * Passes toStartDestination through to the bar, which decides whether the tab's graph is
     * reset.
     */
    private fun navigateToTab(id: Int, toStartDestination: Boolean = false) {
        binding.bottomNavigation.selectMenuById(id, toStartDestination)
    }

    private fun observeBetCount() {
        // Each count emitted while started becomes the badge number on the bottom navigation.
        collectWhenStarted(jalveDorManager.activeBetCountsFlow) { count ->
            setBetBadgeCount(count, binding.bottomNavigation)
        }
    }

    private fun observeJalveDorEvents() {
        // Collects for the whole activity lifecycle scope. Every emitted event shows the info
        // sheet through showDialog, which does nothing once the activity is finishing.
        lifecycleScope.launch {
            jalveDorManager.getJalveDorEvents().collect {
                showDialog()
            }
        }
    }

    /**
     * This runs several times for one intent (setupObservers, onStart, onResume, onNewIntent), so
     * each extra is removed once it has been acted on. For example, navigateToMenu=R.id.bets with
     * the balance flag true posts the tab switch and removes the extra. With the flag not yet
     * true, the extra stays for a later call.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return

        with(intent) {
            val menuId = getIntExtra("navigateToMenu", 0)
            // Makes the handled intent the activity's intent, so later reads of intent, such as in
            // onBalanceAvailable, see the extras from onNewIntent.
            setIntent(this)

            // Posting delays the tab switch until the bar has processed its pending layout work.
            if (UiStateManager.getInstance().getBalance().value == true && menuId != 0) {
                binding.bottomNavigation.post { navigateToTab(menuId, false) }
                removeExtra("navigateToMenu")
            }

            val matchId = getIntExtra("matchId", 0)
            // Removed right away, so a match that can't open now survives only through
            // pendingMatchId.
            removeExtra("matchId")

            if (matchId != 0) {
                // Null while the socket data doesn't yet know this item; the match then waits in
                // pendingMatchId.
                val mappedMatchId = SocketDataManager.getInstance().getIdForItem(matchId)
                if (UiStateManager.getInstance().getBalance().value == true && mappedMatchId != null) {
                    openMatch(mappedMatchId)
                } else {
                    pendingMatchId = matchId
                }
            } else {
                // With no match id, the menu extra is also dropped here, whether or not the tab
                // was opened above.
                removeExtra("navigateToMenu")
            }

            openJalveDor(this)
        }
    }

    /**
     * isTreeLoaded=true, passed from onBalanceAvailable, skips the balance flag check. A numeric
     * key loads by booking number, so "12345" becomes loadCouponByBookingNumber(12345L), while
     * "AB12" goes to loadCouponByKey. An early return leaves the extra in place for a later call.
     */
    private fun openJalveDor(intent: Intent, isTreeLoaded: Boolean = false) {
        if (UiStateManager.getInstance().getBalance().value != true && !isTreeLoaded) {
            return
        }
        val key = intent.getStringExtra("open_bet_slip")
        if (!key.isNullOrEmpty()) {
            if (isNumeric(key)) userViewModel.loadCouponByBookingNumber(key.toLong())
            else userViewModel.loadCouponByKey(key)
        }
        intent.removeExtra("open_bet_slip")
    }

    private fun openMatch(id: Int) {
        // Posted on the root view so the navigation runs after the current frame's work rather
        // than inside it.
        binding.root.post { showMatch(id) }
    }

    private fun showMatch(id: Int) {
        // Does nothing when the current tab has no NavController; the match id goes to matchDetail
        // in a one-entry bundle.
        contentHolder.findNavControllerOrNull()?.navigate(R.id.matchDetail, Bundle(1).apply { putInt("matchId", id) })
    }

    /**
     * popBackStack returns false when nothing is left to pop. A container with no NavController
     * throws IllegalStateException, which is also treated as false.
     */
    private fun canNavigateBack(): Boolean = try {
        Navigation.findNavController(contentHolder).popBackStack()
    } catch (e: IllegalStateException) {
        false
    }

    internal val contentHolder: FragmentContainerView
        get() = binding.navHostContainer

    /**
     * Same as canNavigateBack, but for frameContainer, which handleBackPress tries first.
     */
    private fun canNavigateBackFull(): Boolean = try {
        val nav = Navigation.findNavController(binding.frameContainer)
        nav.popBackStack()
    } catch (e: IllegalStateException) {
        false
    }

    /**
     * Order: pop the full-screen container, then the tab content, then leave the tab. For example,
     * at the root of the Live tab both pops fail, so Home is selected; a second back on Home shows
     * the quit dialog.
     */
    private fun handleBackPress() {
        if (canNavigateBackFull() || canNavigateBack()) {
            return
        }

        if (binding.bottomNavigation.selectedItemId == R.id.home) {
            showQuitAppDialog()
        } else {
            binding.bottomNavigation.selectMenuById(R.id.home)
        }
    }

    private fun selectBetsTab() {
        binding.bottomNavigation.post { navigateToTab(R.id.bets, false) }
    }

    /**
     * The callbacks cast what the sheet hands back. A match id opens the match, a chosen type
     * reopens this method with that tab, and a DoubleDooble entity opens its sheet (other types
     * are ignored by the safe cast). The last callback selects the Bets tab.
     */
    private fun showJalveDor(initialTab: JalveDorType) {
        JalveDorBottomSheetFragment.show(
            supportFragmentManager,
            initialTab,
            { matchId -> openMatch(matchId as Int) },
            { chosenType -> showJalveDor(chosenType as JalveDorType) },
            { info -> (info as? UnseenDoubleDoobleEntity)?.let { openMatchDetailFromSlip(it) } },
            { selectBetsTab() }
        )
        // Only when a listener is set: it gets true now, and a non-recursive fragment lifecycle
        // callback is registered to report the close.
        jalveDorVisibilityListener?.let { listener ->
            listener.accept(true)
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    // Reports false only when the destroyed fragment is a JalveDor sheet and no
                    // other instance of that sheet remains, then unregisters itself.
                    if (f is JalveDorBottomSheetFragment && fm.fragments.none { it is JalveDorBottomSheetFragment && it !== f }) {
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        listener.accept(false)
                    }
                }
            }, false)
        }
    }

    /**
     * Affects only later openings; callbacks already registered keep the listener they captured.
     */
    fun setJalveDorVisibilityListener(listener: Consumer<Boolean>?) {
        jalveDorVisibilityListener = listener
    }

    private fun openMatchDetailFromSlip(matchInfo: UnseenDoubleDoobleEntity) {
        // A null win amount is passed as 0.0; the trailing true is forwarded unchanged.
        DoubleDoobleBottomSheetFragment.showSheet(
            supportFragmentManager,
            matchInfo.initialWinAmount,
            matchInfo.winAmount ?: 0.0,
            true
        )
    }

    /**
     * Shows the bar, then registers eleven graphs with home as the primary one. Every destination
     * change on any graph goes to onNavDestinationChanged, and the font case is applied to the bar
     * while the activity is started.
     */
    private fun setupBottomNavigation(contentHolder: FragmentContainerView) {
        setBottomNavVisibility(true)
        binding.bottomNavigation.setupNavGraphs(
            navGraphIds = intArrayOf(
                R.navigation.home,
                R.navigation.live,
                R.navigation.sport,
                R.navigation.bets,
                R.navigation.profile,
                R.navigation.more,
                R.navigation.casino,
                R.navigation.e_sport_page,
                R.navigation.mixed_sport,
                R.navigation.games24_7,
                R.navigation.statistics
            ),
            fragmentManager = supportFragmentManager,
            containerId = contentHolder.id,
            intent = intent,
            primaryGraphRes = R.navigation.home,
            onDestinationChangedListener = { controller, destination, arguments ->
                onNavDestinationChanged(controller, destination, arguments)
            }
        )
        collectWhenStarted(navigationViewModel.fontCase) { fontCase ->
            binding.bottomNavigation.applyFontCase(fontCase)
        }
    }

    private fun unregisterUser() {
        JackpotConnection.getInstance().disconnect()
    }

    /**
     * Casino and e-sport destinations hand off to their own activities and finish this one without
     * a transition. Destinations in tabIds hide the bar and the FAB. Every other destination shows
     * the bar, which also re-evaluates the FAB through setBottomNavVisibility.
     */
    private fun onNavDestinationChanged(controller: NavController, destination: NavDestination, args: Bundle?) {
        when (destination.id) {
            R.id.casinoFragment -> {
                CasinoActivity.start(this)
                finishWithoutTransition()
            }
            R.id.eSportChampionshipsFragment -> {
                ESportActivity.launch(this, null, R.id.e_sport_page)
                finishWithoutTransition()
            }
            in tabIds -> {
                isBottomNavVisible = false
                setBottomNavVisibility(false)
                updateJalveDorFab(false)
            }
            else -> {
                isBottomNavVisible = true
                setBottomNavVisibility(true)
            }
        }
    }

    /**
     * Skipped entirely in redact mode. With items or a complete pending mega bet, a single item
     * opens automatically, unless ignoreSingleJalveDor is set or the FAB is already visible
     * without a complete mega bet. For example, going from 0 to 1 item while the FAB is hidden
     * opens the sheet, while 2 items only update the label and image.
     */
    private fun updateJalveDorBadge(badge: JalveDorBadgeUpdate) {
        if (isChequeRedactMode.value != null) return

        when {
            badge.forceHideBadge -> updateJalveDorFabPosition(show = false)

            badge.jalveDorItemsCount > 0 ||
                    badge.pendingMegaBet?.isComplete() == true -> {

                val shouldHandleSingleBet =
                    badge.jalveDorItemsCount == 1 &&
                            !badge.ignoreSingleJalveDor &&
                            (jalveDorFab.visibility != View.VISIBLE || badge.pendingMegaBet?.isComplete() == true)

                if (shouldHandleSingleBet) {
                    // The type comes from the manager's current badge value, not from the badge
                    // argument.
                    when (jalveDorManager.getJalveDorBadge().value.jalveDorType) {
                        JalveDorType.BETS -> openJalveDorScreen(-1)
                        JalveDorType.AUTO_BET -> showJalveDor(JalveDorType.AUTO_BET)
                    }
                } else {
                    // When auto-open doesn't apply, obroVikData still forces the BETS sheet open.
                    if (badge.obroVikData != null) {
                        showJalveDor(JalveDorType.BETS)
                    }
                }

                with(jalveDorFab) {
                    setText(badge.badgeLabel)
                    setImage(
                        if (jalveDorManager.getJalveDorBadge().value.jalveDorType == JalveDorType.BETS)
                            R.drawable.ic_jalvedor
                        else
                            R.drawable.ic_auto_bet_type
                    )
                }

                // Runs with default arguments, so visibility is decided by updateJalveDorFab's tab
                // and content rules.
                updateJalveDorFab()
            }

            else -> updateJalveDorFabPosition(show = false)
        }
    }

    /**
     * The FAB follows the bar: hiding the bar hides the FAB, and showing it lets updateJalveDorFab
     * decide.
     */
    private fun setBottomNavVisibility(show: Boolean) {
        binding.bottomNavigation.visibility = if (show) View.VISIBLE else View.GONE
        updateJalveDorFab(show)
    }

    /** Hides the bottom navigation, as the match chat panel does while it is open. */
    fun hideBottomNav() = setBottomNavVisibility(false)

    /** Shows or hides the bottom navigation; the bet slip FAB follows, at its default position if asked. */
    fun showBottomNav(show: Boolean, defaultPosition: Boolean) {
        binding.bottomNavigation.visibility = if (show) View.VISIBLE else View.GONE
        updateJalveDorFab(show, defaultPosition)
    }

    /**
     * The FAB shows only if show is true, there is content, the bar state allows it, and the tab
     * is not Profile or Games 24/7. On Bets it shows only while matchDetail is the current
     * destination. For example, the bet list on the Bets tab hides it.
     */
    fun updateJalveDorFab(show: Boolean = true, defaultPosition: Boolean = false) {
        val isProfileSelected = binding.bottomNavigation.selectedItemId == R.id.profile
        // On the bets tab the FAB is only allowed on the match detail screen
        val isBetsListShown = if (binding.bottomNavigation.selectedItemId == R.id.bets) {
            contentHolder.findNavControllerOrNull()?.currentDestination?.id != R.id.matchDetail
        } else {
            false
        }
        val isGamesSelected = binding.bottomNavigation.selectedItemId == R.id.games_24_7
        val badge = jalveDorManager.getJalveDorBadge().value
        // True when any of these holds: more than zero items (null counts as zero), redact mode,
        // or a non-null pending mega bet.
        val hasJalveDorContent = !(badge.jalveDorItemsCount.orZero() <= 0 &&
                isChequeRedactMode.value == null &&
                badge.pendingMegaBet == null)
        updateJalveDorFabPosition(
            show && hasJalveDorContent && !isBetsListShown && !isProfileSelected &&
                    !BottomNavState.shouldHideBar() && !isGamesSelected,
            defaultPosition
        )
    }

    /**
     * With no user, auth buttons shown and no default position, the margin is a fixed 150dp and
     * the badge offset is ignored. Otherwise it is 80dp plus the badge's position, so a position
     * of 20dp gives 100dp. The margin is animated even when the FAB is being hidden.
     */
    private fun updateJalveDorFabPosition(show: Boolean, defaultPosition: Boolean = false) {
        val offsetPx = jalveDorManager.getJalveDorBadge().value.position.dp.dpToPx()

        val fab: View = jalveDorFab

        val marginPx = if (userSharedObservable.value == null) {
            val showAuthButtons = authButtonsViewModel.getState().value?.showAuthButtons == true
            if (!defaultPosition && showAuthButtons) {
                150.dpToPx()
            } else {
                80.dpToPx() + offsetPx
            }
        } else {
            80.dpToPx() + offsetPx
        }

        fab.animateBottomMargin(marginPx)
        fab.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Entering redact mode restyles the FAB; leaving it replays the current badge so the normal
     * label and image come back.
     */
    private fun handleChequeRedactMode(isChequeMode: ChequeRedactOpenMode?) {
        if (isChequeMode != null) {
            showChequeRedactFab(isChequeMode)
        } else {
            updateJalveDorBadge(jalveDorManager.getJalveDorBadge().value)
        }
    }

    /**
     * Redact mode counts as content in updateJalveDorFab, so the FAB can show even with zero
     * items. The text is the adding translation, or the replacing string formatted with the
     * selected stake factor.
     */
    private fun showChequeRedactFab(isChequeMode: ChequeRedactOpenMode) {
        updateJalveDorFab()
        jalveDorFab.apply {
            setImage(R.drawable.ic_cheque_redact)
            setText(
                if (isChequeMode.isAdded) {
                    TranslationsPrefService.sportTranslations.chequeRedactFabAdding
                } else {
                    getString(R.string.fab_replacing, isChequeMode.selectedStakeFactor?.formatBalance())
                }
            )
        }
    }

    /**
     * Both the badge flow and the redact mode LiveData feed the same FAB update path.
     */
    private fun observeJalveDor() {
        collectWhenStarted(jalveDorManager.getJalveDorBadge()) {
            updateJalveDorBadge(it)
        }

        isChequeRedactMode.observe(this) {
            handleChequeRedactMode(it)
        }
    }

    /**
     * Restored state with an empty AppSessionState.language sends the user back through the splash
     * screen and finishes this activity.
     */
    private fun setupObservers(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && AppSessionState.language.isEmpty()) {
            SplashActivity.start(this, false)
            finish()
        }

        isFirstLaunch = savedInstanceState == null
        setupUserData(savedInstanceState)
        handleNotificationData()
        observeSessionExpired()

        // Errors arrive wrapped for EventObserver, so each one reaches setAppBarListener once.
        userViewModel.errorEvents.observe(this, EventObserver<ErrorInfo> { setAppBarListener(it) })

        // Every change of the balance flag, true or false, goes to onBalanceAvailable, which
        // releases the work handleIntent deferred.
        UiStateManager.getInstance().getBalance().observe(this) { isBalanceSucceed: Boolean? ->
            onBalanceAvailable(isBalanceSucceed == true)
        }

        setupFab()
        // The first intent pass; onStart and onResume call it again, so extras it acts on are
        // removed.
        handleIntent(intent)

        observeJalveDorEvents()

        // Emissions without a bars config are skipped. The sport items fill the bar, the drawer
        // items fill the drawer, and the first MoreMenu route, if any, is rendered in the header
        // sheet.
        collectWhenStarted(navigationViewModel.navigationState) { state ->
            val cfg = state.navBarsConfig ?: return@collectWhenStarted
            val sportItems = cfg.getSportItems().filterNotNull()
            val moreRoute = sportItems.filterIsInstance<NavigationMenuRoute.MoreMenu>().firstOrNull()
            binding.bottomNavigation.setBottomNavMenu(sportItems)
            binding.bottomNavigation.setDrawerNavMenu(cfg.drawerItems)
            binding.headerCompose.setContent { MoreMenuContent(this@MainActivity, moreRoute).renderMoreMenu() }
        }

        binding.bottomNavigation.onItemClick = { onMenuRouteClicked(it) }
        binding.bottomNavigation.moreMenuButton = { onMoreMenuButton(it) }

        // Sets visibility directly, without re-evaluating the FAB as setBottomNavVisibility does.
        BottomNavState.visibilityLiveData.observe(this) {
            setBottomNavVisibilityRaw(it)
        }

        // With no user, the balance and currency are cleared. With a user, the bar follows the
        // balance LiveData and shows the user's currency. In both cases partner settings with the
        // jackpot enabled subscribe to the jackpot and restart its socket.
        collectWhenStarted(userSharedObservable) { user ->
            if (user == null) {
                binding.bottomNavigation.setBalanceData(null)
                binding.bottomNavigation.setCurrency(null)
            } else {
                balance.observe(this@MainActivity) { balanceData: BalanceShared? ->
                    binding.bottomNavigation.setBalanceData(balanceData)
                }
                binding.bottomNavigation.setCurrency(user.currencyShortName)
            }
            Config.partnerSettingsLiveData.observe(this@MainActivity) { partnerSettings ->
                if (partnerSettings != null) {
                    val systemSettings = partnerSettings.systemSettings
                    if (systemSettings != null && systemSettings.isJackpotEnabled) {
                        SocketDataManager.getInstance().subscribeJackpot()
                        reconnectSocket()
                    }
                }
            }
        }

        // The socket's Boolean message is treated as the logged-in state.
        WebSocketClient.getInstance().observeMessage.observe(this) {
            onAuthStateChanged(it)
        }

        observeBetCount()

        registerPushToken()

        observeJalveDor()

        // Replaces the default back behaviour, so every back press goes to handleBackPress.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
    }

    /**
     * The profile loads only on a fresh start; restored activities skip it. Notifications start
     * only in legacy mode.
     */
    private fun setupUserData(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            userViewModel.loadProfile()
        }
        if (AppSettings.isLegacyMode()) {
            notificationViewModel.startNotifications()
        }
        userViewModel.zalvovikStatusLiveData.observe(this) {
            onZalvovikStatus(it)
        }
        observeViewModel(userViewModel)
    }

    /**
     * Changes only the bar; the FAB is left as it is.
     */
    private fun setBottomNavVisibilityRaw(isVisible: Boolean) {
        binding.bottomNavigation.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun onZalvovikStatus(zalvovikStatus: ZalvovikStatusType) {
        // Logs out only when two-step login is built in and the status is NOT_RUS.
        if (BuildConfigApp.TWO_STEP_LOGIN && zalvovikStatus == ZalvovikStatusType.NOT_RUS) {
            authViewModel.logout(this)
        }
    }

    /**
     * Logged in: selected stakes are cleared. Logged out: a cached user with no balance and no
     * token is fed back into handleLoginSuccess.
     */
    private fun onAuthStateChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            JalveDorManager.getInstance().clearSelectedStakes()
        } else {
            val userShared = userSharedObservable.value
            val userToken = userTokenMutableLiveData.value

            if (userSharedObservable.value != null &&
                balance.value == null &&
                userShared != null &&
                userToken == null
            ) {
                authViewModel.handleLoginSuccess(userShared)
            }
        }
    }

    private fun openPromotion(promotion: PromotionEntity) {
        onActionEvent(promotion.buttonLinkAction)
    }

    private fun openPromotionFromMenu(promotion: PromotionEntity) {
        onActionEvent(promotion.buttonLinkAction)
    }

    private fun openPromotions() {
        // The promotions list opens as a featured product with no extra argument.
        handleFeaturedProduct(FeaturedProduct.Promotions, null)
    }

    /**
     * A failed token fetch is only logged; a successful one is saved and sent through the
     * notification view model.
     */
    private fun registerPushToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            with(notificationViewModel) {
                saveToken(token)
                sendToken(token)
            }
        }
    }

    private val jalveDorFab: JalveDorFloatingActionButton
        get() = binding.jalveDorFab.fab

    /**
     * The click opens the BETS screen or the AUTO_BET sheet depending on the current badge type.
     * Each app dialog dismissal shakes the FAB.
     */
    private fun setupFab() {
        jalveDorFab.setOnClickListener {
            when (jalveDorManager.getJalveDorBadge().value.jalveDorType) {
                JalveDorType.BETS -> {
                    openJalveDorScreen()
                }

                JalveDorType.AUTO_BET -> {
                    showJalveDor(JalveDorType.AUTO_BET)
                }
            }
        }

        AppDialogManager.dismissedLiveData.observe(this) { dismissed ->
            if (dismissed == true) {
                animateShake(jalveDorFab)
            }
        }
    }

    /**
     * A pending match is handled on any balance change, even a failed one, and is then cleared
     * even if it still can't be mapped. Only a successful balance refreshes the user view model
     * and retries the "open_bet_slip" extra with the balance check skipped.
     */
    private fun onBalanceAvailable(isSucceed: Boolean) {
        pendingMatchId?.let { matchId ->
            if (pendingTabId != null) {
                binding.bottomNavigation.post { navigateToTab(pendingTabId!!, false) }
                intent.removeExtra("navigateToMenu")
            }
            SocketDataManager.getInstance().getIdForItem(matchId)?.let { mappedMatchId ->
                openMatch(mappedMatchId)
            }
            pendingMatchId = null
        }
        if (isSucceed) {
            userViewModel.onBalanceRefreshed()
            openJalveDor(intent, true)
        }
    }

    internal fun showDialog() {
        if (!isFinishing) {
            InfoBottomSheetDialog.show(supportFragmentManager)
        }
    }

    /**
     * Called from onResume when the user view model reports a VPN error; the built ErrorInfo goes
     * to the same handler as other errors.
     */
    private fun showVpnError() {
        setAppBarListener(
            ErrorInfo.newBuilder()
                .withCode(0)
                .withMessage("This should be vpn error text coming from service")
                .withType(7)
                .build()
        )
    }

    /**
     * Reported with the "Sports" label. The MoreMenu route expands the header sheet. Any other
     * route hides it, re-evaluates the FAB and clears the PellaDex selections.
     */
    private fun onMenuRouteClicked(menuRoute: NavigationMenuRoute) {
        navigationViewModel.onMenuRouteClicked(menuRoute, "Sports")
        val isCompose = menuRoute is NavigationMenuRoute.MoreMenu
        if (isCompose) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            updateJalveDorFab()
            PellaDexStore.clearSelections()
        }
    }

    /**
     * The drawer route reports the drawer as opened and collapses the bar state. The promo route
     * opens an options sheet with three promotion callbacks. Other routes do nothing.
     */
    private fun onMoreMenuButton(route: NavigationMenuRoute) {
        if (route is NavigationMenuRoute.DrawerMenu) {
            navigationViewModel.onDrawerOpened("Sports")
            BottomNavState.updateCollapsed(true)
        } else if (route is NavigationMenuRoute.Promo) {
            showOptionsSheet(
                { openPromotion(it) },
                { openPromotionFromMenu(it) },
                { openPromotions() }
            )
        }
    }

    override fun openProfileTab() {
        binding.bottomNavigation.selectMenuById(R.id.profile)
    }

    /**
     * Outside redact mode, this always shows the BETS sheet. In redact mode it navigates the
     * current tab to cheque_redact, and does nothing if the tab has no NavController.
     */
    override fun openJalveDorScreen(initialState: Int) {
        val redactMode = isChequeRedactMode.value != null
        val nav = contentHolder.findNavControllerOrNull()
        if (!redactMode) {
            showJalveDor(JalveDorType.BETS)
            return
        }
        nav?.navigate(R.id.cheque_redact)
    }

    /**
     * Returns the bar's on-screen Y coordinate as computed by ViewUtils.
     */
    fun getBottomNavHeight(): Int = ViewUtils.getScreenY(binding.bottomNavigation)

    /**
     * Collected while started. Each notifications event adds the history fragment to the
     * full-screen container with animation.
     */
    private fun observeNotificationEvents() {
        eventDelegate.events
            .flowWithLifecycle(lifecycle)
            .onEachNavigateToNotificationsEvent {
                val fragment = NotificationHistoryDialogFragment()
                addFragmentWithAnimation(fragment, supportFragmentManager, R.id.content_holder_full, true, 2)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Same pattern as observeNotificationEvents, for profile events.
     */
    private fun observeProfileEvents() {
        eventDelegate.events
            .flowWithLifecycle(lifecycle)
            .onEachNavigateToProfileEvent {
                val profileFragment = ProfileFragment()
                addFragmentWithAnimation(profileFragment, supportFragmentManager, R.id.content_holder_full, true, 2)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Drops the current connection, then runs the jackpot coroutine each time the activity reaches
     * STARTED. It is cancelled on stop and restarted on the next start. Every call launches
     * another such loop.
     */
    fun reconnectSocket() {
        JackpotConnection.getInstance().disconnect()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                JackpotSocketCoroutine(this@MainActivity)()
            }
        }
    }

    fun hideJalveDorFab() {
        jalveDorFab.visibility = View.GONE
    }

    /**
     * The redact state is applied first. updateJalveDorBadge then returns early if redact mode is
     * still on.
     */
    fun refreshJalveDorState() {
        handleChequeRedactMode(isChequeRedactMode.value)
        updateJalveDorBadge(jalveDorManager.getJalveDorBadge().value)
    }

    /**
     * Posted so the tab switch runs after the bar's pending work; the index is used only for mixed
     * sport.
     */
    fun selectTabDelayed(toStartDestination: Boolean, tabIndex: Int) {
        binding.bottomNavigation.post {
            selectMixedOrLive(tabIndex, toStartDestination)
        }
    }

    /**
     * In mixed sport builds the index selects a tab inside mixed_sport and toStartDestination is
     * not passed on; otherwise the Live tab opens with it.
     */
    private fun selectMixedOrLive(tabIndex: Int, toStartDestination: Boolean) = if (BuildConfigApp.isMixedSport) {
        mixedSportViewModel.setSelectedTab(tabIndex)
        navigateToTab(R.id.mixed_sport, false)
    } else {
        navigateToTab(R.id.live, toStartDestination)
    }

    fun selectBetsTabPublic() = navigateToTab(R.id.bets, false)

    /** Leaves bet history for the sport tab. */
    fun closeDraveNor() = selectSportTab()

    /**
     * Raises redirectToSport before the posted switch, so a consumeRedirect call made after this
     * sees true once.
     */
    fun selectSportTab() {
        redirectToSport = true
        binding.bottomNavigation.post { openSportTab() }
    }

    /**
     * Mixed sport builds open mixed_sport with the SPORT mode's ordinal as the tab index; other
     * builds open the Sport tab.
     */
    private fun openSportTab() =
        if (BuildConfigApp.isMixedSport) {
            mixedSportViewModel.setSelectedTab(SportMode.SPORT.ordinal)
            navigateToTab(R.id.mixed_sport, false)
        } else {
            navigateToTab(R.id.sport, false)
        }

    fun selectHomeTab() = binding.bottomNavigation.selectMenuById(R.id.home)

    fun consumeRedirect(): Boolean {
        val result = redirectToSport
        redirectToSport = false
        return result
    }

    /**
     * Selects Home, then opens the JalveDor screen, or cheque_redact in redact mode.
     */
    fun resetToHome() {
        binding.bottomNavigation.selectMenuById(R.id.home)
        openJalveDorScreen(-1)
    }

    /**
     * The theme is set before super.onCreate so it applies to the inflated views. Binding comes
     * before setupBottomNavigation, because contentHolder reads it. setupObservers runs before
     * loadNavigation, so the navigation state collector is in place when the config arrives.
     * Without the cached flag, the sports, the balance and the sync start here. loadBalance is
     * also called again below in every case.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        userViewModel.initialize()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        setupBottomNavigation(contentHolder)

        setupObservers(savedInstanceState)
        // The bars come from the navigation config, as on the landing.
        navigationViewModel.loadNavigation()

        if (!ConstantFlags.cachedFlag) {
            SocketDataManager.getInstance().loadSports()
            userViewModel.loadBalance()
            userViewModel.startTelvonexSync()
        }

        binding.footerCompose.setContent {
            MoreMenuContent(this, null).renderMoreMenu()
        }

        binding.contentCompose.setContent {
            MainContentLambda(this)()
        }

        // These Compose views are disposed when the lifecycle is destroyed rather than when they
        // detach.
        binding.headerCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this)
        )
        binding.footerCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this)
        )
        binding.bottomNavigation.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this)
        )

        // The header is a hideable sheet that starts hidden, and skipCollapsed leaves it either
        // expanded or hidden. The callback tells the bar whether the sheet is expanded.
        val behavior = BottomSheetBehavior.from(binding.headerCompose)
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior = behavior

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, newState: Int) {
                binding.bottomNavigation.setMorSheetShown(newState == BottomSheetBehavior.STATE_EXPANDED)
            }

            override fun onSlide(sheet: View, slideOffset: Float) {
            }
        })

        if (BuildConfigApp.hasDynamicsNavigation) {
            observeProfileEvents()
            observeNotificationEvents()
        }
        jalveDorManager.refreshJalveDor(false)
        userViewModel.loadBalance()
        // Each unseen DoubleDooble shows a sheet, with a null win amount shown as zero. Dismissing
        // it claims the win only when an order number exists.
        collectWhenStarted(userViewModel.unseenDoubleDooble) { unSeen ->
            if (unSeen != null) {
                DoubleDoobleBottomSheetFragment.showSheet(
                    supportFragmentManager,
                    unSeen.initialWinAmount,
                    unSeen.winAmount.orZero(),
                    onDismissCallback = {
                        unSeen.orderNumber?.let {
                            userViewModel.claimWinAmount(it)
                        }
                    }
                )
            }
        }

        // Each obroVik value goes to the manager; its callback shows a snackbar with the not-found
        // translation.
        collectWhenStarted(userViewModel.obroVik) { obroVik ->
            jalveDorManager.onObroVik(obroVik) {
                AppDialogManager.showSnackBar(TranslationsPrefService.sportTranslations.betShareEventsNotFound)
            }
        }

        SocketDataManager.getInstance().startDataLoads()
    }

    override fun onStart() {
        super.onStart()
        // Repeats intent handling, so extras deferred earlier get another chance once the activity
        // is visible.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (userViewModel.isVpnErrorShown) {
            showVpnError()
        }

        // Marks Sport as the selected route and applies the sport theme colours on every resume.
        BottomNavState.selectedRoute = MainNavRoute.Sport()
        setStatusBarColor(ThemeWrapper.sportColors.main, ThemeWrapper.isDarkMode)
        handleIntent(intent)
        userViewModel.refreshUser()
    }

    private fun handleNotificationData() {
        // Marks the notification held in the shared state, if there is one, by its id.
        NotificationSharedState.getInstance().getNotification()?.let { notification ->
            notificationViewModel.markNotification(notification.notificationId)
        }
    }

    /**
     * Disconnects the jackpot, resets the status event and drops this activity's BottomNavState
     * observers. The binding is unbound before super.onDestroy.
     */
    override fun onDestroy() {
        unregisterUser()
        StatusLiveDataManager.resetEvent()
        JackpotConnection.getInstance().disconnect()
        BottomNavState.visibilityLiveData.removeObservers(this)
        binding.unbind()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handled right away; handleIntent also stores this intent as the activity's intent.
        handleIntent(intent)
    }

    companion object {
        /**
         * Starts the activity in a fresh task, clearing the existing one. The source intent's
         * extras are copied after navigateToMenu, so a "navigateToMenu" extra in the source
         * replaces the argument. Its data URI is copied too.
         */
        @JvmStatic
        fun launch(
            context: Context,
            intent: Intent?,
            navigateToMenu: Int
        ) {
            val mainIntent = Intent(context, MainActivity::class.java).apply {
                putExtra("navigateToMenu", navigateToMenu)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent?.extras?.let { putExtras(it) }
                intent?.data?.let { data = it }
            }
            context.startActivity(mainIntent)
        }
    }
}
