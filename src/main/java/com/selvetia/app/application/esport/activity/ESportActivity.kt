/*
 * Hosts the e-sport section: it inflates the layout, ties a bottom navigation bar to seven
 * navigation graphs, and fills the Compose areas for auth buttons, bottom navigation, side content
 * and a "More" bottom sheet. onCreate runs setupScreen first, which starts data loads, registers
 * observers and reads the launch intent. It then runs setupBottomNavigation and creates the
 * BottomSheetBehavior that onMenuRouteClicked later drives. Destination changes and tab clicks
 * decide whether the bottom bar shows and whether the bet sheet is hidden, which is pushed through
 * eSportViewModel.setJalveDorHidden. The Launcher companion builds the start intent and hands
 * private members to code outside the class.
 */
package com.selvetia.app.application.esport.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import app.navbar2.BottomNavState
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import obnetro.MineTiaBottomSheet
import obnetro.JalveDorBottomSheetFragment
import androidx.core.content.ContextCompat
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import home.HomeActivity
import com.selvetia.app.application.home.viewmodel.NotificationViewModel
import com.selvetia.app.application.home.viewmodel.UserViewModel
import com.selvetia.app.application.megabet.JalveDorFloatingActionButton
import com.selvetia.app.application.profile.ProfileFragment
import com.selvetia.app.application.redact.ChequeRedactSingleEvent
import app.consent2.AppDialogManager
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.utils.BetBadgeHelper
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.FragmentNavigator
import com.selvetia.app.utils.AppSettings
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.FeaturedProduct
import com.selvetia.casino.feature.authentication.buttons.AuthButtonsViewModel
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.hasESportSwitchMenu
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.delegate.onEachNavigateToProfileEvent
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.balance.BalanceShared
import com.selvetia.data.response.user.UserShared
import com.selvetia.melbetgh.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.common.CurrencySymbols
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HostLayoutBinding
import app.promo.AppTheme
import app.util4.animateBottomMargin
import extensions.findNavControllerOrNull
import app.util4.finishSafely
import app.util4.formatUpToTwoDecimals
import app.util4.fillPlaceholders
import app.util4.setStatusBarColor
import app.util4.dpToPx
import app.extensions2.collectWhenStarted
import info.InfoBottomSheetDialog
import jackpot.JackpotStore
import app.jackpot.JackpotDialog
import app.uniqueid.JackpotHelper
import app.websocket.JackpotItem
import app.websocket.JackpotInfo
import app.websocket.JackpotListener
import app.websocket.JackpotConnection
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.navbar.getESportItems
import app.pelladex.animateShake
import ui.events.EventObserver
import app.extensions.showOptionsSheet
import app.theme.ThemeWrapper

/**
 * Int extra holding a bottom-menu item id; handleIntentData treats 0 as "no menu" and removes the
 * extra once it has acted on it.
 */
const val EXTRA_NAVIGATE_TO_MENU = "navigateToMenu"
/**
 * Int extra holding a match id; 0 counts as absent. openMatchFromSlip passes the id on under the
 * same literal key, "matchId".
 */
const val EXTRA_MATCH_ID = "matchId"

@AndroidEntryPoint
class ESportActivity : Hilt_ESportActivity() {

    private val viewModel: UserViewModel by viewModels()
    private val eSportViewModel: ESportViewModel by viewModels()
    private val notificationViewModel: NotificationViewModel by viewModels()
    private val authButtonsViewModel: AuthButtonsViewModel by viewModels()

    /**
     * Shared balance holder; it is observed only while a user is present, and feeds the bottom
     * bar's balance display.
     */
    @Inject
    lateinit var balance: MutableLiveData<BalanceShared>

    /**
     * Any non-null value means cheque redact mode is on. In that mode onJalveDorRequested
     * navigates to cheque_redact instead of opening the bet sheet.
     */
    @Inject
    lateinit var isChequeRedactMode: MutableLiveData<Any?>

    /**
     * Source of the profile navigation events; it is only observed when
     * BuildConfigApp.hasDynamicsNavigation is set.
     */
    @Inject
    lateinit var eventDelegate: EventDelegate

    private lateinit var binding: HostLayoutBinding
    /**
     * True only when the activity was created without saved state.
     */
    private var isFirstLaunch: Boolean = false

