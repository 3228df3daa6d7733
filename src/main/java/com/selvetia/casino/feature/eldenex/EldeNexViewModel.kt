/*
 * Holds the state behind the bonus screens: which API path to use, the bonus list pages, the bonus
 * details and the current filters. On creation it asks ActiveBonusLoader whether the V2 path is
 * active, stores the answer in EldeNexState.isV2Enabled and loads the list; if that check fails it
 * falls back to the V1 path. Each later load reads isV2Enabled at call time to choose between the
 * V1 handlers, fed by the family filter, and the V2 handlers, fed by the category filter. List
 * results go to bonusState and detail results to bonusStateV2, which the exposed flows map for the
 * screens. Bonus actions and filter jobs are handed to separate coroutine classes that receive the
 * view model itself.
 */
package com.selvetia.casino.feature.eldenex

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.delegate.onEachPlayCasinoGameEvent
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import bonus.filter2.BonusFilterParams
import bonus.filter2.BonusFilterV2Params
import bonus.filter2.GalveTraFilterParams
import bonus.filter2.GalveTraFilterV2Params
import app.flags4.FlavorHelper
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.bonus.ui.EldeNexState
import uistate.UiState
import uistate.stateIn
import app.bonus.ActiveBonusLoader
import app.bonus.BonusActivateAction
import app.bonus.BonusActivateRequestHandler
import app.bonus.BonusCancelAction
import app.bonus.BonusCancelRequestHandler
import app.bonus.BonusClaimAction
import app.bonus.BonusClaimRequestHandler
import app.bonus.BonusDetailAction
import app.bonus.BonusFamilyFilter
import app.bonus.BonusPayloadHandler
import app.bonus.BonusPersister
import app.bonus.BonusPositionLookup
import app.bonus.BonusRemovalAction

