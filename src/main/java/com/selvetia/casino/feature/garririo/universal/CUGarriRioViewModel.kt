/*
 * Backs the responsible-gaming screens of the GarriRio feature. It loads settings that decide
 * which sections appear, builds the section menu, and submits bet, single-bet, deposit, loss and
 * time-out limits. Every state change goes through applyState, which keeps data fields from the
 * current state unless a caller overrides them, and resets the loading, error and success flags on
 * each call. getTimeoutItemReasons must deliver settings first, because the private visibility
 * flags it sets gate every submit method, and until then submits do nothing. Each submit collects
 * a flow: it shows loading on start, then writes either the result with a success flag or an error
 * message.
 */
package com.selvetia.casino.feature.garririo.universal

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.casino.routing.GarriRioRoute
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioReasonResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioSettingsResponse
import com.selvetia.data.shared.ChooserItemNew
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.menu2.MenuEntity
import app.welvebex.AlraDorManager
import app.alvador.CDAlraDorEntity
import garririo.GarriRioState
import domain.elroro.ElroRoEntity
import app.pelrenix.DepositLimitsSource
import app.pelrenix.GetBetLimitsUseCase
import app.pelrenix.GetGarriRioSettings
import usecases.GetSingleBetLimitUseCase
import app.pelrenix.LimitsUpdateContract
import app.pelrenix.LossLimitsContract
import usecases.SetDepositLimitUseCase
import app.pelrenix.SetLimitsUseCase
import app.pelrenix.SetLimitsUseCase2
import app.pelrenix.TimeoutPeriodsSource
import app.pelrenix.SetElroRoUseCase
import usecases.SetSingleBetLimitUseCase
import app.util4.parseDoubleOrZero
import app.menu2.MenuItem2

/**
 * Screen state flows through the base class's mutableState, while section visibility lives in the
 * private Compose-backed flags below, which no method other than applySettings writes.
 */
