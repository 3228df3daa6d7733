/*
 * Turns two sources, the slip badge flow from the manager and the cheque redact mode LiveData,
 * into one FAB state and a stream of bottom-sheet requests. Collection starts in init on
 * viewModelScope, so it runs as long as the ViewModel does. Every visual change goes through
 * updateJalveDorFabState, which copies the current state and replaces only the fields passed in.
 * Subclasses read fabState and bottomSheetEventFlow.
 */
package com.selvetia.app.application.landing.ui.jalvedor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.jalvedor.fab.JalveDorFabState
import com.selvetia.app.application.betslipnew.enums.JalveDorType
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.ChequeRedactOpenMode
import com.selvetia.melbetgh.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.UiState

/**
 * Base ViewModel for JalveDor Floating Action Button.
 * Handles observation of bet slip and cheque redact states, updating the FAB UI.
 * Emits bottom sheet events through a channel.
 */
abstract class BaseJalveDorFabMviViewModel<S : UiState>(
    private val jalveDorManagerNew: JalveDorManager2,
    private val isChequeRedactMode: LiveData<ChequeRedactOpenMode?>,
) : BaseMviViewModel<S>() {

    /**
     * Written only here; fabState exposes the same flow read-only.
     */
    private val mutableFabState = MutableStateFlow(JalveDorFabState())
    val fabState: StateFlow<JalveDorFabState> = mutableFabState

    // Channel for one-shot events (bottom sheet display)
    private val bottomSheetEvents = Channel<Boolean>(Channel.CONFLATED)
    /**
     * CONFLATED keeps only the latest unread value, so send never suspends and a second request
     * before the collector reads replaces the first; receiveAsFlow hands each value to a single
     * collector.
     */
    val bottomSheetEventFlow = bottomSheetEvents.receiveAsFlow()

    init {
        viewModelScope.launch {
            observeJalveDorState()
        }
    }

    /**
     * Suspends while the combined flow runs; collect() with no action just drives the transform
     * block for its side effects.
     */
    private suspend fun observeJalveDorState() {
        // Nothing runs until both sources have emitted at least once; after that, any emission
        // from either one re-evaluates the FAB. The badge is a state flow, so its first value is
        // the slip as it stands: a screen that opens over a one-pick slip doesn't open the sheet.
        var current = true
        combine(
            jalveDorManagerNew.getJalveDorBadge(),
            isChequeRedactMode.asFlow()
        ) { jalveDorBadge, chequeRedactOpenMode ->
            updateJalveDorFabState(marginBottomInDp = jalveDorBadge.position.dp)

            // The first matching branch wins. For example, a badge with forceHideBadge true and
            // three items hides the FAB unless redact mode is non-null, which takes precedence.
            when {
                // In redact mode, the badge affects only the margin set above.
                chequeRedactOpenMode != null -> {
                    updateJalveDorFabState(
                        showFab = true,
                        fabImage = R.drawable.ic_cheque_redact
                    )
                    applyChequeRedactState(chequeRedactOpenMode)
                }

                jalveDorBadge.forceHideBadge -> {
                    updateJalveDorFabState(
                        showFab = false,
                        fabImage = when(jalveDorBadge.jalveDorType) {
                            JalveDorType.BETS -> R.drawable.ic_jalvedor
                            else -> R.drawable.ic_auto_bet_type
                        },
                    )
                }

                // An empty slip hides the FAB and clears the badge text, unless a pending mega bet
                // reports complete. In that case it falls through to the later branches even with
                // zero items.
                jalveDorBadge.jalveDorItemsCount <= 0 &&
                        jalveDorBadge.pendingMegaBet?.isComplete() != true -> {
                    updateJalveDorFabState(
                        showFab = false,
                        fabImage = when(jalveDorBadge.jalveDorType) {
                            JalveDorType.BETS -> R.drawable.ic_jalvedor
                            else -> R.drawable.ic_auto_bet_type
                        },
                        badgeText = ""
                    )
                }

                // Requests the full-screen sheet and leaves the FAB fields untouched, apart from
                // the margin.
                jalveDorBadge.obroVikData != null -> {
                    emitBottomSheetEvent(true)
                }

                else -> {
                    // Example: after the first emission, the slip goes from 0 to 1 item, and
                    // ignoreSingleJalveDor is false. This sends false, so the sheet is not
                    // full-screen. A badge already at 1 on the first emission sends nothing.
                    if (!current && jalveDorBadge.jalveDorItemsCount == 1 && !jalveDorBadge.ignoreSingleJalveDor) {
                        emitBottomSheetEvent()
                    }

                    updateJalveDorFabState(
                        showFab = true,
                        fabImage = when(jalveDorBadge.jalveDorType) {
                            JalveDorType.BETS -> R.drawable.ic_jalvedor
                            else -> R.drawable.ic_auto_bet_type
                        },
                        badgeText = jalveDorBadge.badgeLabel
                    )
                }
            }
            // Cleared after every evaluation, so only the first emission ever sees true.
            current = false
        }.collect()
    }

    private fun applyChequeRedactState(chequeRedactOpenMode: ChequeRedactOpenMode) {
        updateJalveDorFabState(showFab = true, fabImage = R.drawable.ic_cheque_redact)

        // Adding mode shows the translated label and skips the stake text.
        if (chequeRedactOpenMode.isAdded) {
            updateJalveDorFabState(
                badgeText = TranslationsPrefService
                    .sportTranslations
                    .chequeRedactFabAdding
            )
            return
        }

        // The stake factor may be null; formatBalance is called only when it is present.
        val stakeFactor = chequeRedactOpenMode.selectedStakeFactor
        val badgeText = String.format(
            "Replacing >%s",
            stakeFactor?.let { BalanceFormatter.formatBalance(it) }
        )
        updateJalveDorFabState(badgeText = badgeText)
    }

    /**
     * Defaults to false, the non-full-screen sheet; only the obroVikData branch passes true.
     */
    private suspend fun emitBottomSheetEvent(fullScreen: Boolean = false) {
        bottomSheetEvents.send(fullScreen)
    }

    /**
     * Each default reads the current value at call time, so omitted arguments keep what the state
     * already holds.
     */
    private fun updateJalveDorFabState(
        showFab: Boolean = mutableFabState.value.showFab,
        fabImage: Int = mutableFabState.value.fabImage,
        showLoading: Boolean = mutableFabState.value.showLoading,
        showBottomSheet: Boolean = mutableFabState.value.showBottomSheet,
        marginBottomInDp: Int = mutableFabState.value.marginBottomInDp,
        badgeText: String = mutableFabState.value.badgeText,
    ) {
        mutableFabState.update {
            it.copy(
                showFab = showFab,
                fabImage = fabImage,
                showLoading = showLoading,
                showBottomSheet = showBottomSheet,
                marginBottomInDp = marginBottomInDp,
                badgeText = badgeText
            )
        }
    }

    /**
     * Does not touch fabState; it only passes the flag to the manager.
     */
    fun setJalveDorHidden(isHide: Boolean) {
        jalveDorManagerNew.emitSingleBetMode(isHide)
    }
}
