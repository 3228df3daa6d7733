/*
 * Drives the bonus screens: it loads a filtered bonus list and a second paged list (galveTra),
 * runs bonus actions, and tracks a wallet flag. The apply methods store their filter params first,
 * then collect the use-case flow into bonusState or bonusDetailsState as UiState.Success, which
 * bonusPages and galveTra turn into PagingData. Bonus actions collect their use-case flows and
 * write the affected bonus id into BonusState through updateState, which resets every field it is
 * not given. The wallet flag lives in walletLoadingState. It is loaded when uiStateFlow gains a
 * collector and reloaded after changeWalletState.
 */
package com.selvetia.casino.feature.bonus

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import bonus.filter2.BonusFilterParams
import bonus.filter2.GalveTraFilterParams
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import uistate.UiState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import bonus.footer.BonusState
import app.zenlerel.CUClientZenleRelState
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import app.consent2.AppDialogManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.bonus.BonusActivateAction
import app.bonus.BonusActivateRequestHandler
import app.bonus.BonusCancelAction
import app.bonus.BonusClaimAction
import app.bonus.BonusDetailAction
import app.bonus.BonusFamilyFilter
import app.bonus.BonusListLoader
import app.bonus.BonusPayloadHandler
import app.bonus.BonusPersister
import app.bonus.BonusPositionLookup
import app.bonus.BonusSyncLoader

