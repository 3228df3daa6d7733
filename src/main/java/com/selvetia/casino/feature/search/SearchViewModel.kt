/*
 * Drives a game search screen: `search` runs a paged category query for the current lobby and
 * publishes the pages on `resultsStream`, while `refreshGames` loads a list of top games into the
 * MVI state. When a search fails, it falls back to `refreshGames(true)`, so the screen shows top
 * games instead of results. `updateState` is the single writer of the state, and `results` is
 * written by both paths. `setQuery` only stores the text; the caller must pass it to `search`.
 */
package com.selvetia.casino.feature.search

import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lobby.LobbyCategoryInvoker
import lobby.LobbyInvoker
import search.SearchState

class SearchViewModel(
    private val lobbyType: LobbyType,
    private val filterGames: LobbyCategoryInvoker,
    private val userData: StateFlow<*>,
    private val filterAllGames: LobbyInvoker,
) : BaseMviViewModel<SearchState>() {

    /**
     * Computed on every read, so the login flag follows `userData`; any non-null value counts as
     * logged in.
     */
    private val isLoggedIn get() = userData.value != null
    override val initialState = SearchState(isLoggedIn)
    private val newPlatform = BuildConfigApp.IS_NEW_PLAT
    /**
     * Holds untyped paging data; collectors must know the element type.
     */
    private val results by lazy { MutableStateFlow<PagingData<*>>(PagingData.empty<Any>()) }
    private val query by lazy { MutableStateFlow("") }
    val isNewPlatform get() = newPlatform
    val resultsStream
        get() = results.asStateFlow()
    val queryStream
        get() = query.asStateFlow()

    /**
     * Called with no arguments, it clears top games, the loading flag and the error together.
     */
    private fun updateState(
        topGames: List<Any>? = null,
        loading: Boolean = false,
        errorMesage: String? = null
    ) {
        mutableState.update {
            it.copy(isLoggedIn, topGames, loading, errorMesage)
        }
    }

    fun setQuery(query: String) {
        this.query.value = query
    }

    /**
     * Suspends until the paged flow completes, so it should run in a cancellable scope; "ab"
     * returns at once, "abc" searches.
     */
    suspend fun search(query: String) {
        // Queries shorter than three characters are not searched
        if (query.length < 3) {
            return
        }
        // The Java interface has no defaults: no themes or providers, offset 0, no limits or sort.
        filterGames.invokeSortedLobby(
            lobbyType,
            CategoryCache.getCategoryForLobby(lobbyType).id,
            null,
            null,
            0,
            query,
            null,
            null,
        )
            .onStart {
                // Shows a refresh spinner on an empty list, with append and prepend marked as
                // ended so no page loads are requested yet.
                this@SearchViewModel.results.value = PagingData.empty<Any>(
                    LoadStates(
                        LoadState.Loading,
                        LoadState.NotLoading(true),
                        LoadState.NotLoading(true)
                    )
                )
            }
            .catchNetworkError { _ ->
                refreshGames(true)
            }
            .catch {
                // Any other failure also swaps the search for top games.
                refreshGames(true)
            }
            .cachedIn(viewModelScope)
            .collect { res ->
                updateState(currentState.topGames)
                this@SearchViewModel.results.value = res
            }
    }

    fun refreshGames(show: Boolean) {
        // Top games load only on the new platform with `show` set; otherwise the list is cleared.
        if (newPlatform && show) {
            // Without a callback, this handler only prints uncaught errors.
            viewModelScope.launch(CallbackExceptionHandler()) {
                // invokeLobby's defaults: no lists, offset 0, limit 20, no text.
                filterAllGames.invokeLobby(
                    lobbyType,
                    CategoryCache.getTopCategory(lobbyType)?.id
                        ?: lobbyType.casinoHomePageGamesCategoryId,
                    null,
                    null,
                    0,
                    20,
                    null,
                )
                    .onStart { updateState(currentState.topGames, true) }
                    .collect { topGames ->
                        this@SearchViewModel.results.value = PagingData.empty<Any>()
                        // A result that is not a List becomes null, which clears the top games.
                        updateState((topGames as? List<*>)?.filterNotNull())
                    }
            }
        } else {
            updateState()
        }
    }

    // Prints uncaught coroutine errors and forwards them to the optional callback
    class CallbackExceptionHandler(
        private val onError: ((Throwable) -> Unit)? = null,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Registered under the `CoroutineExceptionHandler` key, so a coroutine launched with it
         * finds it in its context.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    /**
     * Builds one view model per lobby type.
     */
    interface ViewModelFactory {
        fun create(lobbyType: LobbyType): SearchViewModel
    }

    companion object
}
