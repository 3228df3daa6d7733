/*
 * Drives a screen that loads an ElroRo entity with its periods and reasons, submits the user's
 * chosen period, reason, password and comment, and then logs the user out. At construction it
 * starts three independent coroutines: one for the entity, one for the account-menu translations,
 * and one that builds a menu of responsible-gaming sections from brand feature flags. Each
 * coroutine writes its result through updateState into the single shared state flow. Form inputs
 * live in Compose state fields that the UI writes and submitWithPassword reads. Errors from
 * submitting reach the UI as snackbar messages on a separate shared flow.
 */
package com.selvetia.casino.feature.garririo.dynamics.elroro

import accountmenu.AccountMenuTranslationsUseCase
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import o40.ChooserItem
import com.selvetia.casino.domain.enums.responsible.gaming.ElroRoPeriod
import com.selvetia.casino.routing.GarriRioRoute
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.enums.AlraDorStatus
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.ChooserItemNew
import com.selvetia.data.shared.UserState
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mapper.toPair
import app.menu2.MenuEntity
import app.menu2.MenuItem2
import app.pelrenix.GetElroRoUseCase
import app.pelrenix.SetElroRoUseCase
import melnoria.CDElroRoState as ElroRoState
import domain.elroro.ElroRoEntity
import app.settings2.BrandSettingsRepository
import app.snackbar.MessageBarState
import app.snackbar.SnackBarMessageData

