/*
 * Backs the bet slip screen. It keeps the injected collaborators, exposes dialog, loading, event
 * and balance state as flows and LiveData, and turns bet-placement responses into dialogs,
 * snackbars, events and follow-up work. Construction starts the long-running observers: the slip
 * items, the two balance loaders, the MegaBet socket messages and, when needed, the stake map.
 * Placement comes in through placeBetWithItems or placeBetFlow. Results pass through
 * handlePlaceBet, which branches on the result code to the success, status or error paths.
 * onCleared shuts the manager's subscriptions down.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.jalvedor.balance.BalanceType
import belvevel.PellaDexStakesApi
import app.jalvedor.reference.AvailableBetTypesContract
import app.jalvedor.reference.BetPlacementContract
import app.jalvedor.reference.BonusRulesByBatchContract
import app.jalvedor.reference.ReferenceChecker
import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.application.betslipnew.datamodels.Bonus
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.onboarding.OnboardingManager
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.PlaceAutoBetResponseModel
import com.selvetia.app.model.PlaceBetResponseModel
import com.selvetia.app.model.enums.BetCouponType
import com.selvetia.app.model.rest.data.response.PlaceBetResponseNew
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.worker.BalanceWorkerCallback
import com.selvetia.data.analytics.SportAnalyticsManager
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.requests.pelladex.GetPellaDexStakesRequest
import com.selvetia.data.response.balance.SportBalance
import com.selvetia.data.response.user.SportUserToken
import com.selvetia.melbetgh.R
import app.consent2.AppDialogManager
import app.fenvimex.FeatureFlags
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import obnetro.betPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import storage.ActiveBetCountsHandler
import app.jalvedor.api.StateFlowProvider
import app.jalvedor.model.BetAmountViewModel
import app.util4.doubleOrZero

/**
 * Every constructor argument is only stored in a same-named property; any behaviour over them
 * lives in the methods below.
 */
