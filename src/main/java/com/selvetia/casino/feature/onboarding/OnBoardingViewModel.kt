/*
 * Decides whether each onboarding tooltip should be shown and records when one has been seen,
 * using the data store entry for the tooltip's tag. observeOnBoardingVisibility turns the stored
 * seen flag into a visibility flow. markOnBoardingSeen writes that flag in the background. The
 * shared user state flow supplies login status for tooltips that need it.
 */
package com.selvetia.casino.feature.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.store.onboarding.OnBoardingDataStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import feature.flags.OnboardingTooltip

class OnBoardingViewModel(
    private val dataStore: OnBoardingDataStore,
    private val userSharedObservable: StateFlow<*>
) : ViewModel() {

    /**
     * Read at call time inside the visibility mapping, so a login change alone does not make the
     * flow emit again; only a new seen-flag emission re-checks it.
     */
    fun isLoggedIn(): Boolean = userSharedObservable.value != null

    fun markOnBoardingSeen(type: OnboardingTooltip) {
        // Built from viewModelScope, so the write ends with the ViewModel, and errors are only
        // printed instead of crashing.
        val scope = viewModelScope + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        scope.launch {
            dataStore.setOnBoardingSeen(type.tag)
        }
    }

    fun observeOnBoardingVisibility(type: OnboardingTooltip): Flow<Boolean> {
        // When isProjectX is set or the tooltip is disabled, a single false is emitted.
        if (!BuildConfigApp.isProjectX && type.isEnabled) {
            val dataStoreFlow = dataStore.hasOnBoardingSeen(type.tag)
            return dataStoreFlow.map {
                // Delays every emission for this tooltip only.
                if (type == OnboardingTooltip.LEFT_MENU_MISSIONS) delay(500)
                // Shown only when not yet seen and, for outside-touchable tooltips, when logged in
                val visible = when {
                    type.outsideTouchable && !isLoggedIn() -> false
                    // Here it is the stored seen flag, so an already-seen tooltip stays hidden.
                    it -> false
                    else -> true
                }
                visible
            }
        }
        return flowOf(false)
    }
}
