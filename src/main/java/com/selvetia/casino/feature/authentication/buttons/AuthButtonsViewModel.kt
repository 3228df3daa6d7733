/*
 * Drives the header's auth buttons from the signed-in user: a StateFlow of UserShared is collected
 * from init, and each value becomes an updateAuthButtons call. That call writes the base class's
 * mutableState, copies the result into a LiveData for view observers and passes the button type to
 * the ProfileStateHolder.
 */
package com.selvetia.casino.feature.authentication.buttons

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.state.ProfileStateHolder
import app.auth.buttons.AuthButtonsState
import access.OnRefreshCallback
import com.selvetia.casino.domain.enums.authentication.AuthButtonType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthButtonsViewModel(
    private val authButtonType: OnRefreshCallback,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val xAppBarDelegate: ProfileStateHolder,
) : BaseMviViewModel<AuthButtonsState>() {

    private val defaultState by lazy { AuthButtonsState() }

    /**
     * Lazy, so the LiveData is built on first use and starts from initialState, the shared default
     * instance.
     */
    private val stateLiveData by lazy { MutableLiveData(initialState) }

    init {
        collectUserShared()
    }

    override val initialState: AuthButtonsState
        get() = defaultState

    fun trackPageOpen(pageName: String) {
        casinoAnalyticsManager.onPageOpenEvent(pageName = pageName)
    }

    fun trackRegistrationClick() {
        casinoAnalyticsManager.onRegistrationButtonHeaderClickEvent()
    }

    fun removeStateObserver(owner: LifecycleOwner) {
        stateLiveData.removeObservers(owner)
    }

    fun getState(): LiveData<AuthButtonsState> = stateLiveData

    /**
     * Defaults are read from currentState at call time, so a caller can change one field and keep
     * the other.
     */
    fun updateAuthButtons(
        showAuthButtons: Boolean = currentState.showAuthButtons,
        authButtonType: AuthButtonType = currentState.authButtonType,
    ) {
        // Each computed state is mirrored into the LiveData; the app bar is told once the update succeeds.
        mutableState.update { currentState ->
            currentState.copy(
                showAuthButtons = showAuthButtons,
                authButtonType = authButtonType,
            ).also { newState ->
                stateLiveData.value = newState
            }
        }
        // Called even when only visibility changed: for a signed-in user,
        // updateAuthButtons(showAuthButtons = false) keeps the stored type and hands that same
        // type to the app bar.
        xAppBarDelegate.setAuthButton(authButtonType)
    }

    private fun collectUserShared() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            // A StateFlow emits its current value first, so the buttons are set as soon as
            // collection starts.
            userSharedObservable.collect(::handleUserShared)
        }
    }

    private suspend fun handleUserShared(userShared: UserShared?) {
        if (userShared != null) {
            updateAuthButtons(
                showAuthButtons = false
            )
        } else {
            // Only the signed-out path asks the OnRefreshCallback for a type; a signed-in user
            // keeps whatever type was last stored.
            val authButtonType = authButtonType.getAuthButtonType()
            updateAuthButtons(
                showAuthButtons = true,
                authButtonType = authButtonType
            )
        }
    }
}
