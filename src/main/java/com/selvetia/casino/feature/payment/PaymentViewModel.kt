/*
 * Exposes session-expiry state for the payment screen and forwards logo taps as an app event
 * through the event delegate. It starts from a fixed state that is not loading.
 */
package com.selvetia.casino.feature.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import kotlinx.coroutines.launch
import state.UiState

class PaymentViewModel(
    private val eventDelegate: EventDelegate,
    val sessionExpiredLiveData: LiveData<Boolean>
) : BaseMviViewModel<UiState>() {

    /**
     * Built once, so every read returns the same instance.
     */
    override val initialState: UiState = object : UiState {
        // Only showLoading is overridden; other UiState members keep their interface defaults.
        override val showLoading: Boolean = false
    }

    fun postLogoClick() {
        viewModelScope.launch {
            // Launched in viewModelScope, so the post is tied to the ViewModel's lifetime.
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }
}