class JalvedorMainViewModel(checkPairingReference: ReferenceChecker,
                           jalveDorWalletUseCase: AvailableBetTypesContract,
                           jalveDorFreeBetUseCase: BonusRulesByBatchContract,
                           jalveDorManager: JalveDorManager2,
                           sportBalance: MutableLiveData<SportBalance>,
                           userSharedObservable: StateFlow<Any?>,
                           analyticsManager: SportAnalyticsManager,
                           onBoardingManager: OnboardingManager,
                           jalveDorUseCase: BetPlacementContract,
                           tokenMutableLiveData: MutableLiveData<SportUserToken>,
                           mBalanceUpdateManager: BalanceWorkerCallback?,
                           telvaViaData: TelvaViaData,
                           activeBetCountsHandler: ActiveBetCountsHandler,
                           pellaDexUseCase: PellaDexStakesApi,
                           sharedPrefs: SharedPrefs,
                           getFavoriteBetAmountUseCase: StateFlowProvider,
) : BaseViewModel() {

    companion object

    internal val checkPairingReference = checkPairingReference
    val jalveDorWalletUseCase = jalveDorWalletUseCase
    val jalveDorFreeBetUseCase = jalveDorFreeBetUseCase
    val jalveDorManager: JalveDorManager2 = jalveDorManager
    private val onBoardingManager = onBoardingManager
    val sportBalance = sportBalance
    val userSharedObservable: StateFlow<Any?> = userSharedObservable
    val analyticsManager = analyticsManager
    val jalveDorUseCase = jalveDorUseCase
    val tokenMutableLiveData = tokenMutableLiveData
    private val mBalanceUpdateManager = mBalanceUpdateManager
    val telvaViaData: TelvaViaData = telvaViaData
    private val activeBetCountsHandler = activeBetCountsHandler
    private val pellaDexUseCase = pellaDexUseCase
    private val sharedPrefs = sharedPrefs
    private val getFavoriteBetAmountUseCase = getFavoriteBetAmountUseCase
    /**
     * Read once from the SocketDataManager singleton at construction, so every holder of that
     * instance observes the same LiveData.
     */
    val updateEvents: LiveData<*> = SocketDataManager.getInstance().updateEvents
    /**
     * Has the default settings of no replay and no buffer, so collectors of sharedEvents only see
     * values emitted after they subscribe.
     */
    private val sharedEventFlow = MutableSharedFlow<Any?>()
    /**
     * Eager sharing starts collecting the handler's counts as soon as the view model exists and
     * keeps going until viewModelScope ends; it holds 0 until the first count arrives.
     */
    private val activeBetCountsState = activeBetCountsHandler.activeBetCounts()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    /**
     * A null value means no dialog is shown. The error and success paths below put a built
     * ErrorInfo here for the screen to render.
     */
    private val dialogState = MutableStateFlow<ErrorInfo?>(null)
    /**
     * Starts as true, so the screen shows loading until something calls setLoadingState(false).
     */
    private val loadingState = MutableStateFlow(true)

    /**
     * The buffered channel lets onBetPlaced send without suspending and keeps events until they
     * are collected. Because it is read through receiveAsFlow, each event reaches only one
     * collector.
     */
    private val _eventFlow = Channel<Any>(Channel.BUFFERED)
    val eventFlow: Flow<Any> = _eventFlow.receiveAsFlow()

    /** A bet to place again as an unlimited bet, and the stake that a low balance still allows. */
    val betRequestFlow = MutableSharedFlow<BetRequest>()
    /**
     * Also buffered, so a stake sent before the screen starts collecting waits in the channel
     * instead of being lost.
     */
    val stakeParamChannel = Channel<Double>(Channel.BUFFERED)
    /**
     * Captured once from the manager at construction; selectionCountLive hands out this same
     * object.
     */
    private val selectionCountState = jalveDorManager.zeroCountState

    /**
     * These run in this order on every construction. The stake map load is last and returns at
     * once when the manager holds no PellaDex items.
     */
    init {
        observeJalveDorEvents()
        observeBalance()
        observeMegaBetResponses()
        loadStakeIdMapIfNeeded()
    }

    /** The stored favourite bet amounts, which the manager offers as quick stakes. */
    @Suppress("UNCHECKED_CAST")
    internal fun jalveDorLiveData() = getFavoriteBetAmountUseCase() as Flow<List<BetAmountViewModel>>

    /**
     * Has two outlets. With fromMelveDor, it shows the error through displayErrorMessage on an IO
     * coroutine, with a null message passed as an empty string. It then returns without touching
     * dialogState, and the empty handler drops any failure. Otherwise it puts a dialog of the
     * given type, message and key into dialogState.
     */
    private fun showError(fromMelveDor: Boolean, type: Int, message: String?, key: String? = null) {
        if (fromMelveDor) {
            viewModelScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, _ ->

                }
            ) {
                displayErrorMessage(key, message.orEmpty())
            }
            return
        }
        dialogState.value = ErrorInfo.newBuilder()
            .withType(type)
            .withMessage(message)
            .withKey(key)
            .build()
    }

    /**
     * Asks the manager on every read, so the answer follows the current wallet choice.
     */
    val isTournamentWalletSelected: Boolean
        get() = jalveDorManager.isTournamentWallet()

    /**
     * True only when all of these hold: multiple free bets are not allowed, select-bet is enabled,
     * the bonus balance reaches Config.minBetAmount, the balance exists and is not a real wager,
     * and the bonus wallet is not selected. For example, with a bonus balance of 5.0 and a minimum
     * of 1.0, the threshold passes, but a real-wager balance still yields false.
     */
    val canUseFreeBet: Boolean
        get() {
            if (Config.isMultipleFreeBetsAllowed) {
                return false
            }

            if (Config.isSelectBetEnable && sportBalance.value?.bonusBalance.doubleOrZero() >= Config.minBetAmount) {
                val balance = sportBalance.value
                if (balance != null && !balance.isRealWager() && jalveDorManager.getWalletTypeFlow().value != BalanceType.Bonus) {
                    return true
                }
            }
            return false
        }

    /**
     * Each read builds a new LiveData from jalveDorWalletUseCase(). Observers should keep one
     * instance rather than reading this property repeatedly.
     */
    val jalveDorSelectionLive
        get() = jalveDorWalletUseCase().asLiveData()

    /**
     * A read-only view over sharedEventFlow, so outside code can collect but not emit.
     */
    val sharedEvents: SharedFlow<Any?>
        get() = sharedEventFlow.asSharedFlow()

    val analytics: SportAnalyticsManager
        get() = analyticsManager

    val dialogStateFlow: StateFlow<ErrorInfo?>
        get() = dialogState.asStateFlow()

    val loadingStateFlow: StateFlow<Boolean>
        get() = loadingState.asStateFlow()

    fun setLoadingState(state: Boolean) {
        loadingState.value = state
    }

    val updateEventsLive: LiveData<*>
        get() = updateEvents

    val sportBalanceLive: MutableLiveData<SportBalance>
        get() = sportBalance

    /**
     * Returns the manager's zeroCountState object captured at construction, not a new LiveData.
     */
    val selectionCountLive
        get() = selectionCountState

    val onboardingManager: OnboardingManager
        get() = onBoardingManager

    /**
     * The wallet header's dot marks a bonus balance, as the bonus row in the wallet list does,
     * until the bonus wallet is selected.
     */
    fun isBalanceDotVisible(): Boolean =
        sportBalance.value?.bonusBalance.doubleOrZero() > 0 &&
            jalveDorManager.getWalletTypeFlow().value != BalanceType.Bonus

    /**
     * Collects the slip items for the whole lifetime of viewModelScope. Each time the list becomes
     * empty, it clears the processing state; a non-empty list leaves that state as it is. Failures
     * are printed, and they end the collection.
     */
    private fun observeJalveDorEvents() {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                e.printStackTrace()
            }
        ) {
            jalveDorManager.getItemsFlow().collect { items ->
                if (items.isEmpty()) {
                    setProcessing(false)
                }
            }
        }
    }

    /**
     * Each call launches a separate IO coroutine, so repeated calls run side by side. The empty
     * handler silently drops their failures.
     */
    fun collectSelection() {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ ->

            }
        ) {
            CollectSelectionCoroutine(this@JalvedorMainViewModel).invoke()
        }
    }

    /**
     * Stops the manager's subscriptions, resets single-bet mode to false and unsubscribes, all
     * before the base class clears.
     */
    override fun onCleared() {
        jalveDorManager.stopSubscriptions()
        jalveDorManager.emitSingleBetMode(false)
        jalveDorManager.unsubscribe()
        super.onCleared()
    }

    /**
     * Does nothing while the user flow holds null. Otherwise it collects the StateFlow, and that
     * collection never completes on its own, so the coroutine stays active until viewModelScope is
     * cancelled.
     */
    fun refreshBalance() {
        if (userSharedObservable.value != null) {
            viewModelScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                    e.printStackTrace()
                }
            ) {
                userSharedObservable.collect()
            }
        }
    }

    /**
     * The two loaders run in separate coroutines, so a failure printed in one does not stop the
     * other. Since the method is public, each extra call starts another pair.
     */
    fun observeBalance() {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                e.printStackTrace()
            }
        ) {
            loadBalances(this@JalvedorMainViewModel)
        }
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                e.printStackTrace()
            }
        ) {
            loadBalanceCollection(this@JalvedorMainViewModel)
        }
    }

    /** Loads the free-bet rules of the balance's bonuses into the manager. */
    suspend fun updateBonusList(bonuses: List<Bonus>?) =
        com.selvetia.app.application.betslipnew.viewmodels.loadBonusRules(bonuses, this)

    /**
     * Runs on viewModelScope's default dispatcher with no exception handler. Null messages are
     * skipped, and so is every message while Config.megaBetSocketUrl is empty. Both outcomes first
     * start a pending-bet check and end by clearing processing. Success shows a type 4 top
     * snackbar with the MegaBet success text. Failure shows a type 7 one with the unlimited-bet
     * failure title and the server's message as its key.
     */
    private fun observeMegaBetResponses() {
        viewModelScope.launch {
            jalveDorManager.megaBetManager.messageFlow()
                .collect { messageData ->
                    messageData?.let {
                        if (Config.megaBetSocketUrl.isNotEmpty()) {
                            if (it.success) {
                                checkPendingBets()
                                dialogState.value = ErrorInfo.newBuilder()
                                    .withType(4)
                                    .withSource {
                                        AppDialogManager.showSnackBarVisible()
                                    }
                                    .withLevel(Gravity.TOP)
                                    .withMessage(TranslationsPrefService.sportTranslations.megabetSuccessMessage)
                                    .build()
                                setProcessing(false)
                            } else {
                                checkPendingBets()
                                dialogState.value = ErrorInfo.newBuilder()
                                    .withType(7)
                                    .withMessage(TranslationsPrefService.sportTranslations.failUnlimitBet)
                                    .withSource {
                                        AppDialogManager.showSnackBarVisible()
                                    }
                                    .withLevel(Gravity.TOP)
                                    .withKey(it.message)
                                    .build()
                                setProcessing(false)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Does nothing unless the feature flag is on. A StateFlow hands its current value to a new
     * collector at once, so processing is cleared immediately and again on every later count
     * change. Each call adds one more collector that lives as long as viewModelScope.
     */
    fun checkPendingBets() {
        if (FeatureFlags.isEnabled()) {
            viewModelScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                    e.printStackTrace()
                }
            ) {
                activeBetCountsState.collect {
                    setProcessing(false)
                }
            }
        }
    }

    private fun loadBonusRules(bonusIds: List<Long>) {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ ->

            }
        ) {
        }
    }

    /**
     * The collector is built with the request and the callback on an IO coroutine. The empty
     * handler drops any failure without a trace.
     */
    fun placeBetFlow(
        request: BetRequest, placeBetResponseNew: (Any?) -> Unit
    ) {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ ->

            }
        ) {
            PlaceBetFlowCollector(request, placeBetResponseNew)
        }
    }

    /**
     * Skips the IO work when the slip has no PellaDex items.
     */
    private fun loadStakeIdMapIfNeeded() {
        if (!jalveDorManager.hasPellaDexItems()) {
            return
        }
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ ->

            }
        ) {
            StakeIdMapLoader()
        }
    }

    /**
     * Translates the status with its arguments into the dialog key. With fromMelveDor, that text
     * is also logged on a background coroutine, and a dialog is still shown below. The default
     * dialog is type 7 with the slip title. Statuses not listed in the when keep that default, and
     * ERROR_NOT_LOGGED_IN also turns loading on.
     */
    private fun handleStatusError(
        responseStatus: String, args: List<Any?>?, fromMelveDor: Boolean
    ) {
        val errorMessage = AppSessionState.translateMessage(responseStatus, args)
        if (fromMelveDor) {
            viewModelScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, _ ->

                }
            ) {
                ErrorLogCoroutine(errorMessage, responseStatus).invoke()
            }
        }
        val errorBuilder: ErrorInfo.ErrorInfoBuilder =
            ErrorInfo.newBuilder().withType(7)
                .withMessage(TranslationsPrefService.sportTranslations.titleJalvedor)
                .withKey(errorMessage)
        when (responseStatus) {
            "DEPOSIT_OR_TRANSFER_AMOUNT", "DEPOSIT_FROM_CARD" -> if (isTournamentWalletSelected) {
                // For the tournament wallet, the translated server text is dropped and the
                // tournament points message is shown in its place. Other wallets get the deposit
                // description and an action that posts R.id.bets.
                errorBuilder.withKey(null)
                    .withKey(TranslationsPrefService.sportTranslations.tournamentPointsError)
            } else {
                errorBuilder.withDescription(TranslationsPrefService.sportTranslations.jalvedorDeposit)
                errorBuilder.withSource { postCode(R.id.bets) }
            }

            "USER_PASSPORT_NOT_VERIFIED", "USER_MOBILE_PASSPORT_NOT_VERIFIED" -> {
                errorBuilder.withDescription(TranslationsPrefService.sportTranslations.verifyTitle)
                errorBuilder.withSource { postCode(R.id.profile) }
            }

            "ERROR_NOT_LOGGED_IN" -> {
                setLoading(true)
            }

            "EXCEED_CONFIGURED_MAX_BET_AMOUNT" ->
                errorBuilder.withKey(TranslationsPrefService.sportTranslations.goldBetErrorDescription)

            "ERROR_LOW_MONEY" -> {
                // Low money has its own dialog: a deposit description, level 20000 and a snackbar
                // source. The early return keeps the shared builder from overwriting it.
                dialogState.value = ErrorInfo.newBuilder().withType(7)
                    .withMessage(TranslationsPrefService.sportTranslations.titleJalvedor)
                    .withDescription(TranslationsPrefService.account.deposit)
                    .withLevel(20000)
                    .withSource { AppDialogManager.showSnackBarVisible() }
                    .withKey(errorMessage).build()
                Exception("$errorMessage ($responseStatus)").printStackTrace()
                return
            }
            else -> {}
        }
        // Each status that reaches here shows the builder's dialog. The printed exception serves
        // only as a log entry.
        dialogState.value = errorBuilder.build()
        Exception("$errorMessage ($responseStatus)").printStackTrace()
    }

    /**
     * Matching is by case-insensitive substring and in this order. For example,
     * "ERROR_LOW_MONEY_WITH_INSUFFICIENT_AMOUNT" goes to the stake path. A plain "ERROR_LOW_MONEY"
     * does not contain that text, so it falls through to handleStatusError's low-money dialog.
     */
    private fun handleBetResponseStatus(
        responseStatus: String,
        responseArgs: List<Any?>?,
        placeBetResponse: PlaceBetResponseModel,
        fromMelveDor: Boolean
    ) {
        if (responseStatus.contains(
                "LOW_MONEY_WITH_INSUFFICIENT_AMOUNT", ignoreCase = true
            )
        ) {
            viewModelScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, _ ->

                }
            ) {
                // The suggested stake is parsed from the response off the main thread and sent on
                // stakeParamChannel.
                ParseStakeParamSender(placeBetResponse)
            }
        } else if (responseStatus.contains(
                "ERROR_UNLIMIT_SUGGESTION", ignoreCase = true
            )
        ) {
            // An unlimited-bet retry is offered only when no MegaBet is in progress and the socket
            // URL is set. The retry is a copy of the original request that carries the order
            // number and hasUnlimitBet, and bonusFactor is set on the copy explicitly. With a bet
            // already pending, a pending error is shown instead. With no socket URL, nothing
            // happens.
            if (jalveDorManager.megaBetManager.getCurrentBet().value == null && Config.megaBetSocketUrl.isNotEmpty()) {
                val placeBetRequest = placeBetResponse.placeBetRequest
                val request = placeBetRequest?.copy(
                    orderNumber = placeBetResponse.placeBetResponseNew?.data?.orderNumber.toString(),
                    hasUnlimitBet = true
                )?.apply {
                    bonusFactor = placeBetRequest.bonusFactor
                }
                viewModelScope.launch(
                    Dispatchers.IO + CoroutineExceptionHandler { _, _ ->

                    }
                ) {
                    // A null request, when the response carried no original request, sends
                    // nothing.
                    request?.let { BetRequestSender(it) }
                }
            } else if (Config.megaBetSocketUrl.isNotEmpty()) {
                // Show MegaBet pending error message when websocket is enabled
                showError(
                    fromMelveDor = false,
                    type = 7,
                    message = TranslationsPrefService.sportTranslations.megabetHasPendingError,
                    key = null
                )
            }
        } else if (responseStatus.contains(
                "BONUS_NOT_EXISTS", ignoreCase = true
            )
        ) {
            // Uses the caller's fromMelveDor, then reloads the balance so the stale bonus drops
            // out.
            showError(
                fromMelveDor = fromMelveDor,
                type = 7,
                message = TranslationsPrefService.sportTranslations.jalvedorBonusNotExist,
                key = null
            )
            refreshBalance()
        } else {
                handleStatusError(responseStatus, responseArgs, fromMelveDor)
        }
    }

    /**
     * Analytics are logged before any branch. The MelveDor and unlimited-bet branches return early
     * and skip the cleanup at the end. The bonus-coupon and ordinary branches both fall through to
     * it: a pending-bet check two seconds later, clearing the slip and a one-time balance fetch.
     * Only ordinary bets send previews through onBetPlaced.
     */
    private fun handlePlaceBetSuccess(
        placeBetResponse: PlaceBetResponseModel, fromMelveDor: Boolean
    ) {
        analyticsManager.onJalveDorPlaceBetSuccessEvent(
            placeBetResponse.placeBetRequest?.betType, placeBetResponse.placeBetRequest?.betAmount
        )

        val responseData = placeBetResponse.placeBetResponseNew?.data
        if (fromMelveDor) {
            viewModelScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, _ ->

                }
            ) {
                PlaceBetResultSender(placeBetResponse)
            }
            return
        } else if (placeBetResponse.placeBetRequest != null && placeBetResponse.placeBetRequest?.hasUnlimitBet == true) {
            dialogState.value = ErrorInfo.newBuilder()
                .withMessage(TranslationsPrefService.sportTranslations.megabetSuccessMessage)
                .withType(4)
                .build()
            // The success dialog is replaced by null on the very next line, so dialogState does
            // not keep it.
            dialogState.value = null
            return
        } else if (responseData?.couponBetModes != null && responseData.couponBetModes == BetCouponType.BONUS.value) {
            if (BuildConfigApp.isBetera) {
                if (responseData.successType != null && responseData.successType == 1) {
                    showSuccess(TranslationsPrefService.sportTranslations.jalvedorGoldBetPlacedFromZenleRel)
                }
            }
        } else {
            if (BuildConfigApp.isBetera) {
                if (responseData != null && responseData.successType != null && responseData.successType == 1) {
                    showSuccess(TranslationsPrefService.sportTranslations.jalvedorGoldbetPlaced)
                }
            }
            onBetPlaced(placeBetResponse)
        }
        // The delay runs on the main looper, so checkPendingBets starts from the main thread about
        // 2000 ms after this success.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            checkPendingBets()
        }, 2000)
        // Clearing comes after onBetPlaced above, so the previews were taken from the items before
        // they left the slip.
        jalveDorManager.clearAll()
        // The balance callback is optional, so without it no refresh is requested here.
        mBalanceUpdateManager?.getBalanceOneTime(0)
    }

    /**
     * Success goes through postError as a type 4 entry with the text as its key, not through
     * dialogState.
     */
    private fun showSuccess(message: String?) {
        postError(ErrorInfo.newBuilder().withType(4).withKey(message).build())
    }

    /** Sends the placed bets' previews, built before the slip is cleared, to the slip's page, which shows them. */
    private fun onBetPlaced(placeBetResponse: PlaceBetResponseModel) {
        // trySend does not suspend. If the channel's buffer were full, the send would fail and
        // this preview event would be dropped.
        _eventFlow.trySend(betPreview(jalveDorManager.getJalveDorItems(), placeBetResponse.placeBetRequest,
            placeBetResponse.placeBetResponseNew?.data))
    }

    /**
     * Null slip entries are removed before placing. The empty handler drops any failure.
     */
    fun placeBetWithItems(betAmount: Double, betItems: List<JalveDorItem?>) {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
        ) {
            placeBet(betItems.filterNotNull(), betAmount, this@JalvedorMainViewModel)
        }
    }

    /**
     * Result 1 is success. Result 3 carries a status message, and a null message does nothing.
     * Result 2 logs the translated error to analytics and shows it as the dialog key. Any other
     * result, including null, is ignored.
     */
    fun handlePlaceBet(
        placeBetResponseNew: PlaceBetResponseModel,
        fromMelveDor: Boolean = false
    ) {
        val responseNew: ResponseData<PlaceBetResponseNew>? = placeBetResponseNew.placeBetResponseNew
        val result: Int? = responseNew?.result
        when (result) {
            1 -> {
                handlePlaceBetSuccess(placeBetResponseNew, fromMelveDor)
            }

            3 -> {
                val message = responseNew?.message
                if (message != null) {
                    handleBetResponseStatus(
                        message, responseNew?.params, placeBetResponseNew, fromMelveDor
                    )
                }
            }

            2 -> {
                analyticsManager.onJalveDorPlaceBetErrorEvent(
                    placeBetResponseNew.placeBetRequest?.betType,
                    placeBetResponseNew.placeBetRequest?.betAmount,
                    AppSessionState.translateKey(responseNew?.message)
                )
                showError(
                    fromMelveDor = fromMelveDor,
                    type = 7,
                    message = TranslationsPrefService.sportTranslations.titleJalvedor,
                    key = AppSessionState.translateKey(responseNew?.message)
                )
            }
        }
    }

    /**
     * A body that reports success shows the autobet snackbar and checks pending bets two seconds
     * later. An explicit false shows a type 7 dialog with the translated error description. A
     * missing body shows nothing.
     */
    fun handleAutoBetResult(placeBetResponseNew: PlaceAutoBetResponseModel) {
        val hasSuccessfulResponse = placeBetResponseNew.placeBetResponseNew?.body()?.isSuccess == true
        if (hasSuccessfulResponse) {
            showSuccess(TranslationsPrefService.sportTranslations.jalvedorAutobetPlaced)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ checkPendingBets() }, 2000)
        } else {
            if (placeBetResponseNew.placeBetResponseNew?.body()?.isSuccess == false) {
                dialogState.value = ErrorInfo.newBuilder()
                    .withMessage(TranslationsPrefService.sportTranslations.titleJalvedor)
                    .withType(7)
                    .withKey(
                        AppSessionState.translateKey(
                            placeBetResponseNew.placeBetResponseNew?.body()?.resultError?.description
                        )
                    )
                    .build()
            }
        }
    }

    fun toggleProcessing(show: Boolean) {
        setProcessing(show)
    }

    /**
     * The request is built from the item's stake ids, match id and live flag, along with the
     * stored language id and the partner id.
     */
    suspend fun fetchPellaDexStakes(item: JalveDorItem) = pellaDexUseCase.fetchStakes(
        GetPellaDexStakesRequest(
            item.pellaDexItems.map { it.stakeId }, item.matchId, sharedPrefs.languageId,
            BuildConfigApp.PARTNER_ID, item.isLive
        )
    )
}
