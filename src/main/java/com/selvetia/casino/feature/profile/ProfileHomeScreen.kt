/*
 * Builds the profile home screen: ProfileHomeScreen collects the screen state, session flags,
 * user, ZALVOVIK status and transaction totals from its view models and SessionManager, then
 * passes them to a state-based ProfileHomeScreenContent. That overload shows a shimmer until
 * loading ends, then delegates to a parameter-based overload that lays out the banners, the
 * balance view, the missions banner and the menu sections. Deposit and withdrawal clicks go
 * through verification gates that may open a confirm dialog instead of navigating. Local Boolean
 * states control the verification dialog and the cashback, documents and totals sheets; a click
 * sets each one and that surface's dismiss callback clears it.
 */
package com.selvetia.casino.feature.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import config.AppConfigHolder
import balance.BalanceEntity
import banners.InfoBanner
import bottomsheet.BaseModalBottomSheetLayout
import bottomsheet.rememberBottomSheetState
import app.cashback.CashbackRequestSheet
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.zalvovik.ZalvovikStatusType
import com.selvetia.casino.feature.notifications.history.UnreadNotificationViewModel
import com.selvetia.casino.feature.onboarding.OnBoardingViewModel
import feature.flags.OnboardingTooltip
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.enums.Kyc
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.universalapi.data.response.zalvovik.channels.ZalvovikClientStatusResponse
import com.telbelia.universalapi.data.response.zalvovik.channels.ResponseObject
import containers.ProfileContainer
import designsystem.headerButtonBackground
import designsystem.headerButtonContent
import ui.theme.listItemShape
import dimens.screenPadding as screenHorizontalPadding
import app.promo.spacingMedium
import app.promo.spacingSmall
import dialogs.showConfirmDialog
import dialogs.showMessageDialog
import documents.DocumentsSheet
import kyc.KycStatusBanner
import app.ui.loading.LoadingLayout
import menu.InfoRow
import app.casino.menu.LabelValueRow
import app.casino.menu.MenuSection
import app.navigation3.DeepLinkResolver
import notifications.NotificationsUpdates
import app.menu2.MenuGroup
import app.profile.ProfileHomeScreenState
import profileui.ProfileSheetContent
import app.profile.UserDataView
import scroll.rememberAppScrollState
import session.SessionManager
import sheet.ModalSheetVisibility
import bottomsheet.BottomSheet
import shimmer.ProfileShimmer
import app.snackbar.SnackBarHost
import theme.appColors
import theme.navigationBarColor
import theme.toOpaque
import theme.withAlphaPercent
import app.tooltip.ToolTipBalloon
import app.tooltip.rememberToolTipBalloonState
import app.ui.button.IconButton
import components.AppComponents
import app.transactions2.TransactionHistoryEntity
import effects.OnResumeEffect
import app.util4.activity
import utils.setSystemBarColors
import warnings.SelfExclusionWarning
import icons.R as IconsR
import theme.R as ThemeR

