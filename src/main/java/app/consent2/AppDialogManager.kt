/*
 * Keeps app-wide UI signals in one process-wide object: a single current-message slot, app dialog
 * parameters, loading, error and snackbar visibility, a navigation action, a session entity and a
 * bet-result state. Writers call the show*, set*, post* and update* methods, and screens observe
 * the read-only LiveData, Compose State and StateFlow views over the same private holders. Every
 * show* variant goes through setDialogState, so a newer message replaces the older one. Each such
 * message's onDismiss runs the caller's callback and then clears the slot. LiveData writes use
 * postValue, so they may come from any thread and reach observers on the main thread.
 */
package app.consent2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navbar2.BottomNavState
import app.melvedor.model.MelveDorResultState
import app.melvedor.model.MelveDorSnackBarData
import app.snackbar.MessageBarState
import app.snackbar.SnackBarConfig
import app.snackbar.SnackBarMessageData
import app.theme.ThemeWrapper
import com.selvetia.casino.domain.entity.profile.alrador.AlraDorSessionInfoEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MainNavRoute
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object AppDialogManager {

    /**
     * MutableLiveData(false) starts with a value, so a new observer gets false at once;
     * loadingVisibility is created without a value and stays unset until someone writes it.
     */
    private val errorVisibility = MutableLiveData(false)
    private val loadingVisibility = MutableLiveData<Boolean>()
    /**
     * snackBarVisible is written by showSnackBarVisible and hideSnackBar; snackBarVisibility is
     * never written inside this object and is only handed out through snackBarVisibilityLive.
     */
    private val snackBarVisibility = MutableLiveData(false)
    private val snackBarVisible = MutableLiveData(false)

    /**
     * Compose snapshot state, so a composable reading isPrimaryState or isSecondaryState
     * recomposes when setNavigating or setSecondaryFlag changes it.
     */
    private val primaryStateFlag = mutableStateOf(false)
    private val secondaryFlag = mutableStateOf(false)

    /**
     * Created on first access and starting at true, so primaryFlow and secondaryFlow report true
     * until setPrimaryFlag or setSecondaryVisible writes false.
     */
    private val secondaryFlowHolder by lazy { MutableStateFlow(true) }
    private val primaryFlowHolder by lazy { MutableStateFlow(true) }

    /**
     * Bet-result state that updateState and updateStateWithDelay replace through compare-and-set
     * loops; it starts from MelveDorSnackBarData's default values.
     */
    private val stateFlowHolder by lazy { MutableStateFlow(MelveDorSnackBarData()) }
    /**
     * Null means no loading value has been set yet, which loadingFlow collectors can tell apart
     * from an explicit false.
     */
    private val loadingFlowHolder by lazy { MutableStateFlow<Boolean?>(null) }

    /**
     * Null at start and after clearDialogDismissed, true after showDialogVisible; no method here
     * posts false.
     */
    private val dismissedFlag = MutableLiveData<Boolean?>(null)

    private val dialogParamData = MutableLiveData<AppDialogParam?>(null)

    @JvmStatic
    val dialogParam: LiveData<AppDialogParam?> get() = dialogParamData

    /**
     * StateFlow drops a write equal to the current value, so setting the same action twice reaches
     * collectors once.
     */
    private val navigateAction = MutableStateFlow<NavigateAction?>(null)

    @JvmStatic
    val navigateActionFlow: StateFlow<NavigateAction?> get() = navigateAction

    private val alraDorSession = MutableStateFlow<AlraDorSessionInfoEntity?>(null)
    val alraDorFlow = alraDorSession.asStateFlow()

    /**
     * Backs loadingLiveData and is written only by postLoadingVisibility; it is independent of
     * loadingVisibility and of loadingFlowHolder.
     */
    private val loadingVisibilitySource by lazy { MutableLiveData(false) }
    /**
     * The single current-message slot: every show* method and showPopup write here, so the latest
     * call wins and null means nothing is shown.
     */
    private val stateHolder by lazy { mutableStateOf<SnackBarMessageData?>(null) }
    private val dialogFlow by lazy { MutableStateFlow(false) }

    /**
     * Exposed as MutableLiveData, so callers can set the value directly without any method of this
     * object.
     */
    @JvmStatic
    val snackBarVisibilityLive: MutableLiveData<Boolean> get() = snackBarVisibility

    @JvmStatic
    val loadingVisibilityLive: MutableLiveData<Boolean> get() = loadingVisibility

    @JvmStatic
    val errorLiveData: LiveData<Boolean> get() = errorVisibility

    @JvmStatic
    val snackBarLiveData: LiveData<Boolean> get() = snackBarVisible

    @JvmStatic
    val loadingLiveData: LiveData<Boolean> get() = loadingVisibilitySource

    @JvmStatic
    val dismissedLiveData: LiveData<Boolean?> get() = dismissedFlag
    val stateHolderFlow: State<SnackBarMessageData?> get() = stateHolder

    /**
     * asStateFlow builds a new read-only wrapper on each access, but every wrapper observes the
     * same holder.
     */
    @JvmStatic
    val primaryFlow: StateFlow<Boolean> get() = primaryFlowHolder.asStateFlow()

    @JvmStatic
    val secondaryFlow: StateFlow<Boolean> get() = secondaryFlowHolder.asStateFlow()
    /**
     * Initialized with the object, so this line creates the lazy dialogFlow as soon as
     * AppDialogManager is first used.
     */
    val tertiaryFlow: StateFlow<Boolean> = dialogFlow.asStateFlow()

    fun setSecondaryFlag(value: Boolean) {
        secondaryFlag.value = value
    }

    fun setFlag(value: Boolean) {
        setSecondaryFlag(value)
    }

    /**
     * Passing null clears the message slot, which is how every dismiss helper removes a shown
     * message; a non-null message uses SnackBarMessageData's default messageType.
     */
    private fun showDialogWithDismiss(message: String?, onDismiss: () -> Unit = {}) {
        setDialogState(
            message?.let {
                SnackBarMessageData(
                    snackBarMessage = it,
                    onDismiss = { dismissAndRun(onDismiss) }
                )
            }
        )
    }

    /**
     * When this Error message is dismissed, onDismiss runs first and the clear follows, so a
     * message shown from inside onDismiss is wiped by that clear.
     */
    fun showErrorDialog(message: String?, onDismiss: () -> Unit = {}) {
        setDialogState(
            message?.let {
                SnackBarMessageData(
                    snackBarMessage = it,
                    messageType = MessageBarState.Error,
                    onDismiss = { dismissAndRunError(onDismiss) }
                )
            }
        )
    }

    /**
     * Behaves like showErrorDialog: dismissAndRunOnce does the same callback-then-clear steps as
     * dismissAndRunError.
     */
    fun showDialogWithDismissCallback(message: String?, onDismiss: () -> Unit = {}) {
        setDialogState(
            message?.let {
                SnackBarMessageData(
                    snackBarMessage = it,
                    messageType = MessageBarState.Error,
                    onDismiss = { dismissAndRunOnce(onDismiss) }
                )
            }
        )
    }

    /**
     * Info-type message whose duration defaults to Short; a null message clears the slot instead
     * of showing anything.
     */
    @JvmStatic
    fun showSnackBar(
        message: String?,
        snackBarDuration: SnackbarDuration = SnackbarDuration.Short,
        onDismiss: () -> Unit = {}
    ) {
        setDialogState(
            message?.let {
                SnackBarMessageData(
                    snackBarMessage = it,
                    messageType = MessageBarState.Info,
                    snackBarDuration = snackBarDuration,
                    onDismiss = { dismissAndRunSnack(onDismiss) }
                )
            }
        )
    }

    /** Like showSnackBar: a null message clears what is showing, and a dismiss clears it too. */
    fun show(message: String?, messageType: MessageBarState = MessageBarState.Info) {
        // Takes no dismiss callback, so callers of these shorthands cannot react to the user
        // closing the message.
        setDialogState(message?.let { SnackBarMessageData(it, messageType, onDismiss = { showDialogWithDismiss(null) }) })
    }

    /**
     * showMessage and showNotice give the same Info message; showSuccess, showSuccessMessage and
     * showSuccessSnackBar give the same Success one.
     */
    fun showMessage(message: String?) = show(message)
    fun showNotice(message: String?) = show(message)
    fun showSuccess(message: String?) = show(message, MessageBarState.Success)
    fun showSuccessMessage(message: String?) = show(message, MessageBarState.Success)
    fun showSuccessSnackBar(message: String?) = show(message, MessageBarState.Success)
    /**
     * Error type without a callback; showErrorDialog is the variant that runs work on dismiss.
     */
    fun showError(message: String?) = show(message, MessageBarState.Error)

    /**
     * Defaults to true; passing null returns loadingFlow to its unset state.
     */
    fun setLoadingFlag(b: Boolean? = true) {
        loadingFlowHolder.value = b
    }

    fun setTertiaryFlag(b: Boolean) {
        dialogFlow.value = b
    }

    fun setPrimaryFlag(b: Boolean) {
        primaryFlowHolder.value = b
    }

    fun setSecondaryVisible(b: Boolean) {
        secondaryFlowHolder.value = b
    }

    /* ----------------------------- Visibility Controls ----------------------------- */

    @JvmStatic
    fun showDialogVisible() {
        // postValue delivers later on the main thread; if this and clearDialogDismissed are both
        // posted before delivery, observers see only the last value.
        dismissedFlag.postValue(true)
    }

    @JvmStatic
    fun showErrorVisible() {
        errorVisibility.postValue(true)
    }

    @JvmStatic
    fun hideError() {
        errorVisibility.postValue(false)
    }

    @JvmStatic
    fun postLoadingVisibility(visible: Boolean) {
        loadingVisibilitySource.postValue(visible)
    }

    @JvmStatic
    fun showSnackBarVisible() {
        snackBarVisible.postValue(true)
    }

    fun hideSnackBar() {
        snackBarVisible.postValue(false)
    }

    @JvmStatic
    fun clearDialogDismissed() {
        dismissedFlag.postValue(null)
    }

    /* ----------------------------- State ----------------------------- */

    private fun setStateBoolean(state: Boolean) {
        primaryStateFlag.value = state
    }

    /**
     * The only public writer of primaryStateFlag, which isPrimaryState reads.
     */
    fun setNavigating(state: Boolean) = setStateBoolean(state)

    /* ----------------------------- Advanced Snackbar ----------------------------- */

    fun showPopup(config: SnackBarConfig?) {
        // A null config clears the slot. Unlike the show* methods, onDismiss is config.onDismiss
        // as given, so the popup stays until that callback or another write clears it.
        if (config != null) {
            // A null config.message becomes an empty string, and config.onAction is passed both to
            // the Advanced type and to the message itself.
            stateHolder.value = SnackBarMessageData(
                snackBarMessage = config.message ?: "",
                messageType = MessageBarState.Advanced(
                    titleText = config.titleText,
                    imageUrl = config.imageUrl,
                    negativeActionLabel = config.negativeActionLabel,
                    onNegativeAction = config.onNegativeAction,
                    onAction = config.onAction
                ),
                actionText = config.actionText,
                snackBarDuration = config.duration,
                showDismiss = config.showDismiss,
                onDismiss = config.onDismiss,
                onAction = config.onAction
            )
        } else {
            stateHolder.value = null
        }
    }

    /* ----------------------------- Bottom Bar Offset ----------------------------- */

    fun getBottomBarOffset(): Int {
        // Returns an Int from the theme color sets by selected route: LandingHome, Casino and
        // Custom give topNavigation, while ESport and Sport give sportColors.main when
        // shouldHideBar() is true and mainBorder otherwise. The when has no else, so these five
        // cases must cover every MainNavRoute subtype for it to compile.
        return when (BottomNavState.selectedRoute) {
            is MainNavRoute.LandingHome -> ThemeWrapper.themeColors.topNavigation
            is MainNavRoute.Casino -> ThemeWrapper.themeColors.topNavigation
            is MainNavRoute.Custom -> ThemeWrapper.themeColors.topNavigation
            is MainNavRoute.ESport -> {
                if (BottomNavState.shouldHideBar()) ThemeWrapper.sportColors.main
                else ThemeWrapper.sportColors.mainBorder
            }
            is MainNavRoute.Sport -> {
                if (BottomNavState.shouldHideBar()) ThemeWrapper.sportColors.main
                else ThemeWrapper.sportColors.mainBorder
            }
        }
    }

    /* ----------------------------- MelveDor ----------------------------- */


    fun updateState(
        state: MelveDorResultState,
        error: String? = null,
        betItems: List<Any>? = null
    ) {
        // Read the current value, build the copy, then compareAndSet; if another thread changed
        // the value in between, the set fails and the loop retries with the fresh value, so no
        // concurrent update is lost.
        val flow = stateFlowHolder
        while (true) {
            val current = flow.value
            // Explicit betItems always win; otherwise SUCCESS and PROCEED keep the current list
            // and any other state clears it. Example: with current list [a, b],
            // updateState(SUCCESS) keeps [a, b] and updateState(NONE) sets null.
            val updatedBetItems = betItems ?: when (state) {
                MelveDorResultState.SUCCESS,
                MelveDorResultState.PROCEED -> current.betItems
                else -> null
            }
            // error is always replaced, so the default null erases an earlier error; betResponse
            // is not in this copy and keeps its current value.
            if (flow.compareAndSet(
                    current,
                    current.copy(
                        state = state,
                        error = error,
                        betItems = updatedBetItems
                    )
                )
            ) break
        }
    }

    /**
     * Applies the state as updateState does, also replacing betResponse, then resets to NONE after
     * 3000 ms.
     */
    suspend fun updateStateWithDelay(
        state: MelveDorResultState,
        error: String? = null,
        betItems: List<Any>? = null,
        betResponse: Any? = null
    ) {
        val flow = stateFlowHolder
        while (true) {
            val current = flow.value
            val updatedBetItems = betItems ?: when (state) {
                MelveDorResultState.SUCCESS,
                MelveDorResultState.PROCEED -> current.betItems
                else -> null
            }
            if (flow.compareAndSet(
                    current,
                    current.copy(
                        state = state,
                        error = error,
                        betItems = updatedBetItems,
                        betResponse = betResponse
                    )
                )
            ) break
        }
        // If the coroutine is cancelled during this wait, the reset never runs; any update made by
        // others during the wait is overwritten by the reset.
        delay(3000)
        // NONE clears error and betItems but keeps the betResponse just set, because updateState
        // does not touch it.
        updateState(MelveDorResultState.NONE)
    }



    /* ----------------------------- App Dialog ----------------------------- */

    fun showAppDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String?
    ) {
        // Uses postValue, so two dialogs posted before the main thread runs collapse into the last
        // one.
        dialogParamData.postValue(
            AppDialogParam(
                title = title,
                message = message,
                positiveButtonText = positiveButtonText,
                negativeButtonText = negativeButtonText
            )
        )
    }

    fun clearDialogParam() {
        dialogParamData.postValue(null)
    }

    fun setAlraDorSession(entity: AlraDorSessionInfoEntity?) {
        alraDorSession.value = entity
    }

    fun setNavigateAction(action: NavigateAction?) {
        navigateAction.value = action
    }

    /* ----------------------------- Flows ----------------------------- */

    val loadingFlow: StateFlow<Boolean?> get() = loadingFlowHolder.asStateFlow()
    val stateFlow: StateFlow<MelveDorSnackBarData> get() = stateFlowHolder
    /**
     * Runs the caller's callback before clearing the slot; dismissAndRunOnce, dismissAndRunSnack
     * and dismissAndRun do the same two steps.
     */
    private fun dismissAndRunError(onDismiss: () -> Unit) {
        onDismiss()
        showDialogWithDismiss(null)
    }
    private fun dismissAndRunOnce(onDismiss: () -> Unit) {
        onDismiss()
        showDialogWithDismiss(null)
    }

    val isSecondaryState: Boolean get() = secondaryFlag.value


    val isPrimaryState: Boolean get() = primaryStateFlag.value

    private fun dismissAndRunSnack(onDismiss: () -> Unit) {
        onDismiss()
        showDialogWithDismiss(null)
    }


    /**
     * The shared writer for all show* paths; showPopup sets stateHolder directly.
     */
    private fun setDialogState(state: SnackBarMessageData?) {
        stateHolder.value = state
    }

    private fun dismissAndRun(action: () -> Unit) {
        action()
        showDialogWithDismiss(null)
    }

}