    private var titleView: TextView? = null
    /**
     * Set by onNavDestinationChanged: false for destinations in navigationIdsArray, true for every
     * other case except the home destination.
     */
    private var isChampionshipsPage: Boolean = false

    /**
     * Assigned in onCreate from composeMiddle, after setupScreen has run. It must exist before any
     * menu click reaches onMenuRouteClicked.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private val redactFragmentA by lazy { ChequeRedactSingleEvent() }
    private val redactFragmentB by lazy { ChequeRedactSingleEvent() }
    /**
     * Reads through binding on each access, so it is usable only after onCreate has set binding.
     */
    private val jalveDorFab: JalveDorFloatingActionButton
        get() = binding.bannerView.fab
    /**
     * Its view id becomes the container for all the bottom-navigation graphs in
     * setupBottomNavigation.
     */
    private val contentHolder: FragmentContainerView
        get() = binding.fragmentContainer

    // Destinations on which the bottom navigation is hidden
    private val navigationIdsArray by lazy {
        // onNavDestinationChanged checks this set only after the home and championships cases.
        intArrayOf(R.id.betsSlip, R.id.systemCalculator, R.id.chequeRedactFragment)
    }

    /**
     * Acts on the menu and match extras, then removes each one, so that later calls from onStart,
     * onNewIntent or Launcher.onIntentReceived on the same intent do not navigate again. For
     * example, navigateToMenu = R.id.bets with matchId = 42 selects the bets tab and then posts
     * the opening of match 42.
     */
    private fun handleIntentData(intent: Intent?) {
        intent?.let {
            val navigateToMenu = it.getIntExtra(EXTRA_NAVIGATE_TO_MENU, 0)
            if (navigateToMenu != 0) {
                selectMenuItem(navigateToMenu)
                it.removeExtra(EXTRA_NAVIGATE_TO_MENU)
            }
            val matchId = it.getIntExtra(EXTRA_MATCH_ID, 0)
            if (matchId != 0) {
                openMatchDetail(matchId)
                it.removeExtra(EXTRA_MATCH_ID)
            }
        }
    }

    /**
     * The order matters here: observers are registered and the intent is read before onCreate
     * calls setupBottomNavigation. That is why openMatchDetail defers its navigation.
     */
    private fun setupScreen(savedInstanceState: Bundle?) {
        SocketDataManager.getInstance().startDataLoads()
        // A restore from saved state without AppSessionState.cachedList sends the user to
        // authentication, keeping state. finish() does not return, so the setup below still runs
        // for this instance.
        if (savedInstanceState != null && AppSessionState.cachedList == null) {
            AuthenticationActivity.launchKeepingState(this, true)
            finish()
        }
        isFirstLaunch = savedInstanceState == null
        initViewModels(savedInstanceState)
        observeSessionExpired()
        observeBadge()
        registerJackpotListener()
        viewModel.errorEvents.observe(this, EventObserver { info: ErrorInfo ->
            setAppBarListener(info)
        })
        // Each time the shared loading flag turns true, the balance is requested again.
        UiStateManager.getInstance().getLoading()
            .observe(this) { showLoaders ->
                if (showLoaders == true) {
                    viewModel.loadBalance()
                }
            }
        observeState()
        handleIntentData(intent)
        observeBetState()
        // Re-runs on every navigation state emission; a null navBarsConfig skips it. Null bottom
        // items are dropped, and the first MoreMenu route, if there is one, is passed to the
        // middle Compose content.
        collectWhenStarted(navigationViewModel.navigationState) { state ->
            val menuConfig = state.navBarsConfig ?: return@collectWhenStarted
            val bottomNavMenu = menuConfig.getESportItems().filterNotNull()
            val moreMenu = bottomNavMenu.filterIsInstance<NavigationMenuRoute.MoreMenu>().firstOrNull()
            binding.bottomNavigation.setBottomNavMenu(bottomNavMenu)
            binding.bottomNavigation.setDrawerNavMenu(menuConfig.drawerItems)
            binding.composeMiddle.setContent {
                InitOuterLambda(this@ESportActivity, moreMenu).RenderContent()
            }
        }
        // External visibility requests go through setBottomNavVisible, which still forces GONE
        // when there is no switch menu.
        BottomNavState.visibilityLiveData
            .observe(this) {
                setBottomNavVisible(it)
            }
        // With no user, the balance and currency are cleared. With a user, the balance LiveData is
        // observed for the lifetime of the activity and the user's short currency name is shown.
        collectWhenStarted(userSharedObservable) { user ->
            if (user == null) {
                binding.bottomNavigation.setBalanceData(null)
                binding.bottomNavigation.setCurrency(null)
            } else {
                balance.observe(this@ESportActivity) { balanceShared ->
                    binding.bottomNavigation.setBalanceData(balanceShared)
                }
                binding.bottomNavigation.setCurrency(user.currencyShortName)
            }
        }
        // Without the switch menu, back pops the content_holder graph and finishes the activity
        // once nothing is left to pop. With it, back goes to the home screen.
        onBackPressedDispatcher.addCallback(this) {
            if (!hasESportSwitchMenu(resources)) {
                if (!findNavController(R.id.content_holder).popBackStack()) {
                    finishSafely()
                }
                return@addCallback
            }
            onSwitchMenuBackPressed()
        }
    }