/**
 * Root composable of the profile tab. It wires the view models to the layout, and it owns the
 * dialog and sheet flags that child callbacks set through lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileHomeScreen(
    modifier: Modifier = Modifier,
    viewModel: ProfileHomeViewModel = hiltViewModel(),
    unreadNotificationViewModel: UnreadNotificationViewModel = hiltViewModel(),
    navigationItem: IconButton.NavigationButton,
    onNavigateAction: (NavigateAction) -> Unit = {},
    onMenuClick: (MenuData) -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // Delegated read, so any new snackbar message from SessionManager recomposes the Scaffold's
    // SnackBarHost.
    val snackbarMessage by SessionManager.snackbarMessage
    val sheetState = rememberBottomSheetState()
    val context = LocalContext.current
    val activity = context.activity
    val statusBarColor = AppConfigHolder.config().profile.statusBarColor()
    // viewModel.initialState is shown until uiState first emits, so the first frame never waits
    // for the flow.
    val uiState by viewModel.uiState.collectAsState(viewModel.initialState)
    // Feeds only TotalTransactionHistorySheet. It starts collecting here so the sheet can render
    // Loading as soon as fetchTransactionHistory runs.
    val totalTransactionHistory by viewModel.getLoadingFlow().collectAsStateWithLifecycle()
    var showVerificationDialog by remember { mutableStateOf(false) }
    val isBalanceLoading by SessionManager.isBalanceLoading.collectAsStateWithLifecycle()
    val isBonusLoading by SessionManager.isBonusLoading.collectAsStateWithLifecycle()
    // LiveData has no initial value in Compose, so false is supplied until it posts one. The
    // login-reload effect below therefore stays idle on first composition.
    val loginChanged by SessionManager.loginChanged.observeAsState(false)
    val user by viewModel.getUserSharedState().collectAsStateWithLifecycle()
    val zalvovikClientStatus by viewModel.getZalvovikStatusFlow().collectAsStateWithLifecycle()
    val zalvovikDetails by viewModel.zalvovikDetails.collectAsStateWithLifecycle()
    
    // The block runs each time OnResumeEffect invokes it. It reapplies the system bar colours,
    // refreshes the unread badge and asks the view model to handle a pending two-step login.
    OnResumeEffect {
        setSystemBarColors(activity, statusBarColor, navigationBarColor())
        unreadNotificationViewModel.loadUnreadCount()
        viewModel.refreshOnTwoStepLogin()
    }

    // The effect restarts whenever the user value changes. Profile and balance are reloaded only
    // for a non-null user, so a logout emitting null triggers no request.
    LaunchedEffect(viewModel, user) {
        if (user != null) {
            viewModel.reloadProfile()
            viewModel.fetchUserBalance()
        }
    }

    // The effect reruns only when loginChanged takes a new value and acts only on true.
    // consumeLoginChanged is called after both requests have been started.
    LaunchedEffect(loginChanged) {
        if (loginChanged) {
            viewModel.reloadProfile(true)
            viewModel.fetchUserBalance()
            SessionManager.consumeLoginChanged()
        }
    }

    // Mirrors every change of the sheet's visibility into the shared ModalSheetVisibility holder.
    LaunchedEffect(sheetState.isVisible) {
        ModalSheetVisibility.update(sheetState.isVisible)
    }

    // The key is whatever hasUpdates() returns at composition time, so the unread count reloads
    // only when that returned value differs from the previous composition.
    LaunchedEffect(NotificationsUpdates.hasUpdates()) {
        unreadNotificationViewModel.loadUnreadCount()
    }

    // The handler is enabled only while the sheet is visible. At other times a back press is left
    // to other handlers, such as the outer navigation.
    BackHandler(enabled = sheetState.isVisible) {
        if (sheetState.isVisible) {
            sheetState.hide()
        }
    }

    // While the flag is true the confirm dialog is requested. Positive, negative and dismiss each
    // reset the flag, so the dialog does not come back on the next recomposition.
    if (showVerificationDialog) {
        // These three showIdentificationForm values select the identification texts and route. Any
        // other value falls to the KYC tool flow.
        val identificationForms = listOf(
            ZalvovikStatusType.SIMPLE.value,
            ZalvovikStatusType.STATIC_ESIA_AND_SIMPLE.value,
            ZalvovikStatusType.VERIFICATION.value,
        )
        // Destructures the Triple into the dialog title, message and the route used when the user
        // confirms. For example, VERIFICATION gives identificationSection, bannerTitle and
        // Identification.
        val (title, message, route) = if (identificationForms.contains(zalvovikClientStatus?.showIdentificationForm)) {
            Triple(
                TranslationsPrefService.account.identificationSection,
                TranslationsPrefService.account.bannerTitle,
                ProfileMenuRoute.Identification,
            )
        } else {
            Triple(
                TranslationsPrefService.account.verificationForm,
                TranslationsPrefService.account.verificationText1,
                ProfileMenuRoute.KycToolStartFlow,
            )
        }
        // Cancel and dismiss only close the dialog. Only the positive button navigates, and it
        // uses the route picked above.
        context.showConfirmDialog(
            title = title,
            message = message,
            positiveText = TranslationsPrefService.account.verifyButton,
            negativeText = TranslationsPrefService.general.cancelButton,
            onPositive = {
                showVerificationDialog = false
                onMenuClick(route)
            },
            onNegative = { showVerificationDialog = false },
            onDismiss = { showVerificationDialog = false },
        )
    }

    // rememberSaveable keeps the totals sheet open across activity recreation.
    // showVerificationDialog uses plain remember and does not survive it.
    var showTotalTransactionHistory by rememberSaveable { mutableStateOf(false) }

    // Deposit is blocked by a pending verification, an active self-exclusion or a simple ZALVOVIK identification.
    fun openDeposit() {
        // The first matching check wins. An unverified user who also has self-exclusion info sees
        // the verification dialog, not the self-exclusion message.
        if (uiState.showAlertDialogForUnverifiedUser) {
            showVerificationDialog = true
            return
        }
        // Both null and empty info skip this gate. Any other text is shown as the dialog message
        // and deposit is not opened.
        if (!uiState.elroRoInfo.isNullOrEmpty()) {
            activity?.showMessageDialog(
                title = TranslationsPrefService.account.elroRoSection,
                message = uiState.elroRoInfo,
                positiveText = TranslationsPrefService.account.gotItButton,
                negativeText = "",
                onPositive = {},
                onNegative = {},
                onDismiss = { it.dismiss() },
            )
            return
        }
        // Only SIMPLE blocks here. STATIC_ESIA_AND_SIMPLE and VERIFICATION pass on to deposit,
        // although the dialog itself treats all three as identification cases.
        if (zalvovikClientStatus?.showIdentificationForm == ZalvovikStatusType.SIMPLE.value) {
            showVerificationDialog = true
            return
        }
        // Reached only when none of the three gates returned early.
        onMenuClick(ProfileMenuRoute.Deposit)
    }

    // The modal sheet wraps the whole Scaffold. Its items come from uiState.sheetItems, and its
    // content hides the sheet through the same sheetState that the BackHandler checks.
    BaseModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            ProfileSheetContent(
                modifier = Modifier.fillMaxSize(),
                items = uiState.sheetItems,
                onDismiss = { sheetState.hide() },
            )
        },
    ) {
        // The same behaviour instance goes to the Scaffold's nestedScroll and to the top bar.
        // Scrolling the content then collapses the bar, and this breaks if they differ.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
        val buttonBackground = headerButtonBackground()
        val buttonContent = headerButtonContent()
        val hasHeaderDeposit = AppConfigHolder.config().hasHeaderDeposit()
        val unreadCount = unreadNotificationViewModel.unreadCount
        // The list is rebuilt when the unread count or the deposit flag changes. With
        // hasHeaderDeposit true the bar holds the notifications button and then a filled deposit
        // button; otherwise it holds notifications alone.
        val topBarItems by remember(unreadCount, hasHeaderDeposit) {
            derivedStateOf {
                if (hasHeaderDeposit) {
                    listOf(
                        IconButton.NotificationsButton(
                            count = unreadCount,
                            onClick = { viewModel.onNotificationsClick() },
                        ),
                        IconButton.FilledButton(
                            text = TranslationsPrefService.general.deposit,
                            backgroundColor = buttonBackground,
                            borderColor = buttonBackground,
                            contentColor = buttonContent,
                            onClick = { openDeposit() },
                        ),
                    )
                } else {
                    // Without a header deposit button, deposit can still be reached from the
                    // content's deposit callback.
                    listOf(
                        IconButton.NotificationsButton(
                            count = unreadCount,
                            onClick = { viewModel.onNotificationsClick() },
                        ),
                    )
                }
            }
        }
        // Scaffold padding values are passed down as the content modifier, so the content sits
        // below the collapsing top bar.
        Scaffold(
            modifier = modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                AppComponents.topBar.Content(
                    Modifier,
                    null,
                    null,
                    navigationItem,
                    null,
                    topBarItems,
                    scrollBehavior,
                )
            },
            snackbarHost = { SnackBarHost(data = snackbarMessage) },
        ) { paddingValues ->
            ProfileHomeScreenContent(
                state = uiState,
                modifier = Modifier.padding(paddingValues),
                zalvovikStatus = zalvovikClientStatus,
                zalvovikDetails = zalvovikDetails,
                onDepositClick = { openDeposit() },
                onWalletClick = { viewModel.toggleUserDataView() },
                onVerificationRequired = { showVerificationDialog = true },
                onMenuClick = onMenuClick,
                onNavigateAction = onNavigateAction,
                onTotalAmountsClick = {
                    viewModel.fetchTransactionHistory()
                    showTotalTransactionHistory = true
                },
            )
        }
    }

    // The sheet reads the collected transaction-history state. onTotalAmountsClick starts the
    // fetch before it sets this flag, so the first frame can already show Loading.
    if (showTotalTransactionHistory) {
        TotalTransactionHistorySheet(
            state = totalTransactionHistory,
            onDismiss = { showTotalTransactionHistory = false },
        )
    }
}

/**
 * The state-based overload. It decides between the shimmer and the full layout, and it adds a
 * verification gate on deposit and withdrawal menu routes.
 */