class CUGarriRioViewModel(
    private val getGarriRioSettingsUseCase: GetGarriRioSettings,
    private val getDepositLimit: DepositLimitsSource,
    private val setDepositLimit: SetDepositLimitUseCase,
    private val getBetLimit: GetBetLimitsUseCase,
    private val getSingleBetLimit: GetSingleBetLimitUseCase,
    private val setSingleBetLimit: SetSingleBetLimitUseCase,
    private val setBetLimit: LimitsUpdateContract,
    private val getLossLimit: LossLimitsContract,
    private val setLossLimit: SetLimitsUseCase,
    private val setElroRo: SetElroRoUseCase,
    private val setTimeOut: SetLimitsUseCase2,
    private val getTimeOuts: TimeoutPeriodsSource,
    private val alraDorManager: AlraDorManager,
) : BaseMviViewModel<GarriRioState>() {

    /**
     * Each visibility flag is a Compose state holder plus a delegated var that reads and writes
     * it. All start false, so before settings arrive the menu stays empty and every submit is a
     * no-op.
     */
    private val betLimitVisible = mutableStateOf(false)
    private var isBetLimitVisible by betLimitVisible
    private val depositLimitVisible = mutableStateOf(false)
    private var isDepositLimitVisible by depositLimitVisible
    private val lossLimitVisible = mutableStateOf(false)
    private var isLossLimitVisible by lossLimitVisible
    private val alraDorVisible = mutableStateOf(false)
    private var isAlraDorVisible by alraDorVisible
    private val elroRoVisible = mutableStateOf(false)
    private var isElroRoVisible by elroRoVisible
    private val timeOutVisible = mutableStateOf(false)
    private var isTimeOutVisible by timeOutVisible
    private val accountClosureVisible = mutableStateOf(false)
    private var isAccountClosureVisible by accountClosureVisible
    private val accessLimitVisible = mutableStateOf(false)
    private var isAccessLimitVisible by accessLimitVisible
    private val reservedFlag = mutableStateOf(false)

    /**
     * Lazy, so createInitialState runs once, on the first read of initialState, and later reads
     * return that same instance.
     */
    private val viewState: Lazy<GarriRioState> = lazy { createInitialState() }
    override val initialState: GarriRioState
        get() = viewState.value

    private fun createInitialState(): GarriRioState {
        return GarriRioState()
    }

    /**
     * Calls applyState with every default: data fields are copied back unchanged, while
     * showLoading, error and the four success flags are reset to false or null.
     */
    override fun onReady() {
        applyState()
    }

    fun getTimeoutItemReasons() {
        // A failure that escapes the flow reaches this handler, which only prints the stack trace,
        // so nothing is written to state on this path.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            getGarriRioSettingsUseCase()
                .onStart { applyState(showLoading = true) }
                .collect { settings ->
                    // The time-out screen offers the settings' reasons.
                    val reasons = settings.garriRioReasons.filterIsInstance<CUGarriRioReasonResponse>()
                        .map { ChooserItemNew(it.id, it.reason, it) }
                    // Reasons are written directly because applyState has no parameter for them.
                    // Later applyState calls keep them, since its copy leaves that field alone.
                    mutableState.update { it.copy(timeoutItemReasons = reasons) }
                    // Runs on every emission, so each new settings value rebuilds both the flags
                    // and the menu.
                    applySettings(settings.garriRioSettings)
                }
        }
    }

    /**
     * Copies the show flags from settings, then builds the menu in a fixed order: deposit, bet,
     * loss, time-out, ElroRo, AlraDor, account closure, access limit. For example, if only the
     * deposit and time-out flags are true, the menu holds two entries, the deposit limit first and
     * the time-out second.
     */
    private fun applySettings(garriRioSettings: CUGarriRioSettingsResponse) {
        isBetLimitVisible = garriRioSettings.isShowOnWebBetLimit
        isLossLimitVisible = garriRioSettings.isShowOnWebNetLossLimit
        isAlraDorVisible = garriRioSettings.isShowOnWebAlraDor
        isDepositLimitVisible = garriRioSettings.isShowOnWebDepositLimit
        isElroRoVisible = garriRioSettings.isShowOnWebElroRo
        isTimeOutVisible = garriRioSettings.isShowOnWebTimeOut
        // Account closure follows isGarriRio rather than one of the isShowOnWeb flags.
        isAccountClosureVisible = garriRioSettings.isGarriRio

        val menuItems = mutableListOf<MenuEntity>()

        // Each enabled section adds one entry that pairs its translated title from
        // TranslationsPrefService.account with its route.
        if (isDepositLimitVisible) {
            menuItems.add(
                MenuEntity(
                    text = TranslationsPrefService.account.depositLimitSection,
                    screen = GarriRioRoute.DepositLimitOptionsScreen
                )
            )
        }

        if (isBetLimitVisible) {
            menuItems.add(
                MenuEntity(
                    text = TranslationsPrefService.account.betLimitSection,
                    screen = GarriRioRoute.BetLimitOptionsScreen
                )
            )
        }

        if (isLossLimitVisible) {
            menuItems.add(
                MenuEntity(
                    text = TranslationsPrefService.account.lossLimitSection,
                    screen = GarriRioRoute.LossLimitOptionsScreen
                )
            )
        }

        if (isTimeOutVisible) {
            menuItems.add(
                MenuEntity(
                    text = TranslationsPrefService.account.timeOutSection,
                    screen = GarriRioRoute.TimeOutsRoute
                )
            )
        }

        if (isElroRoVisible) {
            menuItems.add(
                MenuEntity(
                    screen = GarriRioRoute.ElroRoRoute,
                    text = TranslationsPrefService.account.elroRoSection,
                )
            )
        }

        if (isAlraDorVisible) {
            menuItems.add(
                MenuEntity(
                    screen = GarriRioRoute.AlraDorRoute,
                    text = TranslationsPrefService.account.alraDorSection,
                )
            )
        }

        if (isAccountClosureVisible) {
            menuItems.add(
                MenuEntity(
                    screen = GarriRioRoute.AccountClosureRoute,
                    text = TranslationsPrefService.account.accountClosureSection,
                )
            )
        }

        if (isAccessLimitVisible) {
            menuItems.add(
                MenuEntity(
                    screen = GarriRioRoute.AccessLimitRoute,
                    text = TranslationsPrefService.account.accessLimitSection,
                )
            )
        }

        // Passing showLoading as false clears the loading flag that onStart raised in
        // getTimeoutItemReasons.
        applyState(menu = menuItems, showLoading = false)
    }

    /**
     * Central state writer. Data parameters default to the current state, so a caller passes only
     * what changed. The transient ones (showLoading, error and the four success flags) default to
     * false or null, so any call that omits them clears them; a success flag therefore lasts only
     * until the next applyState call.
     */
    internal fun applyState(
        betLimits: Map<RGLimitTimeType, RGLimitsEntity>? = currentState.betLimits,
        singleBetLimit: RGLimitsEntity? = currentState.singleBetLimit,
        depositLimits: Map<RGLimitTimeType, RGLimitsEntity>? = currentState.depositLimits,
        lossLimits: Map<RGLimitTimeType, RGLimitsEntity>? = currentState.lossLimits,
        betLimitsHistory: Map<RGLimitTimeType, List<RGLimitsEntity>>? = currentState.betLimitsHistory,
        depositLimitsHistory: Map<RGLimitTimeType, List<RGLimitsEntity>>? = currentState.depositLimitsHistory,
        menu: List<MenuItem2>? = currentState.menu,
        alraDorEntity: CDAlraDorEntity = currentState.alraDorEntity,
        nsepUrl: String? = currentState.nsepUrl,
        elroRo: ElroRoEntity? = null,
        timeOutSet: Boolean = false,
        showLoading: Boolean = false,
        depositLimitSet: Boolean = false,
        lossLimitSet: Boolean = false,
        betLimitSet: Boolean = false,
        error: String? = null,
    ) {
        // Fields not listed here, such as timeoutItemReasons and timeoutItemPeriods, keep their
        // values through copy.
        mutableState.update {
            it.copy(
                singleBetLimit = singleBetLimit,
                betLimits = betLimits,
                depositLimits = depositLimits,
                lossLimits = lossLimits,
                betLimitsHistory = betLimitsHistory,
                depositLimitsHistory = depositLimitsHistory,
                menu = menu,
                alraDorEntity = alraDorEntity,
                nsepUrl = nsepUrl,
                showLoading = showLoading,
                error = error,
                timeOutSet = timeOutSet,
                depositLimitSet = depositLimitSet,
                lossLimitSet = lossLimitSet,
                betLimitSet = betLimitSet,
            )
        }

    }

    /**
     * Does nothing unless settings enabled the bet-limit section. The typed amount goes through
     * parseDoubleOrZero and is sent with the password as a one-entry map keyed by limitType.
     */
    fun submitBetLimit(limit: String, limitType: RGLimitTimeType, password: String) {
        if (isBetLimitVisible) {
            viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                // onStart wraps the catching flow, so loading shows before the request starts.
                // Whichever comes next, the error call or the result call, resets showLoading to
                // false through applyState's default. The returned map replaces betLimits as a
                // whole.
                setBetLimit.setLimits(
                    mapOf(limitType to limit.parseDoubleOrZero()),
                    password
                ).catchNetworkError { error -> applyState(error = error.errorMessage) }
                    .onStart { applyState(showLoading = true) }
                    .collect { applyState(betLimits = it, betLimitSet = true) }
            }
        }

    }

    /**
     * Works like submitBetLimit but is gated by the deposit section. The returned map replaces
     * depositLimits and raises depositLimitSet.
     */
    fun submitDepositLimit(limit: String, limitType: RGLimitTimeType, password: String) {
        if (isDepositLimitVisible) {
            viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                setDepositLimit(mapOf(limitType to limit.parseDoubleOrZero()), password)
                    .catchNetworkError { error -> applyState(error = error.errorMessage) }
                    .onStart { applyState(showLoading = true) }
                    .collect { applyState(depositLimits = it, depositLimitSet = true) }
            }
        }
    }

    /**
     * Works like submitBetLimit but is gated by the loss section. The returned map replaces
     * lossLimits and raises lossLimitSet.
     */
    fun submitLossLimit(limit: String, limitType: RGLimitTimeType, password: String) {
        if (isLossLimitVisible) {
            viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                setLossLimit.setLimits(
                    mapOf(limitType to limit.parseDoubleOrZero()),
                    password
                ).catchNetworkError { error -> applyState(error = error.errorMessage) }
                    .onStart { applyState(showLoading = true) }
                    .collect { applyState(lossLimits = it, lossLimitSet = true) }
            }
        }
    }

    /**
     * Also gated by the bet-limit section. The raw text goes to the use case unparsed, and success
     * raises the same betLimitSet flag as the period bet limits, so the flag alone does not tell
     * the two apart.
     */
    fun submitSingleBetLimit(limit: String, password: String) {
        if (isBetLimitVisible) {
            viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                setSingleBetLimit(
                    singleBetLimit = limit,
                    password
                ).catchNetworkError { error -> applyState(error = error.errorMessage) }
                    .onStart { applyState(showLoading = true) }
                    .collect { applyState(singleBetLimit = it, betLimitSet = true) }
            }
        }

    }

    /**
     * Loads the time-out periods the player can choose from.
     */
    fun loadTimeOuts() {
        // Unlike the submits, this runs with no section check and no loading flag. The periods go
        // straight into state because applyState has no parameter for them. An error goes through
        // applyState, which also clears any success flag.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            getTimeOuts()
                .catchNetworkError { error -> applyState(error = error.errorMessage) }
                .collect { periods -> mutableState.update { it.copy(timeoutItemPeriods = periods) } }
        }
    }

    /**
     * Sets a time-out for the chosen period; the screen's timeOutSet handler shows the applied
     * message and pops back.
     */
    fun submitTimeOut(periodId: Int, reasonId: Int, password: String, comment: String) {
        // Runs only when settings enabled the time-out section. The ids, password and comment are
        // passed through as given, and the emitted value is ignored; only the timeOutSet flag is
        // raised.
        if (isTimeOutVisible) {
            viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                setTimeOut.setLimitsWithPassword(periodId, password, reasonId, comment)
                    .catchNetworkError { error -> applyState(error = error.errorMessage) }
                    .onStart { applyState(showLoading = true) }
                    .collect { applyState(timeOutSet = true) }
            }
        }
    }
}
