/*
 * Backs a casino tournament screen by building its initial state: a title, a URL formatted from a
 * string resource, and whether a user is present. On construction it starts two collections in
 * viewModelScope. Each login response from the LiveData is copied into state. The loader flow sets
 * the builder login flag to true on each emission, or to false if it throws. Every state change
 * goes through updateState, and navigation and logo clicks are posted as app events.
 */
package com.selvetia.casino.feature.briravex.casinotournament

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.Config
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.resources.ResourceProvider
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.paging.PagedLoader
import app.resources.StringIds
import tournament.CasinoTournamentState

class CasinoTournamentViewModel(
    private val prefs: SharedPrefs,
    private val loginByBuilder: PagedLoader,
    private var userShared: StateFlow<*>,
    private val userTokenLiveData: LiveData<LoginResponse>,
    private val eventDelegate: EventDelegate,
    private val resourceProvider: ResourceProvider
) : BaseMviViewModel<CasinoTournamentState>() {

    /**
     * Lazy, so the state is built once, on the first read of initialState, and later reads return
     * that same object.
     */
    private val viewState by lazy {
        createInitialState()
    }

    init {
        observeUserLogin()
        observeBuilderLogin()
    }

    override val initialState: CasinoTournamentState get() = viewState

    private fun createInitialState(): CasinoTournamentState {
        // The resource string is used as a format pattern, with the origin URL and then the saved
        // language code as its arguments.
        val url = String.format(
            resourceProvider.getString(StringIds.casino_tournament_url),
            Config.originUrl,
            prefs.languageCode,
        )
        // Login is judged once, from whether the shared value is non-null at creation; it is not
        // recomputed afterwards.
        val isUserLoggedIn = userShared.value != null
        val title = NavigationMenuRoute.CasinoTournaments().title
        return CasinoTournamentState(
            title = title,
            url = url,
            isUserLoggedIn = isUserLoggedIn,
        )
    }

    private fun observeUserLogin() {
        userTokenLiveData.asFlow().onEach { response ->
            updateState(loginData = response)
        }.launchIn(viewModelScope)
    }

    private fun observeBuilderLogin() {
        // Before the first emission, updateState() with defaults keeps the current login fields
        // and clears loading and error.
        loginByBuilder().onStart {
            updateState()
        }.onEach {
            updateState(isBuilderLoginSuccess = true)
        }.catch {
            updateState(isBuilderLoginSuccess = false)
        }.launchIn(viewModelScope)
    }

    /**
     * The login fields default to their current values, but showLoading and error default to false
     * and null, so any call that omits them clears them.
     */
    private fun updateState(
        isBuilderLoginSuccess: Boolean = currentState.isBuilderLoginSuccess,
        loginData: LoginResponse? = currentState.loginResponse,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                loginResponse = loginData,
                isBuilderLoginSuccess = isBuilderLoginSuccess,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    fun navigateToProfile(bundle: Bundle? = null) {
        // Launched in viewModelScope, so the post is cancelled if the view model is cleared first.
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.NavigateToProfile(bundle))
        }
    }

    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

}