class EldeNexViewModel @AssistedInject constructor(
    @Assisted("bonusFamily") private val family: BonusFamily,
    @Assisted("bonusCategory") private val category: BonusCategoryV2,
    internal val bonusV2Enabled: ActiveBonusLoader,
    private val getBonuses: BonusPayloadHandler,
    private val getBonusesV2: BonusCancelRequestHandler,
    private val getBonusDetails: BonusDetailAction,
    private val getBonusDetailsV2: BonusRemovalAction,
    internal val getGalveTra: BonusActivateRequestHandler,
    internal val getGalveTraV2: BonusClaimRequestHandler,
    internal val activateBonus: BonusPersister,
    internal val pauseBonus: BonusClaimAction,
    internal val resumeBonus: BonusActivateAction,
    internal val cancelBonus: BonusCancelAction,
    internal val getAttachedBonusInfo: BonusPositionLookup,
    private val hasActiveBonus: BonusFamilyFilter,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val flavorHelper: FlavorHelper,
    private val eventDelegate: EventDelegate,
) : BaseMviEventBasedViewModel<EldeNexState>() {

    /**
     * Created on first access, with every field at EldeNexState's defaults.
     */
    override val initialState: EldeNexState by lazy { EldeNexState() }

    /**
     * Result of the current list load: Loading while a flow starts, then each emitted UiState, or
     * an Error holding the network message key.
     */
    internal val bonusState = MutableStateFlow(UiState.initial<Any>())

    /**
     * fetchBonusDetails wraps each emitted details value in UiState.Success and stores it here;
     * that method sets no Loading or Error value.
     */
    internal val bonusStateV2 = MutableStateFlow(UiState.initial<Any>())

    /** The bonus list and the history as pages for the list screens; empty until pages arrive. */
    val bonusPages: Flow<PagingData<BonusEntity>> = bonusState.map { it.pages() }
    /**
     * Emits real pages only when bonusStateV2 holds a Success whose data is PagingData; a details
     * value held there maps to an empty PagingData.
     */
    val historyPages: Flow<PagingData<BonusEntity>> = bonusStateV2.map { it.pages() }

    /** The details that fetchBonusDetails loads, as the details screens read them. */
    val detailsStateV2: Flow<BonusDetailsState> = bonusStateV2.map { state ->
        BonusDetailsState(
            showLoading = state is UiState.Loading,
            details = (state as? UiState.Success)?.data as? BonusDetailsEntity,
        )
    }
    /**
     * Default value the screens can start from before detailsStateV2 emits.
     */
    val initialDetailsState = BonusDetailsState()

    /**
     * Erasure lets the cast check only that data is PagingData, not its element type; any other
     * state or data type yields PagingData.empty().
     */
    @Suppress("UNCHECKED_CAST")
    private fun UiState<Any>.pages(): PagingData<BonusEntity> =
        (this as? UiState.Success)?.data as? PagingData<BonusEntity> ?: PagingData.empty()

    /**
     * Family filter for the V1 list, seeded from the assisted family and replaced by setFamily.
     */
    private val familyFilter = mutableStateOf(
        BonusFilterParams(
            family = family
        )
    )

    /**
     * Category filter for the V2 list, seeded from the assisted category and replaced by
     * setCategory.
     */
    private val categoryFilter = mutableStateOf(
        BonusFilterV2Params(
            category = category
        )
    )

    /**
     * Filter for the V1 filter job; starts at defaults, which resetFilter restores.
     */
    private val bonusFilter = mutableStateOf(
        GalveTraFilterParams()
    )

    /**
     * Filter for the V2 filter job; starts at defaults, which resetFilter restores.
     */
    private val bonusFilterV2 = mutableStateOf(
        GalveTraFilterV2Params()
    )

    init {
        // Failure fallback: switches to the V1 path and loads the list through it.
        fun onLoadError(throwable: Throwable) {
            updateState(isV2Enabled = false)
            refreshBonuses()
        }

        // The handler sits on the outer coroutine, so a failure in the child propagates up to it
        // and triggers onLoadError.
        viewModelScope.launch(BonusErrorHandler { onLoadError(it) }) {
            launch {
                // isV2Enabled must be stored before refreshBonuses, because loadBonuses reads it
                // to pick the handler.
                val isActive = bonusV2Enabled.loadActiveBonuses()
                updateState(isV2Enabled = isActive)
                refreshBonuses()
            }
        }

        // After a casino game is played, reload the open bonus details or the bonus list
        eventDelegate.events.onEachPlayCasinoGameEvent {
            // Passing true makes every details emission reload the list as well.
            currentState.details?.let { bonus ->
                fetchBonusDetails(bonus.bonus, true)
            } ?: run {
                refreshBonuses()
            }
        }.launchIn(viewModelScope)
    }


    /**
     * The "bonusFamily" and "bonusCategory" qualifiers must match the constructor's assisted
     * parameters.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(
            @Assisted("bonusFamily") bonusFamily: BonusFamily,
            @Assisted("bonusCategory") category: BonusCategoryV2
        ): EldeNexViewModel
    }

    /**
     * Every argument left out is reset: the four ids to 0, attachedBonus to null, showLoading to
     * false and error to null; only isV2Enabled keeps the current value, and details is never
     * touched. So updateState(isV2Enabled = true) also clears any action result.
     */
    internal fun updateState(
        bonusActivatedId: Long = 0,
        bonusCancelledId: Long = 0,
        bonusPausedId: Long = 0,
        bonusResumedId: Long = 0,
        isV2Enabled: Boolean = currentState.isV2Enabled,
        attachedBonus: BonusEntity? = null,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        // update reapplies the copy if the state changed concurrently, so no write is lost.
        mutableState.update {
            it.copy(
                bonusActivatedId = bonusActivatedId,
                bonusCancelledId = bonusCancelledId,
                bonusPausedId = bonusPausedId,
                bonusResumedId = bonusResumedId,
                isV2Enabled = isV2Enabled,
                attachedBonus = attachedBonus,
                showLoading = showLoading,
                error = error
            )
        }
    }

    /**
     * These setters only replace the value; setFamily, setCategory and the apply methods start the
     * loading.
     */
    private fun setFamilyFilter(filterParams: BonusFilterParams) {
        familyFilter.value = filterParams
    }

    private fun setBonusFilter(filterParams: GalveTraFilterParams) {
        bonusFilter.value = filterParams
    }

    private fun setBonusFilterV2(filterParams: GalveTraFilterV2Params) {
        bonusFilterV2.value = filterParams
    }

    private fun setCategoryFilter(filterParams: BonusFilterV2Params) {
        categoryFilter.value = filterParams
    }

    private fun loadBonuses() {
        // The handler is chosen once per call; a later change of isV2Enabled takes effect only on
        // the next call.
        val getFlow = if (currentState.isV2Enabled) {
            getBonusesV2.handle(getCategoryFilter())
        } else {
            getBonuses.handle(getFamilyFilter())
        }
        // With no callback, a failure escaping the collection is only printed.
        val loadErrorHandler = BonusErrorHandler(null)
        viewModelScope.launch(loadErrorHandler) {
            // onStart sets Loading before the upstream starts; network errors caught by
            // catchNetworkError set an Error holding the message key.
            getFlow
                .onStart { bonusState.value = UiState.loading }
                .catchNetworkError { error ->
                    bonusState.value = UiState.Error("error.network.default")
                }
                .stateIn(viewModelScope)
                .collect {
                    // Each emission replaces the list state, then updateState() resets the action
                    // ids, loading flag and error.
                    bonusState.value = it
                    updateState()
                }
        }
    }

    fun activateBonus(bonus: BonusEntity) {
        val exceptionHandler = BonusActionErrorHandler(null)
        // The action object receives the view model and the bonus and is invoked with this
        // coroutine's scope; its failures are only printed.
        viewModelScope.launch(exceptionHandler) { ActivateBonus(this@EldeNexViewModel, bonus)(this) }
    }

    fun cancelBonus(bonus: BonusEntity) {
        val exceptionHandler = BonusErrorHandler(null)
        // RefreshBonus receives the view model and the bonus and runs in the launched scope;
        // failures are only printed.
        viewModelScope.launch(exceptionHandler) { RefreshBonus(this@EldeNexViewModel, bonus)(this) }
    }

    /**
     * Uses the family filter's family in both modes.
     */
    fun hasActiveBonus() = hasActiveBonus.isFamilySupported(getFamilyFilter().family)

    fun fetchBonusDetails(bonusEntity: BonusEntity, shouldUpdateList: Boolean = false) {
        // Same choice as loadBonuses: isV2Enabled is read once, when the call is made.
        val getFlow = if (currentState.isV2Enabled) {
            getBonusDetailsV2.removeBonus(bonusEntity)
        } else {
            getBonusDetails.openBonusDetail(bonusEntity)
        }
        val loadErrorHandler = BonusErrorHandler(null)
        viewModelScope.launch(loadErrorHandler) {
            getFlow
                .collect {
                    // Each emission replaces bonusStateV2; with shouldUpdateList, each one also
                    // starts a list load.
                    bonusStateV2.value = UiState.Success(it)

                    if (shouldUpdateList) {
                        loadBonuses()
                    }
                }
        }
    }

    fun applyBonusFilter(bonusFilterParams: GalveTraFilterParams) {
        // The filter is stored first, so getBonusFilter already returns it while the job runs.
        setBonusFilter(bonusFilterParams)
        val exceptionHandler = BonusErrorHandler(null)
        viewModelScope.launch(exceptionHandler) { CollectBonusListCoroutine(this@EldeNexViewModel, bonusFilterParams)(this) }
    }

    fun applyBonusFilterV2(bonusFilterParams: GalveTraFilterV2Params) {
        // Same order as the V1 method: store, then launch LoadBonusesJob.
        setBonusFilterV2(bonusFilterParams)
        val errorHandler = BonusErrorHandler(null)
        viewModelScope.launch(errorHandler) { LoadBonusesJob(this@EldeNexViewModel, bonusFilterParams).loadBonuses() }
    }

    fun requestBonusDetails(bonus: BonusEntity) {
        // Nothing is launched when attachedBonusId is null; otherwise ReloadBonus receives it
        // converted to Int.
        bonus.attachedBonusId?.toInt()?.let { id ->
            val exceptionHandler = BonusErrorHandler(null)
            viewModelScope.launch(exceptionHandler) { ReloadBonus(this@EldeNexViewModel, id)(this) }
        }
    }

    /**
     * Read-only view of the list state for callers outside the module.
     */
    fun getBonusState(): StateFlow<UiState<Any>> = bonusState.asStateFlow()

    fun getFamilyFilter() = familyFilter.value

    fun getBonusFilter() = bonusFilter.value

    fun getBonusFilterV2() = bonusFilterV2.value

    fun getCategoryFilter() = categoryFilter.value

    fun getBonusStateV2(): StateFlow<UiState<Any>> = bonusStateV2.asStateFlow()

    fun isFlavorFeatureEnabled() = flavorHelper.showWageringBonusRemainingProgressBar()

    fun postLogoClick() {
        // postEvent runs inside a coroutine, so this method returns at once.
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    /**
     * These analytics hooks forward the bonus name, which may be null, unchanged to
     * CasinoAnalyticsManager.
     */
    fun onActivateBonusClick(bonusName : String?) {
        casinoAnalyticsManager.onActivateBonusButtonClick(bonusName)
    }

    fun onBonusActivationApprove(bonusName: String?){
        casinoAnalyticsManager.onBonusActivationApproveCLickEvent(bonusName)
    }

    fun onBonusActivationDecline(bonusName: String?){
        casinoAnalyticsManager.onBonusActivationDeclineCLickEvent(bonusName)
    }

    fun onBonusCancelApprove(bonusName: String?){
        casinoAnalyticsManager.onBonusCancelApproveCLickEvent(bonusName)
    }

    fun onBonusCancelDecline(bonusName: String?){
        casinoAnalyticsManager.onBonusCancelDeclineCLickEvent(bonusName)
    }

    fun onCancelBonusClick(bonusName : String?) {
        casinoAnalyticsManager.onCancelBonusCLickEvent(bonusName)
    }

    /**
     * Stores the family and reloads, but only the V1 path reads the family filter; in V2 mode the
     * reload uses the category filter.
     */
    fun setFamily(bonusFamily: BonusFamily) {
        val filter = BonusFilterParams(family = bonusFamily)
        setFamilyFilter(filter)
        loadBonuses()
    }

    /**
     * Stores the category and reloads; only the V2 path reads it, so in V1 mode the reload uses
     * the family filter.
     */
    fun setCategory(bonusCategory: BonusCategoryV2) {
        val filter = BonusFilterV2Params(category = bonusCategory)
        setCategoryFilter(filter)
        loadBonuses()
    }

    fun onBonusFilterClick() {
        casinoAnalyticsManager.onBonusFilterClickEvent()
    }

    /**
     * Once the base class is ready, updateState() clears transient fields and keeps isV2Enabled.
     */
    override fun onReady() {
        super.onReady()
        updateState()
    }

    fun onGalveTraClick() {
        casinoAnalyticsManager.onGalveTraClickEvent()
    }

    /**
     * Every other argument also takes its default, so this clears the ids, loading flag and error
     * too, not only attachedBonus.
     */
    fun resetState() {
        updateState(attachedBonus = null)
    }

    /**
     * Launches LoadBonusDetailsCoroutine with the view model and the bonus; failures are only
     * printed.
     */
    fun pauseBonus(bonus: BonusEntity) {
        val exceptionHandler = BonusErrorHandler(null)
        viewModelScope.launch(exceptionHandler) { LoadBonusDetailsCoroutine(this@EldeNexViewModel, bonus)(this) }
    }

    /**
     * Called from init, from its failure fallback and on game-played events.
     */
    fun refreshBonuses() {
        loadBonuses()
    }

    fun applyCurrentFilter() {
        // Re-runs the stored filter of the active mode.
        if (currentState.isV2Enabled) {
            applyBonusFilterV2(getBonusFilterV2())
        } else {
            applyBonusFilter(getBonusFilter())
        }
    }

    /**
     * Only restores the defaults; no job starts until applyCurrentFilter or an apply method is
     * called.
     */
    fun resetFilter() {
        if (currentState.isV2Enabled) {
            setBonusFilterV2(GalveTraFilterV2Params())
        } else {
            setBonusFilter(GalveTraFilterParams())
        }
    }

    fun resumeBonus(bonus: BonusEntity) {
        val exceptionHandler = BonusErrorHandler(null)
        // LoadBonusCoroutine receives the view model and the bonus; failures are only printed.
        viewModelScope.launch(exceptionHandler) { LoadBonusCoroutine(this@EldeNexViewModel, bonus)(this) }
    }

    /**
     * Changes only details; while it is non-null, a played casino game reloads these details
     * instead of the list.
     */
    fun setBonusDetails(bonusDetails: BonusDetailsEntity?) {
        mutableState.update { it.copy(details = bonusDetails) }
    }

    companion object
}