@Composable
private fun ProfileHomeScreenContent(
    state: ProfileHomeScreenState,
    modifier: Modifier = Modifier,
    isFullMode: Boolean = true,
    zalvovikStatus: ZalvovikClientStatusResponse? = null,
    zalvovikDetails: ResponseObject? = null,
    onDepositClick: () -> Unit,
    onWithdrawClick: () -> Unit = {},
    onBalanceInfoClick: () -> Unit = {},
    onKycClick: () -> Unit = {},
    onVerificationRequired: () -> Unit = {},
    onBonusInfoClick: () -> Unit = {},
    onMenuClick: (MenuData) -> Unit = {},
    onNavigateAction: (NavigateAction) -> Unit = {},
    onWalletClick: () -> Unit = {},
    onTotalAmountsClick: () -> Unit = {},
) {
    // The full layout needs loading to be finished and at least one menu group. A finished load
    // with an empty menuGroup list therefore keeps the shimmer on screen.
    if (!state.showLoading && state.menuGroup.isNotEmpty()) {
        ProfileContainer(modifier = modifier.fillMaxSize()) {
            // Arguments come from state fields with different names, for example totalBalance to
            // realBalance, withdrawalBalance to bonusBalance and casinoTax to casinoBonusBalance.
            // Follow these pairs, not the names, when tracing a value into UserDataView.
            // ProfileHomeScreen never passes isFullMode, so isReducedMode is false there.
            ProfileHomeScreenContent(
                menuGroups = state.menuGroup,
                modifier = Modifier.fillMaxSize(),
                state = state,
                realBalance = state.totalBalance,
                isTotalAmountVisible = state.isTotalTransactionsEnabled,
                bonusBalance = state.withdrawalBalance,
                casinoBonusBalance = state.casinoTax,
                wallets = state.balances,
                user = state.userData,
                prefs = state.sharedPrefs,
                isLoggedIn = state.isLoggedIn,
                loginResponse = state.userToken,
                elroRoMessage = state.elroRoInfo,
                isReducedMode = !isFullMode,
                hasPendingBalance = state.showVerificationWarning,
                useDocumentsSheet = state.useDocumentsSheet,
                zalvovikStatus = zalvovikStatus,
                zalvovikDetails = zalvovikDetails,
                onDepositClick = onDepositClick,
                onNavigateAction = onNavigateAction,
                onWithdrawClick = onWithdrawClick,
                onBalanceInfoClick = onBalanceInfoClick,
                onKycClick = onKycClick,
                onBonusInfoClick = onBonusInfoClick,
                onWalletClick = onWalletClick,
                onMenuClick = { data ->
                    val isWithdrawal = data == ProfileMenuRoute.Withdrawal
                    val isDeposit = data == ProfileMenuRoute.Deposit
                    if (!isWithdrawal && !isDeposit || !state.showAlertDialogForUnverifiedUser) {
                        // Because && binds tighter than ||, a route goes through if it is neither
                        // Withdrawal nor Deposit, or if no unverified-user alert is pending.
                        // Deposit with the alert flag true goes to the else branch.
                        onMenuClick(data)
                    } else {
                        // Raises the parent's verification dialog instead of navigating to Deposit
                        // or Withdrawal.
                        onVerificationRequired()
                    }
                },
                onTotalAmountsClick = onTotalAmountsClick,
            )
        }
    } else {
        ProfileShimmer()
    }
}

