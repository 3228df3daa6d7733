/*
 * Drives the profile home screen by holding one ProfileHomeScreenState and changing it only
 * through updateState, which copies the current state with whatever fields the caller passes. At
 * start it loads the profile menu, then follows the user token to refresh the login flag and menu
 * badges, while other coroutines track settings, socket events, balances, transaction history,
 * ZALVOVIK status and self-exclusion. A CompletableDeferred orders two of these: the wallet
 * collector waits until the menu load has ended before it adds entries to the loaded groups. Most
 * launches carry an empty exception handler, so a failure leaves the earlier state in place;
 * fetchTransactionHistory instead turns a failure into an error state.
 */
package com.selvetia.casino.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import balance.BalanceEntity
import app.quatelix.UserCategoryFlowUseCase
import com.selvetia.casino.domain.enums.badges.BadgeEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.selvetia.casino.domain.enums.zalvovik.ZalvovikStatusType
import com.selvetia.casino.domain.enums.responsible.gaming.ElroRoPeriod
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.enums.Kyc
import com.selvetia.data.enums.WalletType
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.resources.ResourceProvider
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.universalapi.data.response.zalvovik.channels.ResponseObject
import com.telbelia.universalapi.data.response.zalvovik.channels.ZalvovikClientStatusResponse
import app.zalvovik.IdentityVerificationApi
import app.resources.MenuResources
import app.util4.fillPlaceholders
import androidx.compose.runtime.toMutableStateList
import com.selvetia.casino.domain.enums.profile.ProfileMenuOrder
import app.flags4.FeatureFlags
import app.flags4.FlavorHelper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.menu2.MenuGroup
import pricehistory.PriceHistoryAvailability
import app.pelrenix.GetElroRoUseCase
import app.pelrenix.ElroRoStatusObserver
import app.settings2.BrandSettingsRepository
import socket.client.SocketClient
import app.profile.ProfileHomeScreenState
import transactions.TransactionHistoryUseCase
import usecase.BalanceDetailsUseCase
import profile.ProfileMenuSource

/**
 * Screen logic for the profile home. Some dependencies are internal or public because the
 * coroutine helper classes constructed with this ViewModel read them.
 */
