package com.selvetia.app.application.esport.activity

import ag0.p0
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
import appstate.AppState
import minetia.MineTiaArgs
import obnetro.MineTiaBottomSheet
import obnetro.JalveDorBottomSheetFragment
import colors.ColorUtils
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.casino.HomeActivity
import com.selvetia.app.application.home.viewmodel.NotificationViewModel
import com.selvetia.app.application.home.viewmodel.UserViewModel
import com.selvetia.app.application.megabet.JalveDorFloatingActionButton
import com.selvetia.app.application.profile.ProfileFragment
import com.selvetia.app.application.redact.ChequeRedactSingleEvent
import com.selvetia.app.base.view.widgets.MoreMenuSheet
import app.consent2.AppDialogManager
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.UiStateManager
import com.selvetia.app.utils.BetBadgeHelper
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.FragmentNavigator
import com.selvetia.app.utils.UserPrefs
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.FeaturedProduct
import com.selvetia.casino.feature.authentication.buttons.AuthButtons
import app.auth.buttons.AuthButtonsState
import com.selvetia.casino.feature.authentication.buttons.AuthButtonsViewModel
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.hasESportSwitchMenu
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.delegate.onEachNavigateToProfileEvent
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.balance.BalanceShared
import com.selvetia.data.response.user.UserShared
import com.selvetia.melbetgh.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import currency.currencySymbol
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HostLayoutBinding
import app.promo.AppTheme
import dialogs.DialogUtils
import app.util4.animateBottomMargin
import extensions.findNavControllerOrNull
import app.util4.finishSafely
import extensions.formatAmount
import extensions.formatArgs
import app.util4.setStatusBarColor
import extensions.toPx
import flows.collectFlow
import info.InfoBottomSheetDialog
import jackpotdata.JackpotRepository
import jackpotdialog.JackpotWinDialog
import jackpotlogic.JackpotWinResolver
import jackpotsocket.JackPotSocketData
import jackpotsocket.JackPotSocketWinData
import com.selvetia.app.application.main.JackpotSocketListener
import jackpotsocket.JackpotSocketManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import menu.toBottomNavMenu
import app.navigation3.MainNavigator
import app.pelladex.animateShake
import ui.events.EventObserver
import promo.PromotionLinkNavigator
import app.extensions.showOptionsSheet
import app.theme.ThemeWrapper

/**
 * Both extras are read as Int, and 0 is treated as absent.
 */
const val EXTRA_NAVIGATE_TO_MENU = "navigateToMenu"
const val EXTRA_MATCH_ID = "matchId"

@AndroidEntryPoint
class ESportActivity : Hilt_ESportActivity(), MainNavigator {

    private val viewModel: UserViewModel by viewModels()
    private val eSportViewModel: ESportViewModel by viewModels()
    private val notificationViewModel: NotificationViewModel by viewModels()
    private val authButtonsViewModel: AuthButtonsViewModel by viewModels()

    @Inject
    lateinit var balance: MutableLiveData<BalanceShared>

    @Inject
    lateinit var isChequeRedactMode: MutableLiveData<Any?>

    @Inject
    lateinit var userSharedObservable: p0<UserShared?>

    @Inject
    lateinit var eventDelegate: EventDelegate

    private lateinit var binding: HostLayoutBinding
    private var isFirstLaunch: Boolean = false

    private var titleView: TextView? = null
    private var isChampionshipsPage: Boolean = false

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private val redactFragmentA by lazy { ChequeRedactSingleEvent() }
    private val redactFragmentB by lazy { ChequeRedactSingleEvent() }
    private val jalveDorFab: JalveDorFloatingActionButton
        get() = binding.bottomSheet.jalveDorFab
    private val contentHolder: FragmentContainerView
        get() = binding.contentHolder

    // Destinations on which the bottom navigation is hidden
    private val navigationIdsArray by lazy {
        intArrayOf(R.id.betsSlip, R.id.systemCalculator, R.id.chequeRedactFragment)
    }