class CDElroRoViewModel(
    private val getElroRoUseCase: GetElroRoUseCase,
    private val setElroRo: SetElroRoUseCase,
    private val eventDelegate: EventDelegate,
    private val settingsRepository: BrandSettingsRepository,
    private val accountMenuTranslationsUseCase: AccountMenuTranslationsUseCase,
) : BaseMviViewModel<ElroRoState>() {

    override val initialState: ElroRoState by lazy { ElroRoState() }

    /**
     * Only loadElroRo, which sets the first loaded period, and selectPeriod change this. It is a
     * plain field rather than Compose state, so changing it does not trigger recomposition.
     */
    var selectedPeriod: ChooserItem? = null
        private set
    /**
     * The UI writes these three fields, and submitWithPassword reads them when the user confirms.
     */
    var pendingPeriod by mutableStateOf<ChooserItem?>(null)
    var selectedReason by mutableStateOf<ChooserItemNew<*>?>(null)
    var comment by mutableStateOf("")

    /**
     * This flow is created with no replay or buffer, so a message emitted while nothing is
     * collecting is dropped.
     */
    private val eventFlow: MutableSharedFlow<SnackBarMessageData> by lazy { MutableSharedFlow<SnackBarMessageData>() }
    /**
     * Each read wraps the same underlying flow in a read-only view.
     */
    val sharedEventFlow: SharedFlow<SnackBarMessageData>
        get() = eventFlow.asSharedFlow()

    var loading by mutableStateOf(false)

    init {

        // The three loads run concurrently, and none waits for another, so the order in which they
        // finish is not fixed.
        loadElroRo()
        loadAccountMenu()
        loadOptions()

    }

    /**
     * The method returns silently until both a period and a reason have been chosen.
     */
    fun submitWithPassword(pass: String) {
        val period = selectedPeriod ?: return
        val reason = selectedReason ?: return
        // A pending period, when set, takes precedence over the selected one
        val accountPeriod = if (pendingPeriod != null) pendingPeriod!! else period
        submitElroRo(accountPeriod, reason, pass, comment)

    }
    fun loadElroRo() {
        viewModelScope.launch(
            Dispatchers.IO
                    + CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        ) {
            // Loading is flagged both here and again in onStart, so the spinner shows before the
            // upstream flow begins.
            updateState(showLoading = true)
            getElroRoUseCase()
                .catchNetworkError {
                    // Omitting elroRo here also clears any previously loaded entity.
                    updateState(
                        showLoading = false,
                        error = it.errorMessage
                    )
                }.onStart {
                    updateState(showLoading = true)
                }.collect { entity ->
                    val periods = entity.elroRoPeriodItemEntity.filterIsInstance<ChooserItem>()
                    // An empty period list leaves this null, so submitting does nothing until
                    // selectPeriod is called.
                    selectedPeriod = periods.firstOrNull()
                    updateState(
                        elroRo = entity,
                        elroRoPeriods = periods,
                        showLoading = false,
                        reasonsList = entity.reasons.filterIsInstance<ChooserItemNew<*>>(),
                    )
                }

        }
    }

    fun loadOptions() {
        // This runs synchronously on the caller's thread before the coroutine starts.
        updateState(showLoading = true)
        viewModelScope.launch(
            CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        ) {
            val settings = settingsRepository.getSettings()
            // If either the brand settings or the features are null, the coroutine returns without
            // updating the menu.
            val brandSettings = settings.brandSettings ?: return@launch
            val features = brandSettings.features ?: return@launch
            val accountClosure = features.accountClosure
            val timeout = features.timeout
            val accessLimit = features.accessLimit
            val depositLimit = features.depositLimit
            val betLimit = features.betLimit
            val lossLimit = features.lossLimit
            val timeLimit = features.timeLimit
            val alraDorStatus: AlraDorStatus = features.alraDorStatus

            // Entries appear in the order of these checks. For example, if only betLimit and
            // timeout are true, the menu holds the bet-limit section followed by the time-out
            // section.
            val list = buildList {
                if (depositLimit/* DepositLimit */) add(
                    MenuEntity(
                        text = TranslationsPrefService.account.depositLimitSection,
                        screen = GarriRioRoute.DepositLimitOptionsScreen
                    )
                )
                if (betLimit/* BetLimit */) add(
                    MenuEntity(
                        text = TranslationsPrefService.account.betLimitSection,
                        screen = GarriRioRoute.BetLimitOptionsScreen
                    )
                )
                if (lossLimit/* LossLimit */) add(
                    MenuEntity(
                        text = TranslationsPrefService.account.lossLimitSection,
                        screen = GarriRioRoute.LossLimitOptionsScreen
                    )
                )
                // Unlike the boolean flags, this section depends on an enum, and any status other
                // than Disabled shows it.
                if (alraDorStatus != AlraDorStatus.Disabled) add(
                    MenuEntity(
                        text = TranslationsPrefService.account.alraDorSection,
                        screen = GarriRioRoute.AlraDorRoute
                    )
                )
                if (accessLimit/* AccessLimit */) add(
                    MenuEntity(
                        text = TranslationsPrefService.account.accessLimitSection,
                        screen = GarriRioRoute.AccessLimitRoute
                    )
                )
                if (timeout/* Timeout */) add(
                    MenuEntity(
                        text = TranslationsPrefService.account.timeOutSection,
                        screen = GarriRioRoute.TimeOutsRoute
                    )
                )
                if (timeLimit/* RngTimeLimit */) add(
                    MenuEntity(
                        text = TranslationsPrefService.account.rngTimeLimitSection,
                        screen = GarriRioRoute.TimeLimitsRoute
                    )
                )
                if (accountClosure) add(
                    MenuEntity(
                        text = TranslationsPrefService.account.accountClosureSection,
                        screen = GarriRioRoute.AccountClosureRoute
                    )
                )
            }
            updateState(
                menu = list, showLoading = false
            )
        }
    }
    private fun loadAccountMenu() {
        viewModelScope.launch(
            Dispatchers.IO
                    + CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        ) {
            // If the use case returns null, accountMenu is set to null.
            val result = accountMenuTranslationsUseCase.getTranslations()?.toPair()
            updateState(
                accountMenu = result
            )
        }
    }
    /**
     * Only menu, elroRoPeriods, accountMenu and reasonsList carry over from the current
     * state when omitted. elroRo, saveSuccess, showLoading and error fall back to null or
     * false on every call, so any update that does not pass them clears them.
     */
    private fun updateState(
        elroRo: ElroRoEntity? = null,
        menu: List<MenuItem2>? = currentState.menu,
        elroRoPeriods: List<ChooserItem> =
            currentState.elroRoPeriods,
        accountMenu: Pair<String?, String?>? = currentState.accountMenu,
        reasonsList: List<ChooserItemNew<*>> = currentState.reasonsList,
        saveSuccess: Boolean = false,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        // update applies the copy atomically, re-running the lambda if another coroutine changed
        // the state in the meantime.
        mutableState.update {
            it.copy(
                elroRo = elroRo,
                menu = menu,
                elroRoPeriods = elroRoPeriods,
                reasonsList = reasonsList,
                accountMenu = accountMenu,
                saveSuccess = saveSuccess,
                showLoading = showLoading,
                error = error,
            )
        }
    }


    fun selectPeriod(selectedPeriod: ChooserItem) {
        // Choosing the Indefinite period is ignored here, so the previous selection stays in
        // place.
        if (selectedPeriod.id != ElroRoPeriod.Indefinite.id) {
            this.selectedPeriod = selectedPeriod
        }
    }

    /**
     * This is true only when a reason is selected and its data equals false. A null reason or data
     * of any other value gives false.
     */
    val isReasonUnchecked: Boolean
        get() = selectedReason?.data == false

    /** Called once the screen has shown the self-exclusion; clears the one-time saveSuccess flag. */
    fun onSelfExcluded() = updateState(elroRo = currentState.elroRo)

    fun postLogoClick() {
        // The event is posted from inside a coroutine so that the call can suspend.
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }
    private fun submitElroRo(
        period: ChooserItem, reason: ChooserItemNew<*>,
        password: String, comment: String,
    ) {
        viewModelScope.launch(
            Dispatchers.IO
                    + CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        ) {
            // The arguments go in the order period id, password, reason id, comment.
            setElroRo.setElroRo(period.id, password, reason.id, comment)
                .catchNetworkError {
                    // The spinner is cleared before the error message is queued as a snackbar.
                    updateState(
                        showLoading = false
                    )
                    showError(it.errorMessage)
                }.onStart {
                    updateState(showLoading = true)
                }.collect { entity ->
                    updateState(
                        elroRo = entity as? ElroRoEntity,
                        saveSuccess = entity != null,
                    )
                    // The logout runs after each emission, whether or not the emitted value was
                    // null.
                    UserState.logoutUser(true)
                }
        }
    }


    private fun showSnackBar(snackBarMessage: SnackBarMessageData) {
        viewModelScope.launch(
            Dispatchers.Main.immediate
                    + CoroutineExceptionHandler { _, e -> e.printStackTrace() }
        ) {
            eventFlow.emit(snackBarMessage)
        }
    }

    fun showError(
        message: String?,
        onDismiss: () -> Unit = {},
    ) {
        // A null message shows nothing, and onDismiss is not called in that case.
        message?.let {
            showSnackBar(
                SnackBarMessageData(
                    snackBarMessage = it,
                    messageType = MessageBarState.Error,
                    onDismiss = { onDismiss() }
                )
            )
        }
    }
}
