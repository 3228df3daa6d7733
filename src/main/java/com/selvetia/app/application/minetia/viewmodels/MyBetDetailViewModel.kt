/*
 * Backs a bet detail screen for one order number: it loads the bet's details, keeps the stakes'
 * live match state current from socket data, and offers cash-out, auto cash-out checks, repeat-bet
 * and QR ticket polling. loadMineTia fetches the entity, posts it, stores it in draveNorDetailInfo
 * and subscribes to each stake's match. Socket and base-class callbacks then mutate that same
 * object in place and repost it to detailsLiveData. Because the stream callback reads the lateinit
 * field, loadMineTia must complete its assignment before any match update arrives. Results and
 * failures reach the view through LiveData, flows and callbacks; failures use message type 3.
 */
package com.selvetia.app.application.minetia.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bet.model.DraveNorItemDetailsEntity as DraveNorDetailsInfo
import app.cashout3.CashOutDetailSource
import app.cashout3.CashOutService
import app.dravenor.repository.PollingFlowSource
import app.dravenor.repository.RepeatBetResult
import app.dravenor.repository.RepeatBetUseCase
import storage.ActiveBetCountsHandler
import dravenor.DraveNorDetailsUseCase
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailRequest
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.model.rest.data.request.account.cashout.CashoutRequest
import com.selvetia.app.model.rest.data.response.account.cashout.Cashout
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.ResponseModel
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.ErrorMessageWithType
import com.selvetia.app.utils.AppLogger
import com.selvetia.app.worker.BalanceWorkerCallback
import com.selvetia.data.analytics.SportAnalyticsManager
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.fasterxml.jackson.core.type.TypeReference
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.flags4.FlavorHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.format.createQrCode
import app.websocket.ApiResponse
import app.websocket.ResponseCallback
import app.websocket.WebSocketClient

