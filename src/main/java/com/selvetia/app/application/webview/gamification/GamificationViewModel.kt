package com.selvetia.app.application.webview.gamification

import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class GamificationViewModel(
    userShared: StateFlow<Any?>,
    private val eventDelegate: EventDelegate,
) : BaseMviEventBasedViewModel<GamificationState>() {

    /**
     * The login flag is read once from the flow's current value, so later user changes do not
     * update this initial state.
     */
    override val initialState: GamificationState = GamificationState(isLoggedIn = userShared.value != null)

    fun postLogoClick() {
        // Posting runs in viewModelScope and is cancelled if the view model is cleared first.
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }
}
