/*
 * Runs a game search for one lobby and exposes the paged results and the typed query as state
 * flows. search() asks filterGames for the lobby's cached category filtered by the query. It first
 * shows an empty page that is still refreshing, then publishes each page and resets loading and
 * error in the MVI state. onQueryChanged only stores the text and starts no search.
 */
package com.selvetia.casino.feature.search.universal

import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.common.arch.BaseMviViewModel
import lobby.LobbyCategoryInvoker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import search.SearchState

class CUSearchViewModel(
    private val lobbyId: Long,
    private val filterGames: LobbyCategoryInvoker,
    private val userData: StateFlow<*>
) : BaseMviViewModel<SearchState>() {

    private val searchState = lazy { SearchState(hasUserData = hasUserData) }
    private val resultsState = lazy { MutableStateFlow<PagingData<BaseGameEntity>>(PagingData.empty()) }
    private val queryState = lazy { MutableStateFlow("") }

    /**
     * Read fresh on each call, so any non-null userData value counts and updateState copies the
     * latest answer into the state.
     */
    private val hasUserData get() = userData.value != null

    private fun updateState(loading: Boolean = false, errorText: String? = null) {
        mutableState.update {
            it.copy(
                hasUserData = hasUserData,
                isLoading = loading,
                errorText = errorText,
            )
        }
    }

    private fun getResultsState() = resultsState.value

    fun getResults(): StateFlow<PagingData<BaseGameEntity>> = getResultsState().asStateFlow()

    private fun getQueryState() = queryState.value

    fun getQuery(): StateFlow<String> = getQueryState().asStateFlow()

    fun onQueryChanged(query: String) {
        getQueryState().value = query
    }

    suspend fun search(query: String) {
        // Queries shorter than three characters are ignored.
        if (query.length < 3) return
        // The cast is unchecked, so the element type of the invoker's flow is assumed here rather
        // than verified.
        @Suppress("UNCHECKED_CAST")
        (filterGames.invokeCategory(lobbyId, CategoryCache.getCategoryById(lobbyId), null, null, query, null)
            as Flow<PagingData<BaseGameEntity>>)
            .onStart {
                // Show an empty result that is still refreshing until the first page arrives.
                getResultsState().value = PagingData.empty(
                    LoadStates(
                        LoadState.Loading,
                        LoadState.NotLoading(true),
                        LoadState.NotLoading(true),
                    )
                )
            }
            .catch { updateState() }
            .cachedIn(viewModelScope)
            .collect { result ->
                updateState(loading = false)
                // search suspends while this flow is collected, and each emitted page replaces the
                // previous one in the results flow.
                getResultsState().value = result
            }
    }

    /**
     * The lazy SearchState is built once, so hasUserData here reflects userData at first access
     * only.
     */
    override val initialState: SearchState get() = searchState.value

    /**
     * Builds a view model bound to one lobby id.
     */
    fun interface Factory {
        fun create(lobbyId: Long): CUSearchViewModel
    }

    companion object
}