/**
 * Lays out the scrolling profile body from explicit values. Unlike the state-based overload it
 * holds its own cashback flag and onboarding view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@NonRestartableComposable
@Composable
private fun ProfileHomeScreenContent(
    menuGroups: List<MenuGroup>,
    modifier: Modifier = Modifier,
    onBoardingViewModel: OnBoardingViewModel = hiltViewModel(),
    state: ProfileHomeScreenState? = null,
    realBalance: BalanceEntity? = null,
    isTotalAmountVisible: Boolean = false,
    bonusBalance: BalanceEntity? = null,
    casinoBonusBalance: BalanceEntity? = null,
    wallets: List<BalanceEntity> = emptyList(),
    user: UserShared? = null,
    prefs: SharedPrefs? = null,
    isLoggedIn: Boolean = user != null,
    loginResponse: LoginResponse? = null,
    elroRoMessage: String? = "",
    isReducedMode: Boolean = false,
    hasPendingBalance: Boolean = false,
    useDocumentsSheet: Boolean = true,
    zalvovikStatus: ZalvovikClientStatusResponse? = null,
    zalvovikDetails: ResponseObject? = null,
    onDepositClick: () -> Unit,
    onNavigateAction: (NavigateAction) -> Unit = {},
    onWithdrawClick: () -> Unit = {},
    onBalanceInfoClick: () -> Unit = {},
    onKycClick: () -> Unit = {},
    onBonusInfoClick: () -> Unit = {},
    onWalletClick: () -> Unit = {},
    onMenuClick: (MenuData) -> Unit = {},
    onTotalAmountsClick: () -> Unit = {},
) {
    // Kept at this level so that CashbackRequestSheet and the menu-section handler below share one
    // flag.
    var showCashbackRequest by remember { mutableStateOf(false) }

    // The whole body scrolls as one column, and the banners and menu sections stack from the top.
    Column(
        modifier = modifier
            .verticalScroll(rememberAppScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This sits outside the isLoggedIn check, so in builds with two-step login the ZALVOVIK
        // banner renders for logged-out users too.
        if (BuildConfigApp.TWO_STEP_LOGIN) {
            ZalvovikWarnings(
                zalvovikStatus = zalvovikStatus,
                onMenuClick = onMenuClick,
                onNavigateAction = onNavigateAction,
            )
        }

        // The caller passes state.isLoggedIn, so the default of user != null applies only when the
        // argument is left out.
        if (isLoggedIn) {
            // Remembered inside the isLoggedIn branch, so the flag is discarded and reset to false
            // when the branch leaves composition.
            var showDocuments by remember { mutableStateOf(false) }

            // Always composed while logged in. Its isVisible argument, not an enclosing if,
            // decides whether it shows.
            CashbackRequestSheet(
                onDismissRequest = { showCashbackRequest = false },
                onSeeBonusesClicked = { onMenuClick(ProfileMenuRoute.SportBonuses) },
                isVisible = showCashbackRequest,
            )

            if (showDocuments) {
                // Falls back to the build's language code when prefs or its language code is null.
                val languageCode = prefs?.languageCode ?: BuildConfigApp.LANGUAGE_CODE
                DocumentsSheet(
                    languageCode = languageCode,
                    loginResponse = loginResponse,
                    onDismiss = { showDocuments = false },
                )
            }

            // Null and empty messages both skip the self-exclusion warning.
            if (!elroRoMessage.isNullOrEmpty()) {
                SelfExclusionWarning(message = elroRoMessage)
            }

            // Only Kyc.INTERNALDOCS is handled here. Every other Kyc value is forwarded to
            // onKycClick.
            KycStatusBanner(
                modifier = Modifier.padding(
                    start = screenHorizontalPadding,
                    top = spacingMedium,
                    end = screenHorizontalPadding,
                ),
                onKycClick = { kyc ->
                    if (kyc == Kyc.INTERNALDOCS) {
                        // useDocumentsSheet picks between an in-place DocumentsSheet and
                        // navigating to the Documents route.
                        if (useDocumentsSheet) {
                            showDocuments = true
                        } else {
                            onMenuClick(ProfileMenuRoute.Documents)
                        }
                    } else {
                        onKycClick()
                    }
                },
            )

            // Wallet toggling, balance info, bonus info, withdraw and deposit clicks are all
            // routed through this view's callbacks.
            UserDataView(
                user = user,
                responseObject = zalvovikDetails,
                profileHomeScreenState = state,
                navigationBalance = realBalance,
                balanceSeparated = bonusBalance,
                selectedCurrencyBalance = casinoBonusBalance,
                balanceItems = wallets,
                isUserLogged = isLoggedIn,
                onUserDataViewToggleExpand = onWalletClick,
                onUserDataViewClick = onBalanceInfoClick,
                onUserDataViewSecondIconClick = onBonusInfoClick,
                onUserDataViewExpandButtonClick = onWithdrawClick,
                onUserDataViewDeposit = onDepositClick,
            )
        }

        // Outside the isLoggedIn check, so the pending-balance banner depends only on
        // hasPendingBalance.
        if (hasPendingBalance) {
            InfoBanner(
                text = buildAnnotatedString {
                    append(TranslationsPrefService.account.unverifiedBalanceInfo)
                },
                modifier = Modifier.padding(
                    start = screenHorizontalPadding,
                    top = spacingMedium,
                    end = screenHorizontalPadding,
                ),
                title = TranslationsPrefService.account.pendingBalance,
                backgroundColor = colorResource(ThemeR.color.blue),
            )
        }

        // The missions banner and its onboarding tooltip exist only when the config enables them.
        if (Config.hasMyMission) {
            val onBoardingStep by remember { mutableStateOf(OnboardingTooltip.PROFILE_MISSIONS) }
            // Starts as false, so the tooltip stays hidden until the onboarding flow reports this
            // step as visible.
            val isStepVisible by onBoardingViewModel.observeOnBoardingVisibility(onBoardingStep).collectAsState(false)
            // Created visible and persistent. The effect below then brings it in line with
            // isStepVisible.
            val tooltipState = rememberTooltipState(initialIsVisible = true, isPersistent = true)

            // Shows or dismisses the tooltip each time isStepVisible changes.
            LaunchedEffect(isStepVisible) {
                if (isStepVisible) {
                    tooltipState.show()
                } else {
                    tooltipState.dismiss()
                }
            }

            // Both values stay 0 until the banner has been laid out. The tooltip check below waits
            // for both to be positive.
            var bannerTop by remember { mutableIntStateOf(0) }
            var bannerHeight by remember { mutableIntStateOf(0) }

            TelvonexBanner(
                text = TranslationsPrefService.account.myMissions,
                modifier = Modifier.onGloballyPositioned {
                    // The root-relative y in pixels is truncated to Int. For example, 412.7
                    // becomes 412.
                    bannerTop = it.positionInRoot().y.toInt()
                    bannerHeight = it.size.height
                },
                onClick = { onMenuClick(ProfileMenuRoute.MyMission) },
            )

            if (isStepVisible && bannerTop > 0 && bannerHeight > 0) {
                // Anchors the tooltip to the vertical middle of the banner.
                val positionProvider = object : PopupPositionProvider {
                    // All inputs are ignored. With bannerTop 400 and bannerHeight 120, the popup
                    // goes to x 0 and y 460, using integer division of the height.
                    override fun calculatePosition(
                        anchorBounds: IntRect,
                        windowSize: IntSize,
                        layoutDirection: LayoutDirection,
                        popupContentSize: IntSize,
                    ): IntOffset = IntOffset(0, bannerTop + bannerHeight / 2)
                }
                // The content comes from the onboarding step, and placement comes from the
                // provider above.
                val tooltip = rememberToolTipBalloonState(onBoardingStep.buildContent(), positionProvider)
                // Dismissing the balloon marks this onboarding step as seen in the onboarding view
                // model.
                ToolTipBalloon(
                    balloonState = tooltip,
                    tooltipState = tooltipState,
                    dismiss = { onBoardingViewModel.markOnBoardingSeen(onBoardingStep) },
                )
            }
        }

        // Tapping the row triggers onTotalAmountsClick, which in ProfileHomeScreen fetches the
        // totals and opens their sheet.
        if (isTotalAmountVisible) {
            val iconTint = MaterialTheme.colorScheme.onSurfaceVariant
            val textColor = MaterialTheme.colorScheme.onSurfaceVariant
            InfoRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(screenHorizontalPadding),
                text = TranslationsPrefService.account.totalAmounts,
                textColor = textColor,
                shape = listItemShape(0, 0),
                showIcon = true,
                icon = IconsR.drawable.ic_info_small,
                onClick = onTotalAmountsClick,
                iconTint = iconTint,
            )
        }

        // Groups are drawn in list order. A group with no menu items is skipped entirely, title
        // included.
        menuGroups.forEach { group ->
            val items = group.menu
            if (items.isNotEmpty()) {
                MenuSection(
                    menuItems = items,
                    modifier = Modifier.padding(horizontal = screenHorizontalPadding),
                    title = group.title,
                    onRouteClick = { route ->
                        if (route.route == ProfileMenuRoute.CashbackRequest.route) {
                            showCashbackRequest = true
                        } else {
                            onMenuClick(route)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Chooses one of three ZALVOVIK banner styles from showIdentificationForm and state. All three
 * show the status's notification text and send tapped links through DeepLinkResolver.
 */
