/*
 * Keeps the state of a provider list screen with search. refresh() collects providers for the
 * lobby type given at creation, keeps those with hasCount, and stores them as both the full and
 * the filtered list. Search queries then filter the stored full list in memory. Every change goes
 * through updateState, which rebuilds the whole state from current values.
 */
package com.selvetia.casino.feature.providers.all

import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lobby.LobbyMixedSource
import providers.ProvidersState

class ProvidersViewModel @AssistedInject constructor(
    @Assisted private val lobbyType: LobbyType,
    @Assisted private val pageTitle: String?,
    private val getProviders: LobbyMixedSource,
    private val userData: StateFlow<*>,
) : BaseMviViewModel<ProvidersState>() {

    /**
     * isLoggedIn is read from userData only once, on first access, so later changes to userData do
     * not reach this value.
     */
    private val defaultState by lazy {
        ProvidersState(
            isLoggedIn = userData.value != null,
            pageTitle = pageTitle,
        )
    }

    override val initialState: ProvidersState get() = defaultState

    private fun filterProviders(query: String) {
        val providers = currentState.providers
        // An empty query restores the full list instead of running the filter.
        if (query.isEmpty()) {
            updateState(filteredProviders = providers, query = query)
            return
        }

        val filtered = providers.filter { provider ->
            provider.matchesQuery(query)
        }

        updateState(filteredProviders = filtered, query = query)
    }

    private fun loadProviders(lobbyType: LobbyType) {
        // Errors that catchNetworkError does not handle reach this handler, which only prints the
        // stack trace.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            getProviders.observeMixed(lobbyType, false, 0L, false).onStart {
                updateState(showLoading = true)
            }.catchNetworkError {
                updateState(error = it.errorMessage)
            }.collect {
                // Both lists are set to the same kept result, so each emission replaces whatever
                // the current query had filtered.
                val result = it.filter { p -> p.hasCount }
                updateState(providers = result, filteredProviders = result)
            }
        }
    }

    /**
     * showLoading and error default to false and null instead of their current values, so any
     * update, even typing a query, clears the loading flag and the error.
     */
    private fun updateState(
        providers: List<ProviderEntity> = currentState.providers,
        filteredProviders: List<ProviderEntity> = currentState.filteredProviders,
        query: String = currentState.query,
        showLoading: Boolean = false,
        isSearchBarExtended: Boolean = currentState.isSearchBarExtended,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                providers = providers,
                filteredProviders = filteredProviders,
                query = query,
                isSearchBarExtended = isSearchBarExtended,
                showLoading = showLoading,
                error = error
            )
        }
    }

    fun refresh() {
        loadProviders(lobbyType)
    }

    fun expandSearchBar() {
        updateState(isSearchBarExtended = true)
    }

    fun onSearchQueryChanged(query: String) {
        filterProviders(query)
    }

    /**
     * Callers pass only lobbyType and pageTitle; Dagger supplies the other constructor arguments.
     */
    @AssistedFactory
    interface ProvidersViewModelFactory {
        fun create(
            lobbyType: LobbyType,
            pageTitle: String?,
        ): ProvidersViewModel
    }
}
