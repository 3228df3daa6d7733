/*
 * Holds the state of a responsible-gaming limits area and runs its loads and saves. loadData reads
 * the brand's feature flags into private gate states, builds the menu from them, then starts the
 * loaders for the parts that are switched on. Every load or save runs as a coroutine or flow in
 * viewModelScope and writes its result through updateState, which copies the single GarriRioState
 * held in mutableState. Several steps are handed to helper classes built with this view model,
 * which reach back through its internal members. The gates start false or Disabled, so loadData
 * must run before any gated load or update does anything.
 */
package com.selvetia.casino.feature.garririo.dynamics

import accountclosure.AccountClosureRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.entity.profile.RGTimeLimitEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.enums.CDAlraDorPeriod
import com.selvetia.data.enums.AlraDorStatus
import com.selvetia.data.shared.ChooserItemNew
import app.menu2.MenuEntity
import app.menu2.MenuItem2
import com.selvetia.casino.routing.GarriRioRoute
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.AlraDorLimitRequestModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import app.consent2.AppDialogManager
import app.util4.isNullOrZero
import app.util4.parseDoubleOrZero
import app.util4.parseIntOrZero
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.welvebex.AlraDorManager
import app.alvador.CDAlraDorEntity
import garririo.GarriRioState
import app.settings2.BrandSettingsRepository
import app.pelrenix.DepositLimitsSource
import app.pelrenix.GetBetLimitsUseCase
import usecase.GetNsepUrlUseCase
import usecase.GetAlraDorUseCase
import usecases.GetSingleBetLimitUseCase
import app.pelrenix.GetTimeLimitsUseCase
import app.pelrenix.LimitSettingsSource
import app.pelrenix.LimitsUpdateContract
import app.pelrenix.LossLimitsContract
import usecase.ReasonsUseCase
import app.pelrenix.AlraDorLimitContract
import usecases.SetDepositLimitUseCase
import app.pelrenix.SetLimitsUseCase
import app.pelrenix.SetLimitsUseCase2
import usecases.SetSingleBetLimitUseCase
import app.pelrenix.SetTimeLimitsUseCase
import app.pelrenix.TimeOutPeriodsRepository

/**
 * The use cases and repositories come in through the constructor. Those marked internal are read
 * by the helper classes that receive this view model, such as LimitsFetcher and
 * SetTimeLimitRequest2.
 */
