/*
 * Loads the onboarding notifications for the ids in items and exposes them as a single
 * bottom-sheet state. The state starts as loading and is replaced by the loaded list. markItemSeen
 * reports a dismissed item through the provider, without changing the state.
 */
package com.selvetia.app.application.onboarding.bottomsheet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notifications.models.AppNotification
import app.notifications.models.OnboardingId
import onboarding.OnboardingLoader
import onboarding.OnboardingProvider
import app.onboarding2.OnboardingBottomSheetDialogState
import app.theme.ThemeWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OnBoardingBottomSheetDialogViewModel(
    private val getOnboardingItems: OnboardingLoader,
    private val makeOnboardingItemSeen: OnboardingProvider
) : ViewModel() {

    private companion object

    /**
     * Must be set before bottomSheetState is first collected, because the flow reads it only when
     * its block starts.
     */
    var items: List<OnboardingId> = mutableListOf()

    /**
     * Holds ThemeWrapper.isDarkMode, read once at construction, and passes it to the loader as the
     * second argument.
     */
    private val loggedIn = ThemeWrapper.isDarkMode

    /**
     * The block runs when the first collector arrives. It runs again if collection restarts more
     * than five seconds after the last collector left.
     */
    val bottomSheetState: StateFlow<OnboardingBottomSheetDialogState> = channelFlow {
        val bottomSheetOnboardingItems = getOnboardingItems(
            items.toTypedArray(),
            loggedIn
        )
        // Exactly one state is emitted. Until it arrives, collectors see a loading state.
        trySend(
            buildBottomSheetState(
                bottomSheetOnboardingItems = bottomSheetOnboardingItems
            )
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = OnboardingBottomSheetDialogState(showLoading = true)
    )

    private fun buildBottomSheetState(
        bottomSheetOnboardingItems: List<AppNotification>,
    ) = OnboardingBottomSheetDialogState(
        bottomSheetOnboardingItems = bottomSheetOnboardingItems,
        showLoading = false,
        error = null
    )

    /**
     * Failures from the provider are only printed, and the displayed state is not updated.
     */
    fun markItemSeen(seenItem: AppNotification) {
        val handler = CoroutineExceptionHandler { _, thr ->
            thr.printStackTrace()
        }
        viewModelScope.launch(handler) {
            makeOnboardingItemSeen.provideOnboarding(seenItem)
        }
    }
}