class ProfileHomeViewModel(
    private val resourceProvider: ResourceProvider,
    private val profileMenuUseCase: ProfileMenuSource,
    internal val settingsRepository: BrandSettingsRepository,
    val userSharedObservable: StateFlow<UserShared?>,
    private val balanceDetailsUseCase: BalanceDetailsUseCase,
    private val cdElroRoUseCase: GetElroRoUseCase,
    private val cuElroRoUseCase: ElroRoStatusObserver,
    private val priceHistoryAvailability: PriceHistoryAvailability,
    val sharedPrefs: SharedPrefs,
    private val flavorHelper: FlavorHelper,
    private val flavorManager: FeatureFlags,
    private val eventDelegate: EventDelegate,
    private val analyticsManager: CasinoAnalyticsManager,
    private val transactionHistoryUseCase: TransactionHistoryUseCase,
    internal val zalvovikRepo: IdentityVerificationApi,
    internal val zalvovikSportCategoryUseCase: UserCategoryFlowUseCase,
    internal val cuSocketClient: SocketClient,
    private val userTokenLiveData: LiveData<LoginResponse?>,
) : BaseMviEventBasedViewModel<ProfileHomeScreenState>() {

    /**
     * Private mutable source; callers only see the read-only view returned by getMessageCountFlow.
     */
    private val _messageCount = MutableStateFlow<Int?>(null)
    private val messageCount = _messageCount.asStateFlow()

    /**
     * Holds the latest ZALVOVIK client status. The internal getter gives helpers write access,
     * while getZalvovikStatusFlow exposes the read-only view of the same flow.
     * checkVerificationRequired reads it for the BetM and MelBet builds.
     */
    private val _zalvovikClientStatus = MutableStateFlow<ZalvovikClientStatusResponse?>(null)
    internal val zalvovikClientStatusState get() = _zalvovikClientStatus
    private val zalvovikClientStatusObservable = _zalvovikClientStatus.asStateFlow()

    /**
     * Built on first access, normally through createInitialState, so buildInitialState reads user
     * and settings values only once.
     */
    override val initialState by lazy { buildInitialState() }

    /**
     * The flow is created the first time zalvovikDetails or zalvovikShowMessagesCountState is
     * read. After that, both return the same instance.
     */
    private val _zalvovikStatus = lazy {
        MutableStateFlow<ResponseObject?>(null)
    }

    /** The ZALVOVIK channel of the player's category, which the profile header shows. */
    val zalvovikDetails: StateFlow<ResponseObject?> get() = _zalvovikStatus.value.asStateFlow()
    /**
     * Writable handle to the same flow that zalvovikDetails exposes read-only.
     */
    internal val zalvovikShowMessagesCountState get() = _zalvovikStatus.value

    /**
     * Starts in Loading; fetchTransactionHistory moves it to Success or Error.
     */
    private val _observable = MutableStateFlow<TransactionHistoryState>(TransactionHistoryState.Loading)
    private val observable = _observable.asStateFlow()

    /**
     * User shared state flow - reactive state for user profile.
     * Derived from userSharedObservable.
     */
    private val userSharedState: StateFlow<UserShared?> =
        userSharedObservable.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Cached menu groups with badges applied
    private var _cachedProfileMenuGroups: List<MenuGroup> = emptyList()

    // Completes once the menu has loaded; the wallets' collector adds its entries to the loaded menu.
    private val menuLoaded = CompletableDeferred<Unit>()

    // The collection of the player's wallets; a new fetch replaces it.
    private var balanceJob: Job? = null

    /**
     * The menu load starts before the two helper coroutines, but no shown code makes those
     * coroutines wait for it.
     */
    init {
        loadInitialData()
        // The verification check reruns whenever the player or the token changes.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) { LoadSettingsCoroutine(this@ProfileHomeViewModel)() }
        // A CU socket notification for the player means the balance changed.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) { SocketFlowCoroutine(this@ProfileHomeViewModel)() }
    }

    /**
     * Loads the profile menu and follows the user token.
     */
    private fun loadInitialData() {
        // The IO dispatcher keeps the menu load off the main thread. The token flow is then
        // collected inside this same coroutine.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            // A failed load leaves the menu empty, and the wallets are shown all the same.
            try { _cachedProfileMenuGroups = profileMenuUseCase.loadMenu(false) } finally { menuLoaded.complete(Unit) }
            // Every token emission rebuilds the badges from the current user value and the cached
            // menu. For example, a null token sets isLoggedIn to false but still republishes the
            // menu. If loadMenu throws, the exception leaves the coroutine after the finally
            // block, so this collection does not start in that launch.
            getUserTokenFlow().collect { userToken ->
                updateState(
                    isLoggedIn = userToken != null,
                    userToken = userToken,
                    menuGroup = applyMenuBadges(userSharedObservable.value, _cachedProfileMenuGroups),
                )
            }
        }
    }

    /**
     * Apply dynamic badges to the given menu groups based on current user state.
     */
    internal fun applyMenuBadges(user: UserShared?, menuGroups: List<MenuGroup>): List<MenuGroup> {
        // A null user counts as zero for both counters, so each item keeps its own configured
        // badge.
        val messageCount = user?.unreadMessageCount ?: 0
        val bonusCount = user?.newBonusesCount ?: 0

        // Returns new group and item copies and never changes the input list. That lets the cached
        // menu be re-badged again on each call.
        return menuGroups.map { group ->
            group.copy(
                menu = group.menu.map { item ->
                    val badge = when (item.screen?.route) {
                        // With three unread messages, the Messages item gets a count badge with
                        // text "3". With zero unread, it keeps the badgeType it came with.
                        ProfileMenuRoute.Messages.route -> if (messageCount > 0) {
                            BadgeEntity(
                                type = BadgeType.CountBadge.id,
                                text = messageCount.toString()
                            )
                        } else {
                            // The item's configured badge stays when there is nothing to count.
                            item.badgeType
                        }

                        // Both bonus routes share the single newBonusesCount. For example, two new
                        // bonuses put a "2" count badge on the casino item and on the sports item.
                        ProfileMenuRoute.CasinoBonuses.route,
                        ProfileMenuRoute.SportBonuses.route -> {
                            if (bonusCount > 0) {
                                BadgeEntity(
                                    type = BadgeType.CountBadge.id,
                                    text = bonusCount.toString()
                                )
                            } else {
                                item.badgeType
                            }
                        }

                        else -> item.badgeType
                    }
                    // Every item is copied, including items whose badge did not change.
                    item.copy(badgeType = badge)
                }
            )
        }
    }

    /**
     * Utility method to show error message
     */
    private fun showErrorMessage(errorMessage: String?) {
        // updateState resets showLoading to false by default, so showing an error also hides the
        // loading indicator.
        updateState(error = errorMessage)
    }

    /**
     * Save self-exclusion period to shared preferences
     */
    private fun saveElroRoPeriod(expireDate: String) {
        // A non-empty expiry date is placed into the translated self-excluded text before it is
        // stored. An empty date stores an empty string.
        sharedPrefs.elroRoPeriod = if (expireDate.isNotEmpty()) TranslationsPrefService.account.selfExcludedDuration.fillPlaceholders(expireDate) else ""
    }

    /**
     * Accessors for the collaborators and the cached menu, used by code outside this class body.
     */
    internal fun getPriceHistoryAvailability() = priceHistoryAvailability
    internal fun getResourceProvider() = resourceProvider
    internal fun getProfileMenuGroups() = _cachedProfileMenuGroups

    /**
     * Null when no brand settings have been loaded.
     */
    fun getCdnUrl(): String? = settingsRepository.settings.brandSettings?.cdnUrl

    fun getMessageCountFlow(): StateFlow<Int?> = messageCount
    fun getZalvovikStatusFlow(): StateFlow<ZalvovikClientStatusResponse?> = zalvovikClientStatusObservable
    fun getLoadingFlow(): StateFlow<TransactionHistoryState> = observable
    /**
     * Mirror of userSharedObservable started eagerly in viewModelScope. It reads null until its
     * collector picks up the upstream value.
     */
    fun getUserSharedState(): StateFlow<UserShared?> = userSharedState

    /**
     * Each call converts the LiveData afresh, so each collector observes it separately.
     */
    private fun getUserTokenFlow(): Flow<LoginResponse?> = userTokenLiveData.asFlow()
    internal val observeUserToken: Flow<LoginResponse?> get() = getUserTokenFlow()

    /**
     * Reload the profile, showing the loading state first.
     */
    fun reloadProfile(isRefresh: Boolean = false) {
        // The loading flag is set before the coroutine starts. loadCdElroRo turns it on again and
        // clears it with its next state update.
        updateState(showLoading = true)
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            // Replaces the cached menu only. This line does not push the new groups into the
            // screen state.
            _cachedProfileMenuGroups = profileMenuUseCase.loadMenu(isRefresh)
            loadCdElroRo()
        }
    }

    /**
     * Posting happens in viewModelScope, so it is tied to the ViewModel's lifetime.
     */
    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    /**
     * Navigate to notifications page
     */
    fun onNotificationsClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.NavigateToNotifications)
        }
    }

    /**
     * Forwards the two names to analytics unchanged.
     */
    fun trackProfileMenuClick(analyticsName: String, pageName: String) {
        analyticsManager.onProfileMenuClick(
            analyticsName,
            pageName,
        )
    }

    /**
     * Refresh ZALVOVIK status when two-step login is enabled
     */
    fun refreshOnTwoStepLogin() {
        // Does nothing unless the build enables two-step login. The three loads below run as
        // independent coroutines with no order between them.
        if (BuildConfigApp.TWO_STEP_LOGIN) {
            fetchZalvovikStatus()
            loadZalvovikStatus()
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
                loadCuElroRo()
            }
        }
    }

    /**
     * Toggle user data view expansion state
     */
    fun toggleUserDataView() {
        // Flips the flag relative to the state at the moment of the call.
        updateState(isUserDataViewExpanded = !currentState.isUserDataViewExpanded)
    }

    /**
     * Check if metamap KYC is enabled
     */
    private fun isMetamapKycEnabled(): Boolean {
        // Metamap KYC counts as enabled only when clientId and flowId are both non-null and the
        // KYC type matches the METAMAP id. Missing brand settings give false.
        val brandSettings = settingsRepository.settings.brandSettings
        val kyc = brandSettings?.kyc

        val hasKycData = kyc?.clientId != null && brandSettings?.kyc?.flowId != null
        val isMetamapType = brandSettings?.kyc?.type == Kyc.METAMAP.id

        return hasKycData && isMetamapType
    }

    /** Check if total transactions is enabled or not */
    private fun isTotalTransactionsEnabled(): Boolean {
        // Missing settings or a missing flag count as disabled.
        return settingsRepository.settings.brandSettings?.playerTotalTransactionsEnabled ?: false
    }

    /**
     * Verification enabled
     */
    internal fun checkVerificationRequired(): Boolean {
        // When neither sports nor casino is enabled, no verification is required for any build.
        val sportEnabled = flavorManager.isSportsEnabled()
        val casinoEnabled = flavorManager.isCasinoEnabled()

        if (!sportEnabled && !casinoEnabled) return false

        val isTotoRO = BuildConfigApp.isTotoRO
        val isBetVip = BuildConfigApp.isBetVip
        val isKing = BuildConfigApp.isKing
        val isBetera = BuildConfigApp.isBetera

        // True only when the user is known and physical verification is explicitly false. A null
        // user gives false.
        val notVerified = userSharedObservable.value?.isPhysicalVerified == false
        // True only when the user is explicitly document-verified. A null user therefore makes the
        // document count as not verified below.
        val documentVerified = userSharedObservable.value?.isDocumentVerified == true

        // The first matching build flag decides. The BetM and MelBet check comes before the
        // others, so it takes precedence if more than one flag is set.
        return when {
            // For these builds, an identification form of type SIMPLE, STATIC_ESIA_AND_SIMPLE or
            // VERIFICATION requires verification. So does any user who is not explicitly
            // document-verified, including a null user.
            BuildConfigApp.isBetM || BuildConfigApp.isMelBet -> {
                val status = _zalvovikClientStatus.value
                status?.showIdentificationForm in listOf(
                    ZalvovikStatusType.SIMPLE.value,
                    ZalvovikStatusType.STATIC_ESIA_AND_SIMPLE.value,
                    ZalvovikStatusType.VERIFICATION.value
                ) || !documentVerified
            }

            // Betera only needs an explicit physical-verification false.
            isBetera -> notVerified
            // BetVip and King need both an unverified player and a fully configured Metamap KYC.
            isBetVip -> notVerified && isMetamapKycEnabled()
            isKing -> notVerified && isMetamapKycEnabled()
            // TotoRO requires verification whenever the document is not explicitly verified.
            isTotoRO -> !documentVerified
            else -> false
        }
    }

    /**
     * Fetch the user balance details.
     */
    fun fetchUserBalance() {
        // Cancels the previous wallet collection, so only one collector updates the balances at a
        // time.
        balanceJob?.cancel()
        balanceJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            // Without a current user there is nothing to fetch, and the job ends at once.
            val shared = userSharedObservable.value ?: return@launch
            // Suspends until the menu load has ended, successfully or not, so the groups read next
            // are the loaded ones. If the load failed, they may be empty.
            menuLoaded.await()
            // The offers and payments groups are found by matching their id to the enum ordinal. A
            // missing group passes null to the collector. toMutableStateList gives the collector
            // its own Compose state list rather than the cached one.
            val groups = _cachedProfileMenuGroups
            // The offers and payments menus take the optional entries that each balance emission adds.
            balanceDetailsUseCase.observeBalances(resourceProvider.getIntArray(MenuResources.wallets_order)).collect(
                WalletFlowCollector(this@ProfileHomeViewModel, shared,
                    groups.find { it.id == ProfileMenuOrder.OFFERS.ordinal }?.menu?.toMutableStateList(),
                    groups.find { it.id == ProfileMenuOrder.PAYMENTS.ordinal }?.menu?.toMutableStateList()),
            )
        }
    }

    /**
     * Fetch the player transaction history.
     */
    fun fetchTransactionHistory() {
        // Any exception from the use case becomes an Error state that carries its message.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> _observable.value = TransactionHistoryState.Error(e.message) } + Dispatchers.IO) {
            // Loading is set again on each call, so a repeated fetch shows the loading state
            // before its new result.
            _observable.value = TransactionHistoryState.Loading
            _observable.value = TransactionHistoryState.Success(transactionHistoryUseCase())
        }
    }

    /**
     * Load ZALVOVIK status.
     */
    private fun loadZalvovikStatus() {
        // Runs the ZALVOVIK profile helper on IO. Its failures are dropped by the empty handler.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            LoadProfileCoroutine(this@ProfileHomeViewModel)()
        }
    }

    /**
     * Fetch ZALVOVIK client status.
     */
    private fun fetchZalvovikStatus() {
        // Runs the client-status helper on IO. Its failures are dropped in the same way.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO) {
            ZalvovikStatusCoroutine(this@ProfileHomeViewModel)()
        }
    }

    /**
     * Load CD self-exclusion and show its expiry or period.
     */
    private suspend fun loadCdElroRo() {
        // Network errors become an on-screen error message. onStart shows loading before the first
        // emission, and each result then replaces elroRoInfo.
        cdElroRoUseCase()
            .catchNetworkError { apiError -> showErrorMessage(apiError.errorMessage) }
            .onStart { updateState(showLoading = true) }
            .collect { result ->
                val elroRo = result.period
                // Null when the result carries no period.
                val period = elroRo?.period
                val expireDate = elroRo?.expireDate
                // An expiry date wins over the period. It is both saved to preferences and shown
                // as the filled-in translated text.
                if (!expireDate.isNullOrEmpty()) {
                    saveElroRoPeriod(expireDate)
                    val text = TranslationsPrefService.account.selfExcludedDuration.fillPlaceholders(expireDate)
                    updateState(elroRoInfo = text)
                } else if (period != null && period != ElroRoPeriod.None) {
                    // Without an expiry date, a period other than None shows that period's own
                    // text.
                    updateState(elroRoInfo = period.text)
                } else {
                    // No date and no real period clear the self-exclusion info.
                    updateState(elroRoInfo = null)
                }
            }
    }

    /**
     * Load CU self-exclusion and store its title text.
     */
    private suspend fun loadCuElroRo() {
        // Network errors surface through showErrorMessage. Each response overwrites the stored
        // period text.
        cuElroRoUseCase.observeElroRo(false)
            .catchNetworkError { apiError -> showErrorMessage(apiError.errorMessage) }
            .onStart { updateState(showLoading = true) }
            .collect { response ->
                val elroRoTitleText = response.elroRoTitleText
                // The same title text goes to preferences and to the screen state, so the two stay
                // in step.
                sharedPrefs.elroRoPeriod = elroRoTitleText
                updateState(elroRoInfo = elroRoTitleText)
            }
    }

    /**
     * Every call returns the same cached instance.
     */
    fun createInitialState(): ProfileHomeScreenState {
        return initialState
    }

    /**
     * This runs once, on the first createInitialState call, through the lazy initialState. User,
     * settings and ZALVOVIK values read here are not re-evaluated when they change later.
     */
    private fun buildInitialState(): ProfileHomeScreenState {
        // Every field comes from values available at build time: the flavor helper, the current
        // user, brand settings and the ZALVOVIK status.
        val showHomeScreenWarningInfo = flavorHelper.shouldShowHomeScreenWarningInfo()
        // Only Betera builds show this warning, and only when physical verification is explicitly
        // false.
        val showVerificationWarning =
            BuildConfigApp.isBetera && userSharedObservable.value?.isPhysicalVerified == false
        val kycSettingsReady = isMetamapKycEnabled()
        val totalTransactionsEnabled = isTotalTransactionsEnabled()
        val documentNotVerified = userSharedObservable.value?.isDocumentVerified == false
        val physicalNotVerified = userSharedObservable.value?.isPhysicalVerified == false
        // On the BetM and MelBet builds this reads the ZALVOVIK status as it is at build time,
        // which may still be null.
        val showAlertDialogForUnverifiedUser = checkVerificationRequired()
        val cdnUrl = getCdnUrl()
        return ProfileHomeScreenState(
            showVerificationWarning = showVerificationWarning,
            isKycSettingsReady = kycSettingsReady,
            isTotalTransactionsEnabled = totalTransactionsEnabled,
            isPhysicalVerified = physicalNotVerified,
            isDocumentVerified = documentNotVerified,
            showAlertDialogForUnverifiedUser = showAlertDialogForUnverifiedUser,
            showHomeScreenWarningInfo = showHomeScreenWarningInfo,
            cdnUrl = cdnUrl,
        )
    }

    /**
     * Every parameter defaults to the current state's value except three. userData is re-read from
     * the user flow. error and showLoading default to null and false, so any call that does not
     * pass them clears an error and hides loading. For example, updateState(elroRoInfo = "x")
     * keeps all other fields and clears the loading flag.
     */
    internal fun updateState(
        isLoggedIn: Boolean = currentState.isLoggedIn,
        totalBalance: BalanceEntity? = currentState.totalBalance,
        withdrawalBalance: BalanceEntity? = currentState.withdrawalBalance,
        casinoTax: BalanceEntity? = currentState.casinoTax,
        userToken: LoginResponse? = currentState.userToken,
        userData: UserShared? = userSharedObservable.value,
        balanceInfoTypes: List<WalletType> = currentState.balanceInfoTypes,
        balances: List<BalanceEntity> = currentState.balances,
        elroRoInfo: String? = currentState.elroRoInfo,
        menuGroup: List<MenuGroup> = currentState.menuGroup,
        showVerificationWarning: Boolean = currentState.showVerificationWarning,
        kycSettingsReady: Boolean = currentState.isKycSettingsReady,
        sharedPrefs: SharedPrefs = this.sharedPrefs,
        showHomeScreenWarningInfo: Boolean = currentState.showHomeScreenWarningInfo,
        isDocumentVerified: Boolean = currentState.isDocumentVerified,
        isPhysicalVerified: Boolean = currentState.isPhysicalVerified,
        showOcrVerificationButton: Boolean = currentState.showOcrVerificationButton,
        isUserDataViewExpanded: Boolean = currentState.isUserDataViewExpanded,
        showAlertDialogForUnverifiedUser: Boolean = currentState.showAlertDialogForUnverifiedUser,
        error: String? = null,
        showLoading: Boolean = false,
    ) {
        // The update function applies the copy atomically to the state held at that moment. The
        // defaults, however, were read from currentState when the call began.
        mutableState.update { state ->
            state.copy(
                userData = userData,
                isLoggedIn = isLoggedIn,
                showVerificationWarning = showVerificationWarning,
                isKycSettingsReady = kycSettingsReady,
                withdrawalBalance = withdrawalBalance,
                casinoTax = casinoTax,
                totalBalance = totalBalance,
                menuGroup = menuGroup,
                balanceInfoTypes = balanceInfoTypes,
                balances = balances,
                elroRoInfo = elroRoInfo,
                sharedPrefs = sharedPrefs,
                isPhysicalVerified = isPhysicalVerified,
                isDocumentVerified = isDocumentVerified,
                showAlertDialogForUnverifiedUser = showAlertDialogForUnverifiedUser,
                showOcrVerificationButton = showOcrVerificationButton,
                showHomeScreenWarningInfo = showHomeScreenWarningInfo,
                isUserDataViewExpanded = isUserDataViewExpanded,
                userToken = userToken,
                showLoading = showLoading,
                error = error,
            )
        }
    }
}