class CDGarriRioViewModel(
    internal val getDepositLimit: DepositLimitsSource,
    private val setDepositLimit: SetDepositLimitUseCase,
    private val getBetLimit: GetBetLimitsUseCase,
    private val getSingleBetLimit: GetSingleBetLimitUseCase,
    internal val setSingleBetLimit: SetSingleBetLimitUseCase,
    internal val setBetLimit: LimitsUpdateContract,
    internal val getLossLimit: LossLimitsContract,
    private val setLossLimit: SetLimitsUseCase,
    internal val getAlraDor: GetAlraDorUseCase,
    internal val saveAlraDorUseCase: AlraDorLimitContract,
    internal val setTimeOut: SetLimitsUseCase2,
    private val settingsRepository: BrandSettingsRepository,
    private val alraDorManager: AlraDorManager,
    private val getNsepUrl: GetNsepUrlUseCase,
    internal val getTimeOutsUseCase: TimeOutPeriodsRepository,
    internal val reasonsUseCase: ReasonsUseCase,
    private val getTimeLimits: GetTimeLimitsUseCase,
    private val setTimeLimits: SetTimeLimitsUseCase,
    private val eventDelegate: EventDelegate,
    private val applyPlayerPendingLimitUseCase: LimitSettingsSource,
) : BaseMviViewModel<GarriRioState>() {

    /**
     * Despite the name, this holds the brand's deposit-limit feature flag, written by loadData. It
     * gates loadDepositAndBetLimits and updateDepositLimit.
     */
    private val isDepositLimitLoading = mutableStateOf(false)

    /**
     * Holds the timeout feature flag. It gates confirmTimeOut and submitAlraDorReason.
     */
    private val isTimeOutLoading = mutableStateOf(false)

    /**
     * Holds the loss-limit feature flag. It gates loadTimeLimits and updateLossTimeLimit.
     */
    private val isLossLimitLoading = mutableStateOf(false)

    /**
     * Holds the reality-check status from the brand features. checkAlraDor does nothing while it
     * is Disabled.
     */
    private val alraDorStatus: MutableState<AlraDorStatus> = mutableStateOf(AlraDorStatus.Disabled)

    /**
     * Holds the bet-limit feature flag. It gates the bet-limit load and updateBetTimeLimit.
     */
    private val isBetLimitLoading = mutableStateOf(false)

    private val isApplyLimitLoading = mutableStateOf(false)

    /**
     * Holds the single-bet feature flag. It gates the single-bet load, updateSingleBetTimeLimit
     * and loadTimeLimitHistory.
     */
    private val isSingleBetLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Holds the time-limit feature flag. It gates observeSettings.
     */
    private val isTimeLimitsLoading: MutableState<Boolean> = mutableStateOf(false)

    private val isSettingsLoading: MutableState<Boolean> = mutableStateOf(false)

    private val isHistoryLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The getter always returns the same lazily built default, so every read of initialState
     * yields one shared instance.
     */
    override val initialState: GarriRioState get() = defaultState

    private val defaultState: GarriRioState by lazy { createDefaultState() }

    private fun createDefaultState() = GarriRioState()

    override fun onReady() {
        // With every argument left at its default, this keeps the loaded data but clears the
        // one-shot flags, the loader and the error.
        updateState()
    }

    /**
     * The brand's features open the gate of each part and its entry in the menu (in the menu's
     * order: deposit, bet, loss, reality check, access, self-exclusion, time-out, time limit,
     * account closure); then the open parts load.
     */
    fun loadData() {
        // The empty handler swallows any uncaught failure. A failed settings read therefore leaves
        // the state and the gates unchanged, and no error reaches the state.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> }
        ) {
            // Without features, the function returns before any gate is set, so no part loads and
            // the menu stays as it was.
            val features = settingsRepository.getSettings().brandSettings?.features ?: return@launch
            // The gates must be set before the loaders below run, because each loader reads its
            // gate.
            setDepositLimitLoading(features.depositLimit)
            setBetLimitLoading(features.betLimit)
            setLossLimitLoading(features.lossLimit)
            setSingleBetLoading(features.singleBetLimit)
            setTimeOutLoading(features.timeout)
            setTimeLimitsLoading(features.timeLimit)
            // This must come before checkAlraDor, which fetches only when the status is not
            // Disabled.
            setAlraDorStatus(features.alraDorStatus)
            val account = TranslationsPrefService.account
            // The entries keep the order of these checks. For example, features with only betLimit
            // and timeout on give a menu of two entries: bet limit, then time-out.
            updateState(menu = buildList {
                if (features.depositLimit) add(MenuEntity(screen = GarriRioRoute.DepositLimitOptionsScreen, text = account.depositLimitSection))
                if (features.betLimit) add(MenuEntity(screen = GarriRioRoute.BetLimitOptionsScreen, text = account.betLimitSection))
                if (features.lossLimit) add(MenuEntity(screen = GarriRioRoute.LossLimitOptionsScreen, text = account.lossLimitSection))
                if (features.alraDorStatus != AlraDorStatus.Disabled) add(MenuEntity(screen = GarriRioRoute.AlraDorRoute, text = account.alraDorSection))
                if (features.accessLimit) add(MenuEntity(screen = GarriRioRoute.AccessLimitRoute, text = account.accessLimitSection))
                if (features.elroRo) add(MenuEntity(screen = GarriRioRoute.ElroRoRoute, text = account.elroRoSection))
                if (features.timeout) add(MenuEntity(screen = GarriRioRoute.TimeOutsRoute, text = account.timeOutSection))
                if (features.timeLimit) add(MenuEntity(screen = GarriRioRoute.TimeLimitsRoute, text = account.rngTimeLimitSection))
                if (features.accountClosure) add(MenuEntity(screen = GarriRioRoute.AccountClosureRoute, text = account.accountClosureSection))
            })
            // These four calls start independent work. Each returns right away, so the results can
            // arrive in any order.
            loadDepositAndBetLimits()
            loadTimeLimits()
            observeSettings()
            checkAlraDor()
        }
    }

    private fun loadDepositAndBetLimits() {
        // Each of the three blocks launches its own coroutine. A failure in one does not stop the
        // others.
        if (isDepositLimitLoading.value) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                LimitsFetcher(this@CDGarriRioViewModel).fetch()
            }
        }
        if (isBetLimitLoading.value) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                // Every emission replaces the bet limits with the filtered map, so the state
                // follows the flow for as long as it emits.
                getBetLimit().collect {
                    updateState(betLimits = filterActiveLimits(it))
                }
            }
        }
        if (isSingleBetLoading.value) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                // An object passed to collect receives each emission of the single-bet flow.
                getSingleBetLimit().collect(LimitsStateCollector(this@CDGarriRioViewModel))
            }
        }
    }

    private fun loadTimeLimits() {
        // The loss-limit gate guards this load.
        if (isLossLimitLoading.value) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                with(LoadLimitsCollector(this@CDGarriRioViewModel)) { invoke() }
            }
        }
    }

    private fun observeSettings() {
        // The loader shows when collection starts. Both the first emission and a caught error
        // clear it, because updateState resets showLoading unless it is passed.
        if (isTimeLimitsLoading.value) {
            getTimeLimits()
                .onStart { updateState(showLoading = true) }
                .onEach {
                    updateState(timeLimits = it)
                }
                .catch {
                    updateState(error = it.message)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Keeps only the entries for which isNullOrZero on realAmount returns false. For example, a
     * map {DAILY → 50, WEEKLY → 0} keeps DAILY and drops WEEKLY.
     */
    internal fun filterActiveLimits(limits: Map<RGLimitTimeType, RGLimitsEntity>) =
        limits.filterValues { !it.realAmount.isNullOrZero() }

    /**
     * Any field left out keeps its current value. The one-shot flags (timeOutSet, depositLimitSet
     * and the rest), showLoading and error instead fall back to false or null on every call.
     * Setting a flag or an error therefore lasts only until the next update, and the screen must
     * react to it in that state.
     */
    internal fun updateState(
        betLimits: Map<RGLimitTimeType, RGLimitsEntity>? = currentState.betLimits,
        singleBetLimit: RGLimitsEntity? = currentState.singleBetLimit,
        depositLimits: Map<RGLimitTimeType, RGLimitsEntity>? = currentState.depositLimits,
        lossLimits: Map<RGLimitTimeType, RGLimitsEntity>? = currentState.lossLimits,
        timeLimits: Map<RGLimitTimeType, RGTimeLimitEntity>? = currentState.timeLimits,
        betLimitsHistory: Map<RGLimitTimeType, List<RGLimitsEntity>>? = currentState.betLimitsHistory,
        depositLimitsHistory: Map<RGLimitTimeType, List<RGLimitsEntity>>? = currentState.depositLimitsHistory,
        menu: List<MenuItem2>? = currentState.menu,
        alraDorEntity: CDAlraDorEntity = currentState.alraDorEntity,
        nsepUrl: String? = currentState.nsepUrl,
        timeoutItemPeriods: List<ChooserItemNew<*>> = currentState.timeoutItemPeriods,
        timeoutItemReasons: List<ChooserItemNew<*>> = currentState.timeoutItemReasons,
        reasons: List<ChooserItemNew<*>> = currentState.reasonsList,
        customAppBarTitle: String? = currentState.customAppBarTitle,
        timeOutSet: Boolean = false,
        depositLimitSet: Boolean = false,
        lossLimitSet: Boolean = false,
        betLimitSet: Boolean = false,
        timeLimitsSet: Boolean = false,
        applyLimitSet: Boolean = false,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        // update applies the copy atomically to the current value, so concurrent coroutines that
        // each change a different field do not overwrite each other's writes.
        mutableState.update {
            it.copy(
                betLimits = betLimits,
                singleBetLimit = singleBetLimit,
                depositLimits = depositLimits,
                lossLimits = lossLimits,
                timeLimits = timeLimits,
                betLimitsHistory = betLimitsHistory,
                depositLimitsHistory = depositLimitsHistory,
                menu = menu,
                alraDorEntity = alraDorEntity,
                timeOutSet = timeOutSet,
                depositLimitSet = depositLimitSet,
                timeLimitsSet = timeLimitsSet,
                betLimitSet = betLimitSet,
                lossLimitSet = lossLimitSet,
                applyLimitSet = applyLimitSet,
                nsepUrl = nsepUrl,
                timeoutItemPeriods = timeoutItemPeriods,
                timeoutItemReasons = timeoutItemReasons,
                reasonsList = reasons,
                customAppBarTitle = customAppBarTitle,
                showLoading = showLoading,
                error = error
            )
        }
    }

    /**
     * The loader is on from start until the first success or error. Each emitted map goes to the
     * limits of its limitation type and marks applyLimitSet, and network errors become the state's
     * error text.
     */
    private suspend fun fetchLimitation(flow: Flow<Map<RGLimitTimeType, RGLimitsEntity>?>, limitationTypeValue: Int) {
        // Network errors caught here end the flow after their text is stored. That store also
        // clears the loader.
        flow.catchNetworkError {
            updateState(error = it.errorMessage)
        }
            .onStart {
                updateState(showLoading = true)
            }.collect(LimitsCollector(limitationTypeValue, this))
    }

    /**
     * message goes to ConfigFetcher. With the default empty value, applyAlraDor shows no dialog.
     */
    fun checkAlraDor(message: String = "") {
        // alraDorStatus starts as Disabled, so nothing is fetched until a status other than
        // Disabled is set.
        if (alraDorStatus.value != AlraDorStatus.Disabled) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                // The fetch runs in its own coroutine, and any failure it throws is swallowed by
                // the empty handler.
                ConfigFetcher(this@CDGarriRioViewModel, message).fetch()
            }
        }
    }

    private fun setAlraDorStatus(status: AlraDorStatus) {
        alraDorStatus.value = status
    }

    fun startAlraDor() {
        alraDorManager.setVisible(true)
    }

    fun stopAlraDor() {
        alraDorManager.setVisible(false)
    }

    fun resetAlraDor() {
        // Only timeUntilNextDialog changes. It is replaced with the manager's computed remaining
        // time, and every other field of the entity is kept.
        updateState(alraDorEntity = currentState.alraDorEntity.copy(timeUntilNextDialog = alraDorManager.computeRemainingTime()))
    }

    fun setAppBarTitle(title: String?) {
        updateState(customAppBarTitle = title)
    }

    /**
     * Each call starts a new collection. A successful save reloads the reality check and shows the
     * saved message; a failed one shows its error.
     */
    fun updateAlraDorPeriod(period: CDAlraDorPeriod, password: String) {
        // The sender is built at call time with the password and period. Its invoke method serves
        // as the coroutine's block.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> },
            block = AlraDorLimitSender(password, period, this)::invoke
        )
    }

    fun updateDepositLimit(limit: String, limitType: RGLimitTimeType, password: String) {
        // When the deposit gate is false, the call does nothing, and the screen gets no error or
        // flag.
        if (isDepositLimitLoading.value) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                // The text is not checked here. It passes through parseDoubleOrZero and is sent as
                // a map of one entry, keyed by limitType.
                setDepositLimit(mapOf(limitType to limit.parseDoubleOrZero()), password).collect {
                    // depositLimitSet is true only in the state made by this emission, and the
                    // next updateState clears it.
                    updateState(depositLimits = it, depositLimitSet = true)
                }
            }
        }
    }

    fun updateBetTimeLimit(limit: String, limitType: RGLimitTimeType, password: String) {
        if (isBetLimitLoading.value) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                // The view model, limit type, raw limit text and password go to
                // SetTimeLimitRequest2, which does the save.
                with(SetTimeLimitRequest2(this@CDGarriRioViewModel, limitType, limit, password)) { invoke() }
            }
        }
    }

    fun updateLossTimeLimit(limit: String, limitType: RGLimitTimeType, password: String) {
        if (isLossLimitLoading.value) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                // The loss limit is built the same way as the deposit limit, one entry keyed by
                // limitType. Each emission sets lossLimitSet for one state.
                setLossLimit.setLimits(mapOf(limitType to limit.parseDoubleOrZero()), password).collect {
                    updateState(lossLimits = it, lossLimitSet = true)
                }
            }
        }
    }

    fun updateSingleBetTimeLimit(limit: String, limitType: RGLimitTimeType, password: String) {
        if (isSingleBetLoading.value) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                // The limit text and password go to PairRequestFetcher together with this view
                // model.
                PairRequestFetcher(this@CDGarriRioViewModel, limit, password).fetch()
            }
        }
    }

    fun updateTimeLimit(limit: String, limitType: RGLimitTimeType, password: String) {
        // Unlike the other updates, this one checks no gate. The limit goes through parseIntOrZero
        // and not the double parser used for money limits.
        setTimeLimits.setTimeLimits(mapOf(limitType to limit.parseIntOrZero()), password)
            .onStart {
                updateState(showLoading = true)
            }
            .onEach {
                updateState(
                    timeLimits = it,
                    timeLimitsSet = true
                )
            }.catch {
                // A failure stores the extracted message, and the same update clears the loader
                // shown at start.
                updateState(error = it.extractErrorMessage())
            }.launchIn(viewModelScope)
    }

    fun loadTimeOuts() {
        // The loader is shown before the fetch; the periods and reasons, or a network error, clear it.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> },
            block = LimitsFetchCollector(this)
        )
    }

    fun loadTimeLimitHistory() {
        // This load is gated by the single-bet flag, and each emitted URL replaces nsepUrl.
        if (isSingleBetLoading.value) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                getNsepUrl().collect {
                    updateState(nsepUrl = it)
                }
            }
        }
    }

    fun requestLimitation(limitationType: Int, period: Int) {
        // The only difference between this and requestLimitationReset is that this passes true as
        // the third argument to fetchLimits.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> }
        ) {
            fetchLimitation(applyPlayerPendingLimitUseCase.fetchLimits(limitationType, period, true), limitationType)
        }
    }

    fun requestLimitationReset(limitationType: Int, period: Int) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> }
        ) {
            // This passes false to fetchLimits. Errors and results then go through fetchLimitation
            // in the same way.
            fetchLimitation(applyPlayerPendingLimitUseCase.fetchLimits(limitationType, period, false), limitationType)
        }
    }

    fun confirmTimeOut() {
        if (isTimeOutLoading.value) {
            // The loader is set at once, on the caller's thread. The first emission of reasons
            // clears it, because updateState resets showLoading.
            updateState(showLoading = true)
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                reasonsUseCase().collect {
                    updateState(timeoutItemReasons = it)
                }
            }
        }
    }

    fun selectReason(reason: AccountClosureRequest) {
        // No gate is checked. The reason and this view model go to SaveLimitCollector.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> }
        ) {
            with(SaveLimitCollector(this@CDGarriRioViewModel, reason)) { invoke() }
        }
    }

    fun submitAlraDorReason(
        chooserItem: ChooserItemNew<*>,
        selectedReason: ChooserItemNew<*>,
        password: String,
        comment: String?
    ) {
        // This is gated by the timeout flag and not by the reality-check status.
        if (isTimeOutLoading.value) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ -> }
            ) {
                // A null comment is passed on as an empty string, so the request never gets null.
                with(SetPeriodLimitRequest(this@CDGarriRioViewModel, chooserItem, selectedReason, password, comment.orEmpty())) { invoke() }
            }
        }
    }

    fun notifyLogoClick() {
        // This launch has no exception handler, unlike the other launches here.
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    private fun setSettingsLoading(isLoading: Boolean) {
        isSettingsLoading.value = isLoading
    }

    private fun setSingleBetLoading(isLoading: Boolean) {
        isSingleBetLoading.value = isLoading
    }

    private fun setDepositLimitLoading(isLoading: Boolean) {
        isDepositLimitLoading.value = isLoading
    }

    private fun setTimeOutLoading(isLoading: Boolean) {
        isTimeOutLoading.value = isLoading
    }

    private fun setLossLimitLoading(isLoading: Boolean) {
        isLossLimitLoading.value = isLoading
    }

    private fun setTimeLimitsLoading(isLoading: Boolean) {
        isTimeLimitsLoading.value = isLoading
    }

    private fun setHistoryLoading(isLoading: Boolean) {
        isHistoryLoading.value = isLoading
    }

    private fun setBetLimitLoading(isLoading: Boolean) {
        isBetLimitLoading.value = isLoading
    }

    private fun setApplyLimitLoading(isLoading: Boolean) {
        isApplyLimitLoading.value = isLoading
    }

    internal fun applyAlraDor(data: CDAlraDorEntity, message: String = "") {
        // The entity is stored first, so the state is updated even when a dialog follows.
        updateState(alraDorEntity = data)
        // With the default empty message, only the state changes and no dialog appears.
        if (message.isNotEmpty()) {
            AppDialogManager.showErrorDialog(message)
        }
    }
}