    /**
     * Styles the floating action button, shakes it when AppDialogManager reports a dismissal, and
     * links the fab state and bottom sheet events from eSportViewModel to the UI.
     */
    private fun observeState() {
        UiStateManager.getInstance().getLoading()
            .observe(this) { showLoaders ->
                if (showLoaders == true) {
                    viewModel.loadBalance()
                }
            }

        binding.bannerView.fab.setBackgroundTintList(
            ContextCompat.getColorStateList(
                this,
                R.color.primary
            )
        )
        binding.bannerView.fab.setTextColor(ThemeWrapper.sportColors.textOnAccent)

        binding.bannerView.fab.setImageColor(ThemeWrapper.sportColors.textOnAccent)

        AppDialogManager.dismissedLiveData.observe(this) { dismissed ->
            if (dismissed == true) {
                animateShake(jalveDorFab)
            }
        }

        AppDialogManager.dismissedLiveData.observe(this) { dismissed ->
            if (dismissed == true) {
                animateShake(jalveDorFab)
            }
        }

        // launchWhenStarted pauses collection while the activity is below STARTED, so fab updates
        // wait until it is visible.
        lifecycleScope.launchWhenStarted {
            eSportViewModel.fabState.collect { state ->
                updateFabPosition(state.showFab)
            }
        }

        // Collects for the whole lifecycleScope. Each event opens the bet sheet with the type
        // taken from the badge's current value, not one carried by the event.
        lifecycleScope.launch {
            eSportViewModel.bottomSheetEventFlow.collect {
                showJalveDor(jalveDorManager.getJalveDorBadge().value.jalveDorType)
            }
        }
    }

    /**
     * Every active-bet count emitted while started is written onto the bottom navigation badge.
     */
    private fun observeBadge() {
        collectWhenStarted(jalveDorManager.activeBetCountsFlow) { count ->
            BetBadgeHelper.setBetBadgeCount(count, binding.bottomNavigation)
        }
    }

