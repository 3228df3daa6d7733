/*
 * Runs the casino search screen. On creation it starts three collectors (providers, search history
 * and suggested games), and each one folds its results into the screen state through updateState.
 * Typing goes through onQueryChanged. For queries of three or more characters it waits 300 ms,
 * then filters the loaded providers in memory and starts a paged game query whose pages are
 * published on gamesPagingFlow. Shorter queries clear the results instead. A query is kept in
 * history only when it matched providers.
 */
package com.selvetia.casino.feature.projectx.search

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.store.search.SearchHistoryDataStore
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lobby.LobbyCategoryInvoker
import lobby.LobbyConfigLoader
import lobby.LobbyMixedSource
import app.flags2.SearchCasinoScreenState

class SearchCasinoViewModel @AssistedInject constructor(
    @Assisted private val lobbyType: LobbyType,
    userData: StateFlow<*>,
    private val getProviders: LobbyMixedSource,
    private val filterAllGames: LobbyCategoryInvoker,
    private val getSuggestedGames: LobbyConfigLoader,
    private val searchHistoryDataStore: SearchHistoryDataStore
) : BaseMviViewModel<SearchCasinoScreenState>() {

    /**
     * Login status is read once from userData's value at construction. Later emissions of userData
     * are not reflected in the state.
     */
    override val initialState = SearchCasinoScreenState(isLoggedIn = userData.value != null)

    /**
     * Holds the pending debounced search, so that the next keystroke can cancel it before
     * performSearch runs.
     */
    private var searchJob: Job? = null

    companion object

    @AssistedFactory
    interface ViewModelFactory {
        fun create(lobbyType: LobbyType): SearchCasinoViewModel
    }

    /**
     * Holds the latest game pages for the UI. It starts empty and is reset to empty on short
     * queries and on errors from the game query.
     */
    private val stateFlow: MutableStateFlow<PagingData<BaseGameEntity>> by lazy { MutableStateFlow(PagingData.empty()) }
    val gamesPagingFlow = stateFlow.asStateFlow()

    init {
        startCollectors()
    }

    private suspend fun saveQuery(query: String) {
        // Only remember queries that matched at least one provider
        val isEmpty = currentState.filteredProviders.isNullOrEmpty()
        if (isEmpty.not()) {
            searchHistoryDataStore.saveSearchHistory(query)
        }
        // This call also clears showLoading and error, because updateState resets them unless they
        // are passed. The first page of a search therefore ends the loading indicator.
        updateState(showEmpty = isEmpty)
    }

    private fun startCollectors() {
        collectProviders()
        collectSearchHistory()
        launchSuggestedGamesLoad()
    }

    private fun collectProviders() {
        // An error is printed and ends this collection, so the state keeps the last providers it
        // received.
        getProviders.observeMixed(lobbyType, false, 0L, false)
            .onEach { updateState(providers = it) }
            .catch { it.printStackTrace() }
            .launchIn(viewModelScope)
    }

    private fun collectSearchHistory() {
        // flowOn moves the upstream history reads to IO, while onEach still runs in
        // viewModelScope's context.
        searchHistoryDataStore.getSearchHistory()
            .flowOn(Dispatchers.IO)
            .onEach { updateState(searchHistory = it) }
            .launchIn(viewModelScope)
    }

    private fun launchSuggestedGamesLoad() {
        // A failure in loadSuggestedGames goes to LoadErrorHandler and is printed, and the
        // suggestions stay unset.
        viewModelScope.launch(
            LoadErrorHandler() + Dispatchers.IO
        ) {
            val (games, title) = getSuggestedGames.loadSuggestedGames(
                config = lobbyType
            )
            updateState(suggestedGamesTitle = title, suggestedGames = games)
        }
    }

    private fun filterProviders(query: String) {
        // If providers have not loaded yet, orEmpty turns null into an empty list. The search then
        // yields no providers, and saveQuery shows the empty state.
        updateState(filteredProviders = (currentState.providers.orEmpty()
            .filter { it.matchesQuery(query) }))
    }

    private fun observeFilteredGames(query: String) {
        // onStart raises showLoading before the query is collected. cachedIn keeps the pages in
        // viewModelScope so the same PagingData can be collected again by the UI.
        @Suppress("UNCHECKED_CAST")
        (filterAllGames.invokeSortedLobby(lobbyType, 0L, null, null, 0, query, null, null) as Flow<PagingData<BaseGameEntity>>)
            .flowOn(Dispatchers.IO)
            .onStart { updateState(showLoading = true) }
            .cachedIn(viewModelScope)
            .onEach {
                stateFlow.value = it
                // This runs on each emission of PagingData, after performSearch has already set
                // filteredProviders.
                saveQuery(query)
            }
            .catch { stateFlow.value = PagingData.empty() ; updateState(showLoading = false) }
            .launchIn(viewModelScope)
    }

    /**
     * Most parameters default to the current state, so callers pass only the fields they change.
     * showLoading and error default to false and null, so every call clears them unless they are
     * given.
     */
    private fun updateState(
        searchHistory: List<String> = currentState.searchHistory,
        providers: List<ProviderEntity>? = currentState.providers,
        filteredProviders: List<ProviderEntity>? = currentState.filteredProviders,
        suggestedGamesTitle: String? = currentState.suggestedGamesTitle,
        suggestedGames: List<BaseGameEntity>? = currentState.suggestedGames,
        showEmpty: Boolean = currentState.showEmpty,
        isSearchBarFocused: Boolean = currentState.isSearchBarFocused,
        query: String? = currentState.query,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                isSearchBarFocused = isSearchBarFocused,
                query = query,
                searchHistory = searchHistory,
                providers = providers,
                filteredProviders = filteredProviders,
                suggestedGamesTitle = suggestedGamesTitle,
                suggestedGames = suggestedGames,
                showEmpty = showEmpty,
                showLoading = showLoading,
                error = error
            )
        }
    }

    fun setSearchBarFocused(isFocused: Boolean) = updateState(isSearchBarFocused = isFocused)

    fun onQueryChanged(text: String) {
        updateState(query = text)

        searchJob?.cancel()
        // For example, "ca" clears the results, and "cas" schedules a search after 300 ms. Typing
        // "casi" within that window cancels the "cas" search.
        if (text.length >= 3) {
            // Debounce typing before searching
            searchJob = viewModelScope.launch {
                delay(300L)
                performSearch(text)
            }
        } else {
            stateFlow.value = PagingData.empty()
            // Setting filteredProviders to null with showEmpty false marks "no search yet", as
            // distinct from a search that found no providers.
            updateState(filteredProviders = null, showEmpty = false)
        }
    }

    fun removeSearchHistory(history: String) {
        // Deletion runs on IO, and a failure is only printed by SearchErrorHandler.
        viewModelScope.launch(
            SearchErrorHandler() + Dispatchers.IO
        ) {
            searchHistoryDataStore.deleteSearchHistory(history)
        }
    }

    /**
     * Keyed by the CoroutineExceptionHandler key, so launch uses it for uncaught exceptions. It
     * prints the stack trace and then calls the optional callback, which is not supplied here.
     */
    private class LoadErrorHandler(
        private val onError: ((Throwable) -> Unit)? = null,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    /**
     * Same behaviour as LoadErrorHandler, used for search-history deletion.
     */
    private class SearchErrorHandler(
        private val onError: ((Throwable) -> Unit)? = null,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    /**
     * Providers are filtered first, so filteredProviders is already set when saveQuery reads it on
     * the first page.
     */
    private fun performSearch(query: String) {
        filterProviders(query)
        observeFilteredGames(query)
    }
}