@NonRestartableComposable
@Composable
private fun ZalvovikWarnings(
    zalvovikStatus: ZalvovikClientStatusResponse?,
    onMenuClick: (MenuData) -> Unit,
    modifier: Modifier = Modifier,
    onNavigateAction: (NavigateAction) -> Unit = {},
) {
    // The padding is shared by every banner variant, so all three line up with the other banners
    // on the screen.
    val bannerModifier = modifier.padding(
        start = screenHorizontalPadding,
        top = spacingMedium,
        end = screenHorizontalPadding,
    )
    val identificationForm = zalvovikStatus?.showIdentificationForm
    val state = zalvovikStatus?.state
    // Branches are checked in order. A FULL or registered status shows the success-tinted banner
    // with a check icon even if state is also NEW or LOCKED.
    when {
        identificationForm == ZalvovikStatusType.FULL.value ||
            identificationForm == ZalvovikStatusType.STATIC_ESIA_AND_FULL.value ||
            state == ZalvovikStatusType.REGISTERED_FULL.value ||
            state == ZalvovikStatusType.REGISTERED_SIMPLE.value -> {
            InfoBanner(
                text = buildAnnotatedString { append(zalvovikStatus?.notificationText ?: "") },
                modifier = bannerModifier,
                backgroundColor = toOpaque(withAlphaPercent(appColors().success, 10)),
                icon = IconsR.drawable.ic_check,
                onLinkClick = { link -> onNavigateAction(DeepLinkResolver.resolveNavigation(link)) },
            )
        }

        // NEW, LOCKED and BIND_DELETED states get a warning tint but no button.
        state == ZalvovikStatusType.NEW.value ||
            state == ZalvovikStatusType.LOCKED.value ||
            state == ZalvovikStatusType.BIND_DELETED.value -> {
            InfoBanner(
                text = buildAnnotatedString { append(zalvovikStatus?.notificationText ?: "") },
                modifier = bannerModifier,
                backgroundColor = toOpaque(withAlphaPercent(appColors().warning, 10)),
                onLinkClick = { link -> onNavigateAction(DeepLinkResolver.resolveNavigation(link)) },
            )
        }

        else -> {
            // Every status matching neither list, including unknown values, gets a warning banner
            // whose button opens the Identification route.
            InfoBanner(
                text = buildAnnotatedString { append(zalvovikStatus?.notificationText ?: "") },
                modifier = bannerModifier,
                buttonText = TranslationsPrefService.account.identificationSection,
                showButton = true,
                backgroundColor = toOpaque(withAlphaPercent(appColors().warning, 10)),
                onLinkClick = { link -> onNavigateAction(DeepLinkResolver.resolveNavigation(link)) },
                onButtonClick = { onMenuClick(ProfileMenuRoute.Identification) },
            )
        }
    }
}