class MyBetDetailViewModel(
    private val draveNorDetailsUseCase: DraveNorDetailsUseCase,
    private val repeatBetUseCase: RepeatBetUseCase,
    private val verifyBetQRUseCase: PollingFlowSource,
    private val analyticsManager: SportAnalyticsManager,
    private val activeBetCountsHandler: ActiveBetCountsHandler,
    private val jalveDorManager: JalveDorManager2,
    private val cashOutUseCase: CashOutService,
    private val userShared: StateFlow<*>,
    private val balanceUpdateManager: BalanceWorkerCallback?,
    private val cashOutSettingsDetailsUseCase: CashOutDetailSource,
    private val flavorHelper: FlavorHelper,
) : BaseMatchUpdateViewModel() {

    /**
     * Assigned only in loadMineTia. updateBetItemCreated checks isInitialized before using it, but
     * the socket callback in subscribeMatchUpdates does not.
     */
    private lateinit var draveNorDetailInfo: DraveNorDetailsInfo
    private var draveNorEntity: DraveNorEntity? = null
    /**
     * Stays null until loadMineTia runs, and reloadMineTia does nothing while it is null.
     */
    private var orderNumber: Long? = null
    private var isTournament = false
    /**
     * Stored for the screen to read back. cashOut takes its own acceptArgumentChange parameter
     * rather than reading this field.
     */
    private var argumentChangeAccepted = false
    /**
     * Taken from the SocketDataManager singleton, so every holder of that instance observes the
     * same update stream.
     */
    private val matchUpdateLiveData: LiveData<*> = SocketDataManager.getInstance().updateEvents
    /**
     * Holds the whole details entity, exposed by getDetailsLiveDataPublic. The mapped list items
     * go to betsLiveData, which getDetailsLiveData returns.
     */
    private val detailsLiveData = MutableLiveData<DraveNorDetailsInfo>()
    private val betsLiveData = MutableLiveData<List<*>>()

    /**
     * Separate from the base class's setLoading. The only writers are repeatBet, which sets it to
     * true after a successful repeat, and hideLoading, which sets it back to false.
     */
    private val loadingFlow by lazy { MutableStateFlow(false) }
    /**
     * Has no replay, so a QR pair emitted while nothing collects getLoadingStateFlow is dropped.
     */
    private val bitmapFlow by lazy { MutableSharedFlow<Pair<String, Bitmap>>() }

    private val activeBetCount = MutableLiveData<Int>(0)

    fun refreshActiveBets() {
        // Runs on IO; the only handling of a thrown error is the stack trace printed by
        // exceptionHandler.
        viewModelScope.launch(exceptionHandler() + Dispatchers.IO) {
            activeBetCountsHandler.refresh()
        }
    }

    fun getDetailsLiveDataPublic(): LiveData<DraveNorDetailsInfo> = detailsLiveData

    fun loadMineTia(orderNumber: Long, isTournament: Boolean) {
        // These are stored so reloadMineTia can repeat the request. isTournament is also read
        // by repeatBet and cashOut.
        this@MyBetDetailViewModel.orderNumber = orderNumber
        this@MyBetDetailViewModel.isTournament = isTournament

        // Runs on IO, so both LiveData writes below use postValue rather than setValue.
        viewModelScope.launch(exceptionHandler() + Dispatchers.IO) {
            val detailsInfo = draveNorDetailsUseCase.saveById(orderNumber, isTournament)
            detailsLiveData.postValue(detailsInfo)
            // This must be assigned before bindDraveNorDetails runs, because the socket callback
            // it registers reads draveNorDetailInfo, which is a lateinit and throws if it is
            // still unset.
            draveNorDetailInfo = detailsInfo
            bindDraveNorDetails(detailsInfo)
            // Clears a loading state set by callers such as cashOut or cashOutWithRule; this
            // method never sets it to true itself.
            setLoading(false)
        }
    }

    fun getDraveNorEntity(): DraveNorEntity? {
        return draveNorEntity
    }

    fun getJalveDorManager(): JalveDorManager2 {
        return jalveDorManager
    }

    fun cashOutWithRule(
        hasAutoCashOutRule: Boolean,
        orderNumber: Long,
        onDetailsSuccess: () -> Unit,
        onError: (ErrorMessageWithType) -> Unit,
    ) {
        // When a rule already exists, the callback runs at once on the caller's thread, with no
        // request and no change to the loading state.
        if (hasAutoCashOutRule) {
            onDetailsSuccess()
        } else {
            setLoading(true)
            viewModelScope.launch(exceptionHandler() + Dispatchers.IO) {
                // The flow emits a Boolean. True leads to onDetailsSuccess, invoked on the IO
                // context. False, like a network error, reports settingsBtnClickError and sends it
                // to onError on Main with type 3.
                cashOutSettingsDetailsUseCase.observeAutoCashOut(CashOutDetailRequest(orderNumber))
                    .catchNetworkError {
                        setLoading(false)
                        reportError(TranslationsPrefService.sportTranslations.settingsBtnClickError)
                        withContext(Dispatchers.Main) {
                            onError(ErrorMessageWithType(TranslationsPrefService.sportTranslations.settingsBtnClickError, 3))
                        }
                    }
                    .collect {
                        setLoading(false)
                        if (it) {
                            onDetailsSuccess.invoke()
                        } else {
                            reportError(TranslationsPrefService.sportTranslations.settingsBtnClickError)
                            withContext(Dispatchers.Main) {
                                onError(ErrorMessageWithType(TranslationsPrefService.sportTranslations.settingsBtnClickError, 3))
                            }
                        }
                    }
            }
        }
    }

    fun reloadMineTia() {
        // This does nothing until loadMineTia has stored an order number.
        orderNumber?.let {
            loadMineTia(it, isTournament)
            // Also asks the balance manager for a one-off refresh, passing 3000L.
            balanceUpdateManager?.getBalanceOneTime(3000L)
        }
    }

    fun loadingStateFlow(): StateFlow<Boolean> = loadingFlow.asStateFlow()

    fun cashOut(
        orderNumber: Long,
        cashOutAmount: Double,
        betType: Int,
        isFromDetails: Boolean,
        onCashOutSuccess: ((Cashout) -> Unit)?,
        acceptArgumentChange: Boolean,
        onError: (ErrorMessageWithType) -> Unit,
    ) {
        setLoading(true)
        // Has no IO dispatcher, so collection runs on viewModelScope's main dispatcher and the
        // later withContext(Main) calls do not change threads.
        viewModelScope.launch(exceptionHandler()) {
            cashOutUseCase.cashOut(
                CashoutRequest(
                    checkNumber = orderNumber,
                    fullCashoutAmount = cashOutAmount,
                    amount = cashOutAmount,
                    agreeOdChanges = if (BuildConfigApp.isProjectX) true else acceptArgumentChange
                )
            ).collect {
                setLoading(false)
                val cashOut = it?.data

                // Labels the analytics event with where the cash-out started.
                val source = if (isFromDetails) "details" else "list"

                // Only an explicit cashoutSuccess == true counts as success. A null response, null
                // data or a false flag all take the else branch.
                if (cashOut?.cashoutSuccess == true) {
                    analyticsManager.onCashOutSuccessEvent(
                        betType = betType,
                        betId = orderNumber,
                        place = source
                    )

                    val message = AppSessionState.translateKey(it?.message)

                    // The success message goes through the error channel with code 4 and the
                    // cashed-out status text. onError below also receives it with type 4, which
                    // tells it apart from type 3 failures.
                    postError(
                        ErrorInfo.newBuilder()
                            .setMessage(message)
                            .setDescription(TranslationsPrefService.sportTranslations.draveNorBetStatusCashedOut)
                            .setCode(4)
                            .build()
                    )
                    // Reloads the details so the screen shows the cashed-out state, reusing the
                    // isTournament value stored by the last load.
                    loadMineTia(orderNumber, isTournament)
                    onCashOutSuccess?.invoke(cashOut)
                    withContext(Dispatchers.Main) {
                        onError(ErrorMessageWithType(message, 4))
                    }
                } else {
                    // onCashOutSuccess also fires on failure whenever data is non-null, so callers
                    // must check cashoutSuccess themselves.
                    cashOut?.let {
                        onCashOutSuccess?.invoke(cashOut)
                    }
                    analyticsManager.onCashOutErrorEvent(
                        betType = betType,
                        betId = orderNumber,
                        place = source,
                        error = AppSessionState.translateKey(it?.message)
                    )
                    reportError(
                        AppSessionState.translateKey(it?.message)
                    )
                    withContext(Dispatchers.Main) {
                        onError(ErrorMessageWithType(AppSessionState.translateKey(it?.message), 3))
                    }
                }
            }
        }
    }

    fun getDetailsLiveData(): LiveData<List<*>> = betsLiveData

    fun getFlavorHelper(): FlavorHelper = flavorHelper

    fun buildDetailItems(
        draveNorItemDetailsEntity: DraveNorDetailsInfo,
        addFooterAndHeader: Boolean = true,
    ) {
        // The mapping runs on IO; the items, with a header and footer unless addFooterAndHeader is
        // false, replace the contents of betsLiveData.
        viewModelScope.launch(exceptionHandler() + Dispatchers.IO) {
            val items = draveNorDetailsUseCase.mapToDetailItems(draveNorItemDetailsEntity, addFooterAndHeader)
            betsLiveData.postValue(items)
        }
    }

    fun getActiveBetCount(): MutableLiveData<Int> = activeBetCount

    fun getMatchUpdates(): LiveData<*> = matchUpdateLiveData

    override fun subscribeMatchUpdates() {
        // Registers on stream 1013, keyed by this object's hashCode(), with a callback that
        // patches matching stakes in the loaded details.
        WebSocketClient.getInstance()
            .addStreamCallback(
                1013,
                hashCode(),
                object : TypeReference<ResponseModel<Match>>() {},
                object : ResponseCallback {
                    override fun onResponse(response: ApiResponse) {
                        if (response.hasBody()) {
                            @Suppress("UNCHECKED_CAST")
                            val data = (response.body as ResponseModel<Match>).data

                            // Every stake whose eventId equals the message's match id is updated,
                            // not only the first one. matchTime and matchSecond must be present in
                            // the message, or the !! below throws.
                            draveNorDetailInfo.currentBet.orderBetStakes.forEachIndexed { index, bet ->
                                if (data != null && bet.eventId == data.id) {
                                    draveNorDetailInfo.currentBet.orderBetStakes[index].run {
                                        shortNameHalf = data.shortNameHalf.toString()
                                        matchTime = data.matchTime!!
                                        matchSecond = data.matchSecond!!
                                        addedTime = data.addedTime
                                        player1TurnVisible = data.player1TurnVisible
                                        player2TurnVisible = data.player2TurnVisible
                                        homeScore = data.homeTeamScore.toInt()
                                        awayScore = data.awayTeamScore.toInt()
                                        // For example, a home score of 2, an away score of 1 and a
                                        // matchScore of "1:0" give "2:1(1:0)".
                                        currentScore =
                                            "${data.homeTeamScore}:${data.awayTeamScore}(${data.matchScore})"
                                    }
                                }
                            }

                            // Reposts the same mutated object, so observers receive the same
                            // reference they already hold.
                            viewModelScope.launch(exceptionHandler()) {
                                detailsLiveData.postValue(draveNorDetailInfo)
                            }

                        } else {
                            // A response without a body only clears the loading state and leaves
                            // the details untouched.
                            setLoading(false)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        setLoading(false)
                        AppLogger.debug(t.message)
                    }
                }
            )
    }

    fun getUserShared(): StateFlow<*> = userShared

    /**
     * Exposes the ticket and QR bitmap pairs produced by verifyBetQR.
     */
    fun getLoadingStateFlow(): SharedFlow<Pair<String, Bitmap>> =
        bitmapFlow.asSharedFlow()

    fun isArgumentChangeAccepted(): Boolean = argumentChangeAccepted

    /**
     * True only when the JalveDor manager holds exactly one item.
     */
    fun isSingleBet() = jalveDorManager.getJalveDorItems().size == 1

    fun isTournament() = isTournament

    fun onCashOutClick(betType: Int?, betId: Long?) {
        analyticsManager.onCashOutButtonClickEvent(betType = betType, betId = betId)
    }

    fun repeatBet(gameType: Int, betNumber: Long, betType: Int, onError: (ErrorMessageWithType) -> Unit) {
        viewModelScope.launch(exceptionHandler() + Dispatchers.IO) {
            // filterIsInstance drops other emission types. onStart turns loading on before the
            // first value, and a network error only turns it off again.
            repeatBetUseCase.getRepeatBet(gameType, betNumber, isTournament())
                .filterIsInstance<RepeatBetResult>()
                .onStart { setLoading(true) }
                .catchNetworkError {
                    setLoading(false)
                }
                .collect {
                    setLoading(false)

                    // An empty result adds nothing, reports errorRepeatBetUnavailable and sends it
                    // to onError with type 3.
                    if (it.data.isEmpty()) {
                        reportError(TranslationsPrefService.sportTranslations.errorRepeatBetUnavailable)
                        withContext(Dispatchers.Main) {
                            onError(ErrorMessageWithType(TranslationsPrefService.sportTranslations.errorRepeatBetUnavailable, 3))
                        }
                        return@collect
                    }

                    jalveDorManager.addItems(it.data.toMutableList(), true)
                    jalveDorManager.emitJalveDorConfig()

                    val size = jalveDorManager.getJalveDorItems().size

                    // Chooses the bet type from the item count after adding. For betType 2, 1 item
                    // gives Single, 2 give Multi and 3 give System. For betType 3, 1 item gives
                    // Single and anything more gives Multi. Any other betType keeps the manager's
                    // current type.
                    val type = when (betType) {
                        1 -> JalveDorBetType.Single
                        2 -> if (size == 1) JalveDorBetType.Single else if (size > 2) JalveDorBetType.System else JalveDorBetType.Multi
                        3 -> if (size == 1) JalveDorBetType.Single else JalveDorBetType.Multi
                        else -> jalveDorManager.betType
                    }
                    jalveDorManager.betType = type
                    // Observers of loadingStateFlow see true after a successful repeat until
                    // hideLoading is called.
                    loadingFlow.value = true
                }
        }
    }

    fun hideLoading() {
        loadingFlow.value = false
    }

    fun setDraveNorEntity(entity: DraveNorEntity?) {
        draveNorEntity = entity
    }

    fun setArgumentChangeAccepted(isAccepted: Boolean) {
        argumentChangeAccepted = isAccepted
    }

    fun verifyBetQR(orderNumber: Long) {
        viewModelScope.launch(exceptionHandler() + Dispatchers.IO) {
            // Errors from the polling flow are swallowed by the empty catchNetworkError, so
            // polling failures reach no caller.
            verifyBetQRUseCase.pollingFlow(orderNumber)
                .catchNetworkError { }
                .collect { ticket ->
                    if (ticket == null) return@collect
                    // The 1000 by 1000 QR image is built on Default. A null ticket or a null
                    // bitmap skips the emission.
                    val bitmap = withContext(Dispatchers.Default) {
                        createQrCode(ticket, 1000, 1000)
                    } ?: return@collect
                    bitmapFlow.emit(ticket to bitmap)
                }
        }
    }

    fun updateBetItemCreated(matchId: Int, created: Boolean) {
        // Before loadMineTia has stored details, this call is ignored.
        if (!this::draveNorDetailInfo.isInitialized) return

        draveNorDetailInfo.currentBet.orderBetStakes.forEachIndexed { index, bet ->
            if (bet.eventId == matchId) {
                draveNorDetailInfo.currentBet.orderBetStakes[index].run {
                    // Every stake on the given match gets the flag, and the whole entity is then
                    // reposted.
                    isLive = created
                }
            }
        }

        viewModelScope.launch(exceptionHandler()) {
            detailsLiveData.postValue(draveNorDetailInfo)
        }
    }

    private fun bindDraveNorDetails(draveNorDetailsInfo: DraveNorDetailsInfo) {
        // Collects event ids that are deduplicated before subscribing; for example, stakes on
        // events 7, 7 and 9 subscribe to [7, 9]. 150 is passed unchanged to the base-class
        // subscription.
        val bets = ArrayList<Int>()
        draveNorDetailsInfo.currentBet.orderBetStakes.forEach { bet ->
            bets.add(bet.eventId)
        }
        subscribeToMatchList(bets.toSet().toList(), emptyList(), 150) { matches ->
            matches.filterNotNull().forEach { match ->
                draveNorDetailsInfo.currentBet.orderBetStakes.find {
                    it.eventId == match.id
                }?.run {
                    shortNameHalf = match.shortNameHalf.toString()
                    matchTime = match.matchTime!!
                    matchSecond = match.matchSecond!!
                    addedTime = match.addedTime
                    player1TurnVisible = match.player1TurnVisible
                    player2TurnVisible = match.player2TurnVisible
                }
                subscribeMatchDefault(match.id)
            }
            // Registers the stream callback only after the match-list callback has fired, by which
            // point loadMineTia has already assigned draveNorDetailInfo.
            subscribeMatchUpdates()

            viewModelScope.launch(exceptionHandler()) {
                detailsLiveData.postValue(draveNorDetailsInfo)
            }
        }
    }

    // Prints the failure and forwards it to the optional callback
    private fun exceptionHandler(onError: ((Throwable) -> Unit)? = null) =
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            // Every call in this class passes no onError, so a failed coroutine only prints its
            // stack trace and any loading state it set stays as it was.
            onError?.invoke(throwable)
        }
}