    private fun handleIntentData(intent: Intent?) {
        intent?.let {
            // A value of 0 means the extra is absent, so 0 can never be used as a menu id. The
            // extra is removed once it has been applied. Otherwise the next onStart, which calls
            // this method again, would select the same tab every time the activity comes back to
            // the foreground.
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

    private fun setupScreen(savedInstanceState: Bundle?) {
        SocketDataManager.getInstance().startDataLoads()
        // Restored state combined with an empty session cache sends the user back through
        // authentication. finish() only schedules the close, so the rest of this setup still runs
        // for this instance.
        if (savedInstanceState != null && AppSessionState.getCachedList() == null) {
            AuthenticationActivity.Launcher.launchKeepingState(this)
            finish()
        }
        isFirstLaunch = savedInstanceState == null
        initViewModels(savedInstanceState)
        setupBaseObservers()
        observeBadge()
        registerJackpotListener()
        viewModel.messageEvent.observe(this, EventObserver { info: ErrorInfo ->
            showMessage(info)
        })
        UiStateManager.getInstance().getLoading()
            .observe(this) { showLoaders ->
                if (showLoaders) {
                    // The sports balance is refreshed each time the loading flag turns true.
                    viewModel.refreshSportBalance()
                }
            }
        observeState()
        handleIntentData(intent)
        observeBetState()
        // Emissions without a menu config are skipped. moreMenu is null when the menu has no more
        // entry. The sheet content is rebuilt on every emission.
        collectFlow(navigationViewModel.navigationState) { state ->
            val menuConfig = state.menuConfig ?: return@collectFlow
            val bottomNavMenu = menuConfig.toBottomNavMenu()
            val moreMenu = bottomNavMenu.filterIsInstance<NavigationMenuRoute.MoreMenu>().firstOrNull()
            binding.bottomNavigation.setBottomNavMenu(bottomNavMenu)
            binding.bottomNavigation.setDrawerNavMenu(menuConfig.drawerMenu)
            binding.composeMiddle.setContent {
                MoreMenuSheet(moreMenu)
            }
        }
        AppState.bottomNavVisibility()
            .observe(this) {
                setBottomNavVisible(it)
            }
        collectFlow(userSharedObservable) { user ->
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
        // Without the switch menu, back pops the content_holder graph and closes the activity once
        // nothing is left to pop. With the switch menu, back is handled by
        // onSwitchMenuBackPressed.
        onBackPressedDispatcher.addCallback(this) {
            if (!resources.hasESportSwitchMenu()) {
                if (!findNavController(R.id.content_holder).popBackStack()) {
                    finishSafely()
                }
                return@addCallback
            }
            onSwitchMenuBackPressed()
        }
    }

    private fun observeState() {
        UiStateManager.getInstance().getLoading()
            .observe(this) { showLoaders ->
                if (showLoaders) {
                    viewModel.refreshSportBalance()
                }
            }

        binding.bottomSheet.jalveDorFab.setBackgroundTintList(
            ColorUtils.getColorStateList(
                this,
                R.color.primary
            )
        )
        binding.bottomSheet.jalveDorFab.setTextColor(ThemeWrapper.getInstance().getSportColorsState())

        binding.bottomSheet.jalveDorFab.setImageColor(ThemeWrapper.getInstance().getSportColorsState())

        DialogUtils.getDismissedLiveData().observe(this) { dismissed ->
            if (dismissed == true) {
                jalveDorFab.animateShake()
            }
        }

        DialogUtils.getDismissedLiveData().observe(this) { dismissed ->
            if (dismissed == true) {
                jalveDorFab.animateShake()
            }
        }

        // Collection pauses while the activity is below the started state.
        lifecycleScope.launchWhenStarted {
            eSportViewModel.fabVisible.collect { visible ->
                updateFabPosition(visible)
            }
        }

        // This collector is not gated by the lifecycle, so bet slip requests are handled until the
        // activity is destroyed.
        lifecycleScope.launch {
            eSportViewModel.openJalveDorEvent.collect { jalveDorType ->
                showJalveDor(jalveDorType)
            }
        }
    }

    private fun observeBadge() {
        collectFlow(viewModel.sportsActiveBetCountsFlow) { count ->
            BetBadgeHelper.setBetBadgeCount(count, binding.bottomNavigation)
        }
    }

    private fun observeProfileNavigation() {
        eventDelegate.events
            .flowWithLifecycle(lifecycle)
            .onEachNavigateToProfileEvent {
                val fragment = ProfileFragment()
                FragmentNavigator.addFragment(fragment, supportFragmentManager, R.id.content_holder_full, true, 2)
            }
            .launchIn(lifecycleScope)
    }

    private fun registerJackpotListener() {
        JackpotSocketManager.getInstance().setListener(object : JackpotSocketListener {
            override fun onJackpotWin(jackPotSocketWinData: JackPotSocketWinData) {
                val jackpots = JackpotRepository.getInstance().jackpots.value
                // A win that matches no known jackpot returns null and is ignored. An empty list
                // is used when the repository has not loaded yet.
                val winInfo = JackpotWinResolver.findWin(jackpots ?: emptyList(), jackPotSocketWinData) ?: return
                if (!winInfo.isCurrentUserWin) {
                    val amount = formatAmount(winInfo.amount)
                    val currency = currencySymbol(UserPrefs.getCurrency())
                    val jackpotIsTaken = TranslationsPrefService.sportTranslations.jackpotIsTaken
                    // The first argument combines amount and symbol, for example "1,000 $", and
                    // the second argument is the jackpot name.
                    viewModel.postMessage(jackpotIsTaken.formatArgs("$amount $currency", winInfo.jackpotName))
                    return
                }
                // Show the win dialog only once
                if (supportFragmentManager.findFragmentByTag(JackpotWinDialog::class.java.name) == null) {
                    val dialog = JackpotWinDialog.newInstance(winInfo.jackpotName, winInfo.amount)
                    dialog.show(supportFragmentManager, JackpotWinDialog::class.java.name)
                }
            }

            override fun onJackpotDataUpdated(jackPotSocketData: List<JackPotSocketData>) {
                val jackpots = JackpotRepository.getInstance().jackpots.value
                JackpotWinResolver.updateJackpots(jackpots ?: emptyList(), jackPotSocketData)
            }
        })
    }

    private fun observeBetState() {
        lifecycleScope.launch {
            viewModel.jalveDorManager.betEvents.collect {
                // Any bet event dismisses the info sheet, unless the activity is already
                // finishing.
                showDialogIfNotFinishing()
            }
        }
    }

    private fun openMatchDetail(matchId: Int) {
        // The navigation is posted rather than done directly. When this runs from setupScreen, the
        // nav graphs are not attached yet, because setupBottomNavigation runs later in onCreate.
        // The posted call runs after onCreate has returned.
        binding.contentHolderFullPost.post { openMatchFromSlip(matchId) }
    }

    private fun selectMenuItem(id: Int) {
        binding.bottomNavigation.selectMenuById(id)
    }

    fun selectESportLive() {
        binding.bottomNavigation.selectMenuById(R.id.e_sport_live)
        // Selecting the live tab from outside also opens the bet slip, or the redact screen when
        // redact mode is on.
        onJalveDorRequested(-1)
    }

    private fun showJalveDor(jalveDorType: JalveDorType) {
        JalveDorBottomSheetFragment.show(
            supportFragmentManager,
            jalveDorType,
            navigateToMatch = ::openMatchDetail,
            onJalveDorTypeChanged = ::showJalveDor,
            showMineTia = ::showMineTia,
            selectBetsTab = ::selectBetsTab
        )
    }

    private fun showMineTia(mineTia: MineTiaArgs) {
        MineTiaBottomSheet.show(supportFragmentManager, mineTia.betId, mineTia.betType, true)
    }

    private fun selectBetsTab() {
        binding.bottomNavigation.selectMenuById(R.id.bets, true)
    }

    private fun unregisterSocket() {
        viewModel.disconnect(this)
    }

    private fun openMatchFromSlip(matchId: Int) {
        val navController = contentHolder.findNavControllerOrNull()
        // The key must match the argument name that the matchDetail destination reads. The
        // capacity of 1 matches the single entry.
        val bundle = Bundle(1).apply {
            putInt("matchId", matchId)
        }
        navController?.navigate(
            R.id.matchDetail,
            bundle
        )
    }

    private fun canPopContentFragment(): Boolean {
        val navController = contentHolder.findNavControllerOrNull()
        // This is false both when there is no nav controller and when the back stack has nothing
        // to pop.
        return navController?.popBackStack() == true
    }

    private fun canPopFullFragment(): Boolean {
        val navController = binding.contentHolderFull.findNavControllerOrNull()
        return navController?.popBackStack() == true
    }

    companion object Launcher {

        fun launch(context: Context, intent: Intent?, menu: Int) {
            val jalveDorIntent = Intent(context, ESportActivity::class.java).apply {
                putExtra(EXTRA_NAVIGATE_TO_MENU, menu)
            }
            // With the switch menu, this activity starts as the only one in a fresh task, and
            // anything already in the old task is cleared.
            if (context.resources.hasESportSwitchMenu()) {
                jalveDorIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // putExtras runs after the menu extra has been set. If the forwarded intent carries
            // EXTRA_NAVIGATE_TO_MENU, its value replaces menu.
            intent?.getExtras()?.let { extras ->
                jalveDorIntent.putExtras(extras)
            }
            intent?.data?.let { intentUri ->
                jalveDorIntent.setData(intentUri)
            }

            context.startActivity(jalveDorIntent)
        }
    }

    private fun setupBottomNavigation(fragmentContainerView: FragmentContainerView) {
        setBottomNavVisible(true)
        // The drawer compose view is visible only while AppState reports the collapsed state.
        binding.composeDrawer.visibility =
            if (AppState.isCollapsed()) View.VISIBLE else View.GONE
        val navigationIds = intArrayOf(
            R.navigation.e_sport_live,
            R.navigation.e_sport_page,
            R.navigation.e_sport_favorite,
            R.navigation.bets,
            R.navigation.profile,
            R.navigation.more,
            R.navigation.home
        )
        collectFlow(navigationViewModel.fontCase) { fontCase ->
            binding.bottomNavigation.setFontCase(fontCase)
        }
        binding.bottomNavigation.setupNavGraphs(
            navigationIds = navigationIds,
            fragmentManager = supportFragmentManager,
            containerId = fragmentContainerView.id,
            intent = intent,
            onNavDestinationChanged = ::onNavDestinationChanged
        )
        binding.bottomNavigation.setOnItemClick(onItemClick = ::onMenuRouteClicked)
        binding.bottomNavigation.setMoreMenuButton(onItemClick = ::onMoreMenuRoute)
    }

    private fun onMoreMenuRoute(route: NavigationMenuRoute) {
        when (route) {
            is NavigationMenuRoute.DrawerMenu -> {
                navigationViewModel.onDrawerOpened("Esports")
            }

            is NavigationMenuRoute.Promo -> {
                showOptionsSheet(
                    onOpenPromotion = { promotion -> openPromotionDetails(promotion) },
                    onOpenCard = { promotion -> openPromotionCard(promotion) },
                    onOpenPromotions = { openPromotions() }
                )
            }

            else -> Unit
        }
    }

    private fun openPromotionDetails(promotion: PromotionEntity) {
        PromotionLinkNavigator.navigate(this, promotion.buttonLink)
    }

    private fun openPromotionCard(promotion: PromotionEntity) {
        PromotionLinkNavigator.navigate(this, promotion.buttonLink)
    }

    private fun openPromotions() {
        navigateToFeaturedProduct(FeaturedProduct.Promotions, null)
    }

    private fun onNavDestinationChanged(
        controller: NavController,
        navDestination: NavDestination,
        bundle: Bundle?
    ) {
        when {
            // Reaching the home destination leaves this screen for HomeActivity and closes this
            // one.
            navDestination.id == R.id.homeFragment -> {
                HomeActivity.start(this)
                finishSafely()
            }

            navDestination.id == R.id.eSportChampionshipsFragment -> {
                // The bottom padding is set to the auth footer height, so that space is reserved
                // under the championships content.
                binding.contentHolder.setPadding(
                    binding.contentHolder.paddingLeft,
                    binding.contentHolder.paddingTop,
                    binding.contentHolder.paddingRight,
                    authButtonsViewModel.authButtonsState.value.footerHeight
                )

                isChampionshipsPage = true
                setBottomNavVisible(true)
                updateBottomBarState()
            }

            // Destinations listed in navigationIdsArray hide the bottom navigation, and no
            // bar-state update is done for them.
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

    private fun onMenuRouteClicked(menuRoute: NavigationMenuRoute) {
        navigationViewModel.onMenuRouteClicked(menuRoute, "Esports")
        // The more-menu route expands the sheet. Every other route hides the sheet and recomputes
        // the bottom bar.
        if (menuRoute is NavigationMenuRoute.MoreMenu) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            updateBottomBarState()
        }
    }

    private fun setBottomNavVisible(
        show: Boolean
    ) {
        // Without the switch menu, the bar stays gone whatever show asks for.
        if (!resources.hasESportSwitchMenu()) {
            binding.bottomNavigation.visibility = View.GONE
            return
        }
        binding.bottomNavigation.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showDialogIfNotFinishing() {
        if (!isFinishing) {
            InfoBottomSheetDialog.dismiss(supportFragmentManager)
        }
    }

    private fun initViewModels(savedInstanceState: Bundle?) {
        // The sport data load is skipped on recreation so it is not repeated.
        if (savedInstanceState == null) {
            viewModel.loadSportData()
        }
        // Active bet counts are refreshed only when history is enabled in the user prefs.
        if (UserPrefs.shouldShowHistory()) {
            notificationViewModel.refreshActiveBetCounts()
        }
        observeViewModel(viewModel)
    }

    fun updateFabPosition(show: Boolean, defaultPosition: Boolean = false) {
        // Both margins are in pixels. For example, with bottomOffset 20, the logged-in margin is
        // toPx(80) + toPx(20), which is 100dp in pixels. A guest with isNotJoinType gets a fixed
        // toPx(150), unless defaultPosition forces the default.
        val defaultMargin = toPx(80)
        val jalveDorBadgeMargin = toPx(jalveDorViewModel.jalveDorState.value.fabConfig.bottomOffset)

        val targetMargin = when {
            isUserLoggedIn() -> defaultMargin + jalveDorBadgeMargin
            !defaultPosition && authButtonsViewModel.authButtonsState.value.isNotJoinType -> toPx(150)
            else -> defaultMargin + jalveDorBadgeMargin
        }

        jalveDorFab.animateBottomMargin(targetMargin)
        // The margin animation starts even when the button is being hidden, so the button
        // reappears at the new position.
        jalveDorFab.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun updateBottomBarState() {
        val isProfile = binding.bottomNavigation.selectedItemId == R.id.profile
        val hideNav = isProfile
            || (
            binding.bottomNavigation.selectedItemId == R.id.bets &&
                    contentHolder.findNavControllerOrNull()?.currentDestination?.id != R.id.matchDetail
                    )

        // Despite the name hideNav, its value feeds shouldShow. The bar is shown on the profile
        // tab, on the bets tab unless matchDetail is open, or when AppState is collapsed.
        val shouldShow = hideNav || AppState.isCollapsed()

        eSportViewModel.setBottomBarVisible(shouldShow)
    }

    override fun onJalveDorRequested(initialState: Int) {
        // A non-null value marks cheque redact mode. In that mode, the redact screen opens instead
        // of the bet slip.
        val hasCheque = isChequeRedactMode.value != null
        val navController = contentHolder.findNavControllerOrNull()
        if (!hasCheque) {
            showJalveDor(JalveDorType.BETS)
        } else {
            navController?.navigate(R.id.cheque_redact)
        }
    }

    override fun navigateToProfile() {
        binding.bottomNavigation.selectMenuById(R.id.profile)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back checks the full-screen holder first, then the content holder. When neither can pop,
        // back moves to the live tab first. The activity only closes when back is pressed while
        // already on the live tab.
        if (!canPopFullFragment() && !canPopContentFragment()) {
            if (binding.bottomNavigation.selectedItemId == R.id.e_sport_live) {
                super.onBackPressed()
                return
            }
            binding.bottomNavigation.selectMenuById(R.id.e_sport_live)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that the views inflated below use it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setStatusBarColor(
            ThemeWrapper.getInstance().getThemeColorsState(),
            isDarkMode = ThemeWrapper.isDarkMode()
        )
        binding =
            DataBindingUtil.setContentView<HostLayoutBinding>(
                this,
                R.layout.activity_e_sport
            )
        setupScreen(savedInstanceState)

        viewModel.loadZalvovikStatus()

        // This call must stay after setupScreen. Intent navigation posted there relies on the
        // graphs being attached by then.
        setupBottomNavigation(contentHolder)

        findViewById<ComposeView>(R.id.auth_buttons_compose).apply {
            setContent {
                AppTheme {
                    AuthButtons(
                        onRegister = {
                            showRegister()
                        },
                        onLogin = {
                            this@ESportActivity.openLoginOrLogout(isUserLoggedIn())
                        },
                        onShowMoneyTransferDialog = {
                            openMoneyTransferDialog()
                        }
                    )
                }
            }
        }

        binding.composeDrawer.apply {
            setContent {
                AppTheme {
                    AuthButtons(
                        authButtonsState = AuthButtonsState.Sport,
                        onMenuClicked = {
                            navigationViewModel.onMenuClicked(it)
                        }
                    )
                }
            }
        }

        binding.composeSide.apply {
            setContent {
                SportMenu()
            }
        }

        viewModel.loadSportsBalance()

        lifecycleScope.launch {
            viewModel.navigationEvents.collect {
                updateBottomBarState()
            }
        }
        // Compositions are disposed only when the activity is destroyed, not when the views
        // detach.
        binding.composeMiddle.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this))
        binding.composeDrawer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this))
        binding.bottomNavigation.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this))

        // The sheet is hideable, skips the collapsed state, and starts hidden, so it is either
        // hidden or expanded. bottomSheetBehavior is set here, and onMenuRouteClicked needs it.
        val behavior = BottomSheetBehavior.from(binding.composeMiddle)
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior = behavior

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The nav bar marks the more sheet as shown only in the fully expanded state.
                binding.bottomNavigation.setMorSheetShown(newState == BottomSheetBehavior.STATE_EXPANDED)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Profile navigation events are observed only when the app enables profile navigation.
        if (AppState.isProfileNavigationEnabled()) {
            observeProfileNavigation()
        }

        SocketDataManager.getInstance().initTabs()
    }

    override fun onDestroy() {
        unregisterSocket()
        AppDialogManager.clear()
        viewModel.disconnect(this)
        titleView = null
        // The observer on the shared visibility LiveData is removed explicitly before the binding
        // is released.
        AppState.bottomNavVisibility().removeObservers(this)
        binding.unbind()
        runCatching {
            super.onDestroy()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentData(intent)
    }

    override fun onResume() {
        super.onResume()
        // This marks esport as the selected route each time the screen returns to the foreground.
        AppState.setSelectedRoute(MainNavRoute.ESport())
        setStatusBarColor(DialogUtils.getLoadingFlow(), isDarkMode = ThemeWrapper.isDarkMode())
    }

    override fun onStart() {
        super.onStart()
        // Intent data is handled again on every start. Extras that have already been applied were
        // removed, so only new ones take effect.
        handleIntentData(intent)
    }
}