/**
 * Missions entry banner: a clickable row with an image and a title, drawn over a gradient.
 */
@NonRestartableComposable
@Composable
private fun TelvonexBanner(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The gradient below is built from this single colour at varying alpha.
    val bannerColor = Color(0xFF0023D7)
    // The horizontal and vertical padding come before clickable, so that outer margin is not part
    // of the tap area. The inner spacingSmall padding sits inside the gradient.
    Row(
        modifier = modifier
            .heightIn(min = 80.dp)
            .padding(horizontal = screenHorizontalPadding, vertical = spacingMedium)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .clip(MaterialTheme.shapes.medium)
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        bannerColor.copy(alpha = 0.8f),
                        bannerColor.copy(alpha = 0.5f),
                        bannerColor.copy(alpha = 0.2f),
                        bannerColor.copy(alpha = 0.0f),
                        bannerColor.copy(alpha = 0.2f),
                        bannerColor.copy(alpha = 0.5f),
                        bannerColor.copy(alpha = 0.8f),
                    ),
                ),
                shape = MaterialTheme.shapes.medium,
            )
            .padding(spacingSmall),
        horizontalArrangement = Arrangement.spacedBy(spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative only. A null contentDescription leaves the image out of accessibility
        // services.
        Image(
            painter = painterResource(IconsR.drawable.gamification_diamond_image),
            contentDescription = null,
            modifier = Modifier,
        )
        // The gap from the image is spacedBy spacingMedium plus this start padding, which is twice
        // spacingMedium.
        Text(
            text = text,
            modifier = Modifier.padding(start = spacingMedium),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Wraps the totals bottom sheet in a loading overlay driven by the transaction-history state.
 */
@Composable
private fun TotalTransactionHistorySheet(
    state: TransactionHistoryState,
    onDismiss: () -> Unit,
) {
    // The overlay shows while the state is Loading, on a transparent background so the profile
    // stays visible underneath.
    LoadingLayout(
        modifier = Modifier.fillMaxSize(),
        isLoading = state is TransactionHistoryState.Loading,
        backgroundColor = Color.Transparent,
    ) {
        // The bottom sheet is composed only for the Success state.
        if (state is TransactionHistoryState.Success) {
            BottomSheet(
                modifier = Modifier.fillMaxWidth(),
                title = TranslationsPrefService.account.totalAmounts,
                showTitle = true,
                showCloseIcon = true,
                dismissOnClickOutside = true,
                skipPartiallyExpanded = true,
                onDismiss = onDismiss,
            ) {
                // filterIsInstance drops any entries in the data that are not
                // TransactionHistoryEntity.
                TotalTransactionHistoryData(totals = state.data.filterIsInstance<TransactionHistoryEntity>())
            }
        }
    }
}

/**
 * Lists each total as a label and value row, in input order.
 */
@Composable
internal fun TotalTransactionHistoryData(
    totals: List<TransactionHistoryEntity>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacingSmall, vertical = screenHorizontalPadding),
    ) {
        // Each row gets its index and the list's last index for its shape. For three totals the
        // calls are (0, 2), (1, 2) and (2, 2). A null amount falls back to the elvis default, and
        // an empty list draws no rows.
        totals.forEachIndexed { index, total ->
            LabelValueRow(
                modifier = Modifier.fillMaxWidth(),
                text = total.transactionHistoryType.value,
                valueText = total.amountWithCurrency ?: "",
                shape = listItemShape(index, totals.lastIndex),
            )
        }
    }
}