    /**
     * flowWithLifecycle limits collection to the started state. Each profile event adds a new
     * ProfileFragment to the full-screen container content_holder_full.
     */
    private fun observeProfileNavigation() {
        eventDelegate.events
            .flowWithLifecycle(lifecycle)
            .onEachNavigateToProfileEvent {
                val fragment = ProfileFragment()
                FragmentNavigator.addFragment(fragment, supportFragmentManager, R.id.content_holder_full, true)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Replaces the single data listener on the JackpotConnection singleton. Socket messages are
     * matched against the jackpots cached in JackpotStore, and an empty list is used when none are
     * loaded.
     */
    private fun registerJackpotListener() {
        JackpotConnection.getInstance().setDataListener(object : JackpotListener {
            override fun onInfo(jackPotSocketWinData: JackpotInfo) {
                val jackpots = JackpotStore.getInstance().jackpots.value
                // A message that matches no cached jackpot is ignored.
                val winInfo = JackpotHelper.findJackpotItem(jackpots ?: emptyList(), jackPotSocketWinData) ?: return
                // A jackpot that is not a win produces a "taken" message, with "amount currency"
                // and the jackpot name filled into the translated template.
                if (!winInfo.isWin) {
                    val amount = winInfo.amount.formatUpToTwoDecimals()
                    val currency = CurrencySymbols.getCurrencyCode()
                    val jackpotIsTaken = TranslationsPrefService.sportTranslations.jackpotIsTaken
                    viewModel.showMessage(jackpotIsTaken.fillPlaceholders("$amount $currency", winInfo.name))
                    return
                }
                // Show the win dialog only once
                if (supportFragmentManager.findFragmentByTag(JackpotDialog::class.java.name) == null) {
                    val dialog = JackpotDialog.newInstance(winInfo.name, winInfo.amount)
                    dialog.show(supportFragmentManager, JackpotDialog::class.java.name)
                }
            }

            override fun onItems(jackPotSocketData: List<*>) {
                val jackpots = JackpotStore.getInstance().jackpots.value
                // Only the JackpotItem elements of the socket payload are used to update the
                // cached amounts.
                JackpotHelper.updateJackpotAmounts(jackpots ?: emptyList(), jackPotSocketData.filterIsInstance<JackpotItem>())
            }
        })
    }

    /**
     * Each emission from the bet items flow dismisses any InfoBottomSheetDialog, unless the
     * activity is finishing.
     */
    private fun observeBetState() {
        lifecycleScope.launch {
            jalveDorManager.getItemsFlow().collect {
                showDialogIfNotFinishing()
            }
        }
    }

    /**
     * Posting defers the navigation until the queued view work is done. This covers the call from
     * handleIntentData during setupScreen, which happens before setupBottomNavigation has attached
     * the graphs.
     */
    private fun openMatchDetail(matchId: Int) {
        binding.frameContainer.post { openMatchFromSlip(matchId) }
    }

    // With the switch menu this activity is alone in its task, so back leaves for the home page.
    private fun onSwitchMenuBackPressed() {
        HomeActivity.start(this)
        finishSafely()
    }

    private fun selectMenuItem(id: Int) {
        binding.bottomNavigation.selectMenuById(id)
    }

    /**
     * Selects the live tab, then opens either the bet sheet or cheque redact, following the rules
     * in onJalveDorRequested.
     */
    fun selectESportLive() {
        binding.bottomNavigation.selectMenuById(R.id.e_sport_live)
        onJalveDorRequested(-1)
    }

    /**
     * Wires the sheet's callbacks back into this activity. A type switch reopens the sheet with
     * the new type. A placed double bet shows MineTiaBottomSheet only when the value is a
     * DraveNorEntity. "My bets" selects the bets tab.
     */
    private fun showJalveDor(jalveDorType: JalveDorType) {
        JalveDorBottomSheetFragment.show(
            supportFragmentManager,
            jalveDorType,
            openMatchDetail = { openMatchDetail(it as Int) },
            jalveDorTypeListener = { showJalveDor(it as JalveDorType) },
            onDoubleDoobleBetPlaced = { (it as? DraveNorEntity)?.let(::showMineTia) },
            openMyBets = ::selectBetsTab
        )
    }

    private fun showMineTia(mineTia: DraveNorEntity) {
        MineTiaBottomSheet.show(supportFragmentManager, mineTia, null)
    }

    private fun selectBetsTab() {
        binding.bottomNavigation.selectMenuById(R.id.bets, true)
    }

    /** Leaves bet history for the live e-sport tab. */
    fun closeDraveNor() = selectMenuItem(R.id.e_sport_live)

    private fun unregisterSocket() {
        JackpotConnection.getInstance().disconnect()
    }

    /**
     * Does nothing when the content container has no NavController yet. Otherwise it opens
     * matchDetail with the id under "matchId".
     */
    private fun openMatchFromSlip(matchId: Int) {
        val navController = contentHolder.findNavControllerOrNull()
        val bundle = Bundle(1).apply {
            putInt("matchId", matchId)
        }
        navController?.navigate(
            R.id.matchDetail,
            bundle
        )
    }

    /**
     * Performs the pop, despite the name. It returns true only when a controller exists and
     * something was actually popped.
     */
    private fun canPopContentFragment(): Boolean {
        val navController = contentHolder.findNavControllerOrNull()
        return navController?.popBackStack() == true
    }

    /**
     * Same as canPopContentFragment, but for the full-screen frameContainer graph.
     */
    private fun canPopFullFragment(): Boolean {
        val navController = binding.frameContainer.findNavControllerOrNull()
        return navController?.popBackStack() == true
    }

    /**
     * Each accessor hands one private member or action of the given activity to code outside the
     * class. launch builds the start intent.
     */
    companion object Launcher {

        fun bindingOf(activity: ESportActivity) = activity.binding

        fun authButtonsOf(activity: ESportActivity) = activity.authButtonsViewModel

        fun contentHolderOf(activity: ESportActivity) = activity.contentHolder

        fun userViewModelOf(activity: ESportActivity) = activity.viewModel

        fun jalveDorFabOf(activity: ESportActivity) = activity.jalveDorFab

        fun showJalveDorOf(activity: ESportActivity, jalveDorType: JalveDorType) = activity.showJalveDor(jalveDorType)

        fun dismissDialogOf(activity: ESportActivity) = activity.showDialogIfNotFinishing()

        fun onIntentReceived(activity: ESportActivity, intent: Intent?) = activity.handleIntentData(intent)

        fun updateBottomBarStateOf(activity: ESportActivity) = activity.updateBottomBarState()

        /**
         * Puts the menu id in the intent first, then copies the caller's extras and data URI.
         * Because putExtras runs last, a caller extra named navigateToMenu replaces the menu
         * argument. With the switch menu, the activity starts in a cleared new task, which is why
         * its back handling goes to HomeActivity.
         */
        fun launch(context: Context, intent: Intent?, menu: Int) {
            val jalveDorIntent = Intent(context, ESportActivity::class.java).apply {
                putExtra(EXTRA_NAVIGATE_TO_MENU, menu)
            }
            if (hasESportSwitchMenu(context.resources)) {
                jalveDorIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            intent?.getExtras()?.let { extras ->
                jalveDorIntent.putExtras(extras)
            }
            intent?.data?.let { intentUri ->
                jalveDorIntent.setData(intentUri)
            }

            context.startActivity(jalveDorIntent)
        }
    }

    /**
     * Shows the bar, shows composeBottom only while BottomNavState is collapsed, and registers
     * seven graphs: live, page, favorite, bets, profile, more and home. Destination changes go to
     * onNavDestinationChanged, and clicks go to onMenuRouteClicked and onMoreMenuRoute.
     */
    private fun setupBottomNavigation(fragmentContainerView: FragmentContainerView) {
        setBottomNavVisible(true)
        binding.composeBottom.visibility =
            if (BottomNavState.isCollapsed()) View.VISIBLE else View.GONE
        val navigationIds = intArrayOf(
            R.navigation.e_sport_live,
            R.navigation.e_sport_page,
            R.navigation.e_sport_favorite,
            R.navigation.bets,
            R.navigation.profile,
            R.navigation.more,
            R.navigation.home
        )
        collectWhenStarted(navigationViewModel.fontCase) { fontCase ->
            binding.bottomNavigation.applyFontCase(fontCase)
        }
        binding.bottomNavigation.setupNavGraphs(
            navGraphIds = navigationIds,
            fragmentManager = supportFragmentManager,
            containerId = fragmentContainerView.id,
            intent = intent,
            onDestinationChangedListener = ::onNavDestinationChanged
        )
        binding.bottomNavigation.onItemClick = ::onMenuRouteClicked
        binding.bottomNavigation.moreMenuButton = ::onMoreMenuRoute
    }

    /**
     * The drawer route is reported under "Esports". The promo route opens an options sheet, and
     * closing that sheet opens the promotions product. Any other route is ignored.
     */
    private fun onMoreMenuRoute(route: NavigationMenuRoute) {
        when (route) {
            is NavigationMenuRoute.DrawerMenu -> {
                navigationViewModel.onDrawerOpened("Esports")
            }

            is NavigationMenuRoute.Promo -> {
                showOptionsSheet(
                    onActionClick = { promotion -> openPromotionDetails(promotion) },
                    onDetailsClick = { promotion -> openPromotionCard(promotion) },
                    onDismissed = { openPromotions() }
                )
            }

            else -> Unit
        }
    }

    /**
     * Follows the promotion's buttonLinkAction, the same target that openPromotionCard uses.
     */
    private fun openPromotionDetails(promotion: PromotionEntity) {
        navigate(promotion.buttonLinkAction)
    }

    private fun openPromotionCard(promotion: PromotionEntity) {
        navigate(promotion.buttonLinkAction)
    }

    private fun openPromotions() {
        handleFeaturedProduct(FeaturedProduct.Promotions, null)
    }

    /**
     * The branches are checked in order. Reaching the home graph leaves for HomeActivity.
     * Championships pads the container bottom by the auth footer height and shows the bar.
     * Destinations in navigationIdsArray hide it. Anything else shows it. For example, betsSlip
     * sets isChampionshipsPage to false and hides the bar.
     */
    private fun onNavDestinationChanged(
        controller: NavController,
        navDestination: NavDestination,
        bundle: Bundle?
    ) {
        when {
            navDestination.id == R.id.homeFragment -> {
                HomeActivity.start(this)
                finishSafely()
            }

            navDestination.id == R.id.eSportChampionshipsFragment -> {
                binding.fragmentContainer.setPadding(
                    binding.fragmentContainer.paddingLeft,
                    binding.fragmentContainer.paddingTop,
                    binding.fragmentContainer.paddingRight,
                    authButtonsViewModel.uiState.value.footerHeight
                )

                isChampionshipsPage = true
                setBottomNavVisible(true)
                updateBottomBarState()
            }

            navigationIdsArray.contains(navDestination.id) -> {
                isChampionshipsPage = false
                setBottomNavVisible(false)
            }

            else -> {
                isChampionshipsPage = true
                setBottomNavVisible(true)
                updateBottomBarState()
            }
        }
    }

    /**
     * The route is reported first. "More" expands the sheet. Any other route hides it and
     * recomputes the bet sheet state, because the selected tab may have changed.
     */
    private fun onMenuRouteClicked(menuRoute: NavigationMenuRoute) {
        navigationViewModel.onMenuRouteClicked(menuRoute, "Esports")
        if (menuRoute is NavigationMenuRoute.MoreMenu) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            updateBottomBarState()
        }
    }

    /**
     * Without the switch menu the bar stays GONE whatever show says, so every caller goes through
     * this rule.
     */
    private fun setBottomNavVisible(
        show: Boolean
    ) {
        if (!hasESportSwitchMenu(resources)) {
            binding.bottomNavigation.visibility = View.GONE
            return
        }
        binding.bottomNavigation.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Dismisses rather than shows, and skips the fragment transaction once the activity is
     * finishing.
     */
    private fun showDialogIfNotFinishing() {
        if (!isFinishing) {
            InfoBottomSheetDialog.dismiss(supportFragmentManager)
        }
    }

    /**
     * Sports load only on a fresh start, not on a restore. Active bet counts refresh only when
     * AppSettings allows history.
     */
    private fun initViewModels(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            SocketDataManager.getInstance().loadSports()
        }
        if (AppSettings.shouldShowHistory()) {
            jalveDorManager.refreshActiveBetCounts()
        }
        observeViewModel(viewModel)
    }

    /**
     * The margin in px is the sum of dp values converted. A logged-in user with a badge position
     * of 20 dp gets 80 + 20 dp. A guest whose auth state isNotJoinType gets a fixed 150 dp, unless
     * defaultPosition is true. Visibility is set after the margin animation starts.
     */
    fun updateFabPosition(show: Boolean, defaultPosition: Boolean = false) {
        val defaultMargin = 80.dpToPx()
        val jalveDorBadgeMargin = jalveDorManager.getJalveDorBadge().value.position.dp.dpToPx()

        val targetMargin = when {
            userSharedObservable.value != null -> defaultMargin + jalveDorBadgeMargin
            !defaultPosition && authButtonsViewModel.uiState.value.isNotJoinType -> 150.dpToPx()
            else -> defaultMargin + jalveDorBadgeMargin
        }

        jalveDorFab.animateBottomMargin(targetMargin)
        jalveDorFab.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The bet sheet is hidden on the profile tab, on the bets tab unless matchDetail is the
     * current destination, and whenever BottomNavState is collapsed. For example, bets tab +
     * matchDetail + not collapsed gives false, so it is not hidden.
     */
    private fun updateBottomBarState() {
        val isProfile = binding.bottomNavigation.selectedItemId == R.id.profile
        val hideNav = isProfile
            || (
            binding.bottomNavigation.selectedItemId == R.id.bets &&
                    contentHolder.findNavControllerOrNull()?.currentDestination?.id != R.id.matchDetail
                    )

        val shouldShow = hideNav || BottomNavState.isCollapsed()

        eSportViewModel.setJalveDorHidden(shouldShow)
    }

    /**
     * No cheque in progress opens the BETS sheet. Otherwise it navigates to cheque_redact, and it
     * does nothing if the content container has no controller.
     */
    fun onJalveDorRequested(initialState: Int) {
        val hasCheque = isChequeRedactMode.value != null
        val navController = contentHolder.findNavControllerOrNull()
        if (!hasCheque) {
            showJalveDor(JalveDorType.BETS)
        } else {
            navController?.navigate(R.id.cheque_redact)
        }
    }

    fun navigateToProfile() {
        binding.bottomNavigation.selectMenuById(R.id.profile)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The full-screen graph is tried first, then the content graph. If neither pops, a tab other
     * than live switches to live. On the live tab, super passes back to OnBackPressedDispatcher,
     * where the callback from setupScreen decides.
     */
    override fun onBackPressed() {
        if (!canPopFullFragment() && !canPopContentFragment()) {
            if (binding.bottomNavigation.selectedItemId == R.id.e_sport_live) {
                super.onBackPressed()
                return
            }
            binding.bottomNavigation.selectMenuById(R.id.e_sport_live)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before inflation so the inflated views
        // use it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setStatusBarColor(
            ThemeWrapper.themeColors.topNavigation,
            isDarkMode = ThemeWrapper.isDarkMode
        )
        binding =
            DataBindingUtil.setContentView<HostLayoutBinding>(
                this,
                R.layout.activity_e_sport
            )
        setupScreen(savedInstanceState)

        viewModel.loadZalvovikStatus()

        // Runs after setupScreen, so work that setupScreen triggered against the nav graphs has to
        // be posted. openMatchDetail does this.
        setupBottomNavigation(contentHolder)
        // The bars come from the navigation config, as on the landing.
        navigationViewModel.loadNavigation()

        binding.composeTop.apply {
            setContent {
                AppTheme {
                    AuthButtonsContentLambda(this@ESportActivity).RenderAuthButtons()
                }
            }
        }

        binding.composeBottom.apply {
            setContent {
                AppTheme {
                    NavigationContent(this@ESportActivity).renderContent()
                }
            }
        }

        binding.composeSide.apply {
            setContent {
                fillOutMelveDor()
            }
        }

        viewModel.loadBalance()

        lifecycleScope.launch {
            navigationViewModel.navigateAction.collect {
                updateBottomBarState()
            }
        }
        // The compositions are disposed when the lifecycle is destroyed rather than when the views
        // are detached.
        binding.composeMiddle.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this))
        binding.composeBottom.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this))
        binding.bottomNavigation.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this))

        // The sheet can be hidden and skips its collapsed state, so it moves only between hidden
        // and expanded. It starts hidden.
        val behavior = BottomSheetBehavior.from(binding.composeMiddle)
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior = behavior

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Tells the bottom navigation whether the "More" sheet is currently expanded.
                binding.bottomNavigation.setMorSheetShown(newState == BottomSheetBehavior.STATE_EXPANDED)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        if (BuildConfigApp.hasDynamicsNavigation) {
            observeProfileNavigation()
        }

        SocketDataManager.getInstance().resetPrimaryTab()
    }

    /**
     * Disconnects the jackpot socket, clears the shared dialog-dismissed flag, drops the
     * visibility observers and unbinds the layout. runCatching swallows any exception thrown by
     * super.onDestroy.
     */
    override fun onDestroy() {
        unregisterSocket()
        AppDialogManager.clearDialogDismissed()
        JackpotConnection.getInstance().disconnect()
        titleView = null
        BottomNavState.visibilityLiveData.removeObservers(this)
        binding.unbind()
        runCatching {
            super.onDestroy()
        }
    }

    /**
     * Acts on the new intent's extras directly. getIntent() is not replaced here, so onStart keeps
     * reading the earlier intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentData(intent)
    }

    override fun onResume() {
        super.onResume()
        // Marks e-sport as the selected main route each time the activity resumes, and reapplies
        // the themed status bar.
        BottomNavState.selectedRoute = MainNavRoute.ESport()
        setStatusBarColor(ThemeWrapper.themeColors.topNavigation, isDarkMode = ThemeWrapper.isDarkMode)
    }

    override fun onStart() {
        super.onStart()
        // Re-reads the current intent. Extras already acted on were removed, so only ones still
        // present trigger navigation.
        handleIntentData(intent)
    }
}
