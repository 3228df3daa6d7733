/*
 * Builds the state for a web view screen from a URL argument or saved state, and decides from
 * build flags and URL path fragments whether a footer applies. On creation it starts collecting
 * login data and the user snapshot into the state. It then either loads footer items on the IO
 * dispatcher or sets an empty footer list. Every state change goes through updateState, which
 * copies the current state. The view model also posts navigation events through the event
 * delegate.
 */
package com.selvetia.casino.feature.briravex.dynamicwebview

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.usecases.footer.FooterUseCase
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.webview.state.DynamicWebViewState

class DynamicWebViewViewModel(
    prefs: SharedPrefs,
    savedStateHandle: SavedStateHandle,
    private val urlArg: String?,
    private var userShared: StateFlow<UserShared?>,
    private val userTokenLiveData: LiveData<LoginResponse?>,
    private val getFooter: FooterUseCase,
    private val eventDelegate: EventDelegate,
) : BaseMviViewModel<DynamicWebViewState>() {

    override val initialState: DynamicWebViewState by lazy {
        // The constructor argument wins over the saved "url" entry.
        val initialUrl = urlArg ?: savedStateHandle.get<String>("url") ?: ""
        val title = savedStateHandle.get<String>("title") ?: ""
        // Decoding happens before the path check, so "%2Fpages%2F" becomes "/pages/" and matches;
        // URLDecoder also turns "+" into a space.
        val decodedUrl = URLDecoder.decode(initialUrl, "UTF-8")
        val languageCode = prefs.languageCode

        // This is only the starting value; observeState keeps it current afterwards.
        val isLoggedIn = userShared.value != null

        // The check ignores case, so a path like "/Info/terms" matches "/info/"; the footer needs
        // all three conditions to hold.
        val hasFooter = !BuildConfigApp.isToto
                && BuildConfigApp.showFooter
                && FOOTER_ENABLED_PATHS.any { decodedUrl.contains(it, ignoreCase = true) }
        DynamicWebViewState(
            webViewUrl = decodedUrl,
            title = title,
            langCode = languageCode,
            isLoggedIn = isLoggedIn,
            isFooterPage = hasFooter,
        )
    }

    init {
        // Observers start before the footer branch, so their updates and the footer result can
        // arrive in either order.
        observeState()
        if (BuildConfigApp.showFooter && currentState.isFooterPage) {
            loadFooter()
        } else {
            // Replaces any current footer items with a non-null empty list when no footer is
            // loaded.
            updateState(footerItems = emptyList<Any>())
        }
    }

    private fun observeState() {
        // Observe login data changes
        userTokenLiveData.asFlow().onEach { loginData ->
            updateState(loginData = loginData)
        }.launchIn(viewModelScope)

        // Observe user authentication state
        userShared.onEach { userState ->
            updateState(isLoggedIn = userState != null)
        }.launchIn(viewModelScope)
    }

    /**
     * Omitted fields keep their current values, except showLoading and error, which reset to false
     * and null on every call that does not pass them.
     */
    private fun updateState(
        isLoggedIn: Boolean = currentState.isLoggedIn,
        isFooterPage: Boolean = currentState.isFooterPage,
        loginData: LoginResponse? = currentState.loginData,
        footerItems: List<*>? = currentState.footerItems,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        // The update retries the copy if the state changes concurrently, so updates from the
        // observers and the footer load do not overwrite each other.
        mutableState.update {
            it.copy(
                isLoggedIn = isLoggedIn,
                isFooterPage = isFooterPage,
                loginData = loginData,
                footerItems = footerItems,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    companion object {
        private val FOOTER_ENABLED_PATHS = setOf("/pages/", "/info/", "/metra", "/measures")
    }

    private fun loadFooter() {
        with(viewModelScope) {
            // Exceptions from load are printed by ErrorHandler instead of crashing, and the state
            // is left unchanged.
            launch(ErrorHandler(CoroutineExceptionHandler.Key) + Dispatchers.IO) {
                val items = getFooter.load()
                // An empty result turns isFooterPage off, so the footer stays hidden even when the
                // URL matched.
                updateState(isFooterPage = items.isNotEmpty(), footerItems = items)
            }
        }
    }

    fun navigateToProfile(bundle: Bundle? = null) {
        // The launch is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.NavigateToProfile(bundle))
        }
    }

    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    interface Factory {
        fun create(url: String?): DynamicWebViewViewModel
    }
}