class CUBonusViewModel(
    private val getBonuses: BonusPayloadHandler,
    private val getGalveTra: BonusActivateRequestHandler,
    internal val bonusDetailsUseCase: BonusDetailAction,
    internal val activateBonusUseCase: BonusPersister,
    internal val pauseBonusUseCase: BonusClaimAction,
    internal val resumeBonusUseCase: BonusActivateAction,
    internal val cancelBonusUseCase: BonusCancelAction,
    private val getClientZenleRelState: BonusListLoader,
    internal val changeWalletStateUseCase: BonusSyncLoader,
    internal val attachedBonusInfoUseCase: BonusPositionLookup,
    private val hasActiveBonus: BonusFamilyFilter,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val eventDelegate: EventDelegate,
) : BaseMviViewModel<BonusState>() {

    override val initialState: BonusState by lazy { createEmptyState() }

    /**
     * Attached to the launched coroutines below, so an uncaught failure from a use case is only
     * printed; since viewModelScope runs on a SupervisorJob, other coroutines keep running.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, error ->
        error.printStackTrace()
    }

    /**
     * Holds the last result of applyBonusFilter: Success with the pages, or empty after a network
     * error. walletStateFlow exposes it read-only.
     */
    internal val bonusState = MutableStateFlow<UiState<Any?>>(UiState.empty())

    private val walletLoadingState = MutableStateFlow(CUClientZenleRelState())
    /**
     * onStart runs loadWalletState each time the upstream starts. With WhileSubscribed(5000), that
     * is on the first collector and again once collectors have been gone for more than five
     * seconds. On a network error a dialog is shown and the flag is set to false.
     */
    private val uiStateFlow = walletLoadingState.onStart {
        loadWalletState()
    }.catchNetworkError { error ->
        AppDialogManager.showErrorDialog(error.errorMessage)
        walletLoadingState.update {
            it.copy(
                isZenleRelEnabledState = false
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = CUClientZenleRelState()
    )

    val walletStateFlow: StateFlow<UiState<Any?>>
        get() = bonusState.asStateFlow()

    val uiStateFlowPublic: StateFlow<CUClientZenleRelState>
        get() = uiStateFlow

    private val bonusDetailsState = MutableStateFlow<UiState<Any?>>(UiState.empty())

    val bonusDetailsStateFlow: StateFlow<UiState<Any?>>
        get() = bonusDetailsState.asStateFlow()

    /** The bonus list and the history as pages for the list screens; empty until pages arrive. */
    val bonusPages: Flow<PagingData<BonusEntity>> = bonusState.map { it.pages() }
    /**
     * Fed by applyGalveTraFilter, not by loadBonusDetails, which writes BonusState.details
     * instead; emits PagingData.empty() until a load succeeds or after a failed one.
     */
    val galveTra: Flow<PagingData<BonusEntity>> = bonusDetailsState.map { it.pages() }

    /**
     * Only the PagingData class is checked at run time, because the element type is erased. Any
     * non-Success state, or data of another class, gives PagingData.empty().
     */
    @Suppress("UNCHECKED_CAST")
    private fun UiState<Any?>.pages(): PagingData<BonusEntity> =
        (this as? UiState.Success)?.data as? PagingData<BonusEntity> ?: PagingData.empty()

    /**
     * Compose MutableState, so composables that read bonusFilterParams recompose when a new filter
     * is stored.
     */
    private val bonusFilterState: MutableState<BonusFilterParams> = mutableStateOf(
        value = BonusFilterParams()
    )

    private val galveTraFilterState: MutableState<GalveTraFilterParams> = mutableStateOf(
        value = GalveTraFilterParams()
    )

    /**
     * The loaded value replaces only isZenleRelEnabledState; other fields of the wallet state are
     * kept.
     */
    internal suspend fun loadWalletState() {
        val zenleRelEnabled = getClientZenleRelState.loadBonusList()
        walletLoadingState.update { it.copy(isZenleRelEnabledState = zenleRelEnabled) }
    }

    val bonusFilterParams: BonusFilterParams
        get() = bonusFilterState.value

    val galveTraFilterParams: GalveTraFilterParams
        get() = galveTraFilterState.value

    private fun setGalveTraFilterState(bonusFilterParams: GalveTraFilterParams) {
        galveTraFilterState.value = bonusFilterParams
    }

    private fun setBonusFilterState(bonusFilterParams: BonusFilterParams) {
        bonusFilterState.value = bonusFilterParams
    }

    private fun createEmptyState(): BonusState =
        BonusState()

    /**
     * Every parameter has a default, so each field not passed is reset: 0L for the ids, null for
     * attachedBonus and error, false for showLoading. For example, after activateBonus for id 7
     * and then cancelBonus for id 9, bonusActivatedId is 0 and bonusCancelledId is 9.
     * BonusState.details is never touched here.
     */
    internal fun updateState(
        bonusActivatedId: Long = 0L,
        bonusCancelledId: Long = 0L,
        bonusPausedId: Long = 0L,
        bonusResumedId: Long = 0L,
        attachedBonus: BonusEntity? = null,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                bonusActivatedId = bonusActivatedId,
                bonusCancelledId = bonusCancelledId,
                bonusPausedId = bonusPausedId,
                bonusResumedId = bonusResumedId,
                attachedBonus = attachedBonus,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    /**
     * For each emission of saveBonus the state gets bonusActivatedId = bonus.id; if the flow emits
     * nothing, the state is unchanged.
     */
    fun activateBonus(bonus: BonusEntity) {
        viewModelScope.launch(exceptionHandler) {
            activateBonusUseCase.saveBonus(bonus).collect { updateState(bonusActivatedId = bonus.id) }
        }
    }

    fun pauseBonus(bonus: BonusEntity) {
        viewModelScope.launch(exceptionHandler) {
            pauseBonusUseCase.claimBonus(bonus).collect { updateState(bonusPausedId = bonus.id) }
        }
    }

    /**
     * The sync must finish before loadWalletState, so the reload reads the state after the change.
     * If syncBonuses fails, the reload is skipped and the error is only printed.
     */
    fun changeWalletState(turnOnZenleRelState: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            changeWalletStateUseCase.syncBonuses(turnOnZenleRelState)
            loadWalletState()
        }
    }

    /**
     * Reads the family in the current bonus filter, so the result follows applyBonusFilter,
     * filterByFamily and clearBonusFilter.
     */
    fun hasActiveBonus(): Boolean = hasActiveBonus.isFamilySupported(bonusFilterParams.family)

    fun cancelBonus(bonusEntity: BonusEntity) {
        viewModelScope.launch(exceptionHandler) {
            cancelBonusUseCase.cancelBonus(bonusEntity).collect { updateState(bonusCancelledId = bonusEntity.id) }
        }
    }

    fun applyGalveTraFilter(galveTraFilterParams: GalveTraFilterParams) {
        // The filter is stored before loading, so reapplyGalveTraFilter repeats these params
        // even if this load fails.
        setGalveTraFilterState(galveTraFilterParams)

        // onStart sets showLoading to true, which also clears the ids, attachedBonus and error. A
        // network error stores its message and empties bonusDetailsState.
        viewModelScope.launch(exceptionHandler) {
            getGalveTra.handle(galveTraFilterParams)
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { error ->
                    updateState(error = error.errorMessage)
                    bonusDetailsState.value = UiState.empty()
                }
                .collect { bonusDetailsState.value = UiState.Success(it) }
        }
    }

    /**
     * Same flow as applyGalveTraFilter, for the bonus list. The params are stored first, so
     * reapplyBonusFilter and hasActiveBonus see them even if the load fails.
     */
    fun applyBonusFilter(bonusFilterParams: BonusFilterParams) {
        setBonusFilterState(bonusFilterParams)

        viewModelScope.launch(exceptionHandler) {
            getBonuses.handle(bonusFilterParams)
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { error ->
                    updateState(error = error.errorMessage)
                    // Setting empty makes bonusPages emit PagingData.empty() instead of keeping
                    // the previous pages.
                    bonusState.value = UiState.empty()
                }
                .collect { bonusState.value = UiState.Success(it) }
        }
    }

    /**
     * Nothing is launched when attachedBonusId is null. The id is converted with toInt(), and each
     * result becomes attachedBonus together with bonusResumedId = bonus.id.
     */
    fun resumeBonus(bonus: BonusEntity) {
        bonus.attachedBonusId?.let { attachedBonusId ->
            viewModelScope.launch(exceptionHandler) {
                attachedBonusInfoUseCase.fetchBonusByPosition(attachedBonusId.toInt())
                    .collect { updateState(bonusResumedId = bonus.id, attachedBonus = it) }
            }

        }
    }

    fun onAppLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    fun onActivateBonusClick(bonusName: String?) {
        casinoAnalyticsManager.onActivateBonusButtonClick(bonusName)
    }

    fun onBonusActivationApprove(bonusName: String?) {
        casinoAnalyticsManager.onBonusActivationApproveCLickEvent(bonusName)
    }

    fun onBonusActivationDecline(bonusName: String?) {
        casinoAnalyticsManager.onBonusActivationDeclineCLickEvent(bonusName)
    }

    fun onBonusCancelApprove(bonusName: String?) {
        casinoAnalyticsManager.onBonusCancelApproveCLickEvent(bonusName)
    }

    fun onBonusCancelDecline(bonusName: String?) {
        casinoAnalyticsManager.onBonusCancelDeclineCLickEvent(bonusName)
    }

    fun onCancelBonusClick(bonusName: String?) {
        casinoAnalyticsManager.onCancelBonusCLickEvent(bonusName)
    }

    /**
     * Replaces the whole filter with one that holds only the given family, so other filter fields
     * return to their defaults before the list reloads.
     */
    fun filterByFamily(bonusFamily: BonusFamily) {
        setBonusFilterState(
            BonusFilterParams(
                family = bonusFamily,
            )
        )
        applyBonusFilter(bonusFilterParams)
    }

    fun onBonusFilterClick() {
        casinoAnalyticsManager.onBonusFilterClickEvent()
    }

    fun onGalveTraClick() {
        casinoAnalyticsManager.onGalveTraClickEvent()
    }

    /**
     * Through updateState's defaults, this also resets the ids, showLoading and error, not only
     * attachedBonus.
     */
    fun clearState() {
        updateState(attachedBonus = null)
    }

    fun loadBonusDetails(bonus: BonusEntity) {
        viewModelScope.launch(exceptionHandler) {
            // updateBonusDetails changes only BonusState.details, so the fields set by updateState
            // stay as they are.
            bonusDetailsUseCase.openBonusDetail(bonus).collect { updateBonusDetails(it) }
        }
    }

    fun reapplyBonusFilter() {
        applyBonusFilter(bonusFilterParams)
    }

    fun reapplyGalveTraFilter() {
        applyGalveTraFilter(galveTraFilterParams)
    }

    fun selectBonus(bonus: BonusEntity) {
        viewModelScope.launch(exceptionHandler) {
            // For each emission of resumeBonusUseCase.activateBonus, attachedBonus becomes the
            // given bonus and the ids are reset.
            resumeBonusUseCase.activateBonus(bonus).collect { updateState(attachedBonus = bonus) }
        }
    }

    fun clearBonusFilter() {
        // Only the stored params are reset; the loaded pages stay until the next apply call.
        setBonusFilterState(BonusFilterParams())
    }

    fun clearGalveTraFilter() {
        setGalveTraFilterState(GalveTraFilterParams())
    }

    override fun onReady() {
        super.onReady()
        // With no arguments, updateState sets every field it owns back to its default once the
        // base class is ready.
        updateState()
    }

    fun updateBonusDetails(details: BonusDetailsEntity?) {
        mutableState.update {
            it.copy(details = details)
        }
    }

    companion object
}
