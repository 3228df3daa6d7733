/*
 * Fetches one page of fast games into the screen state, setting the loading flag before the fetch
 * and clearing it together with storing the result afterwards. Because the init block starts the
 * fetch, the state goes from its default to loading to filled without any call from the screen.
 * Login status is read separately, on demand, from the shared user flow.
 */
package com.selvetia.casino.feature.games24_7

import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.common.arch.BaseMviViewModel
import app.casino.api.CategoryLocalSource
import category.CategoryType
import filter.FilterGameParams
import games247.Games247State
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads fast games once, when the view model is created. The repository call runs on
 * Dispatchers.IO.
 */
class Games247ViewModel(
    private val lobbyRepository: CategoryLocalSource,
    private val userSharedObservable: StateFlow<*>,
) : BaseMviViewModel<Games247State>() {

    override val initialState: Games247State by lazy { initialState() }

    init {
        loadFastGames()
    }

    private fun loadFastGames() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.update { it.copy(showLoading = true) }

            // The type id sent is the enum's ordinal, so reordering the CategoryType entries
            // changes the id in the request.
            val type = CategoryType.ALL.ordinal
            // Passed as providerIds, so the page is limited to these two provider ids.
            val fastGames = listOf(4L, 8L)

            val gameList = lobbyRepository.fetchGamesPage(
                FilterGameParams(
                    lobby = LobbyType.FastGames,
                    typeId = type,
                    categoryId = CategoryCache.getCategoryForLobby(LobbyType.FastGames).id,
                    providerIds = fastGames,
                ),
            )

            // The list and the cleared flag go into one update, so observers never see the list
            // while loading is still set.
            mutableState.update {
                it.copy(
                    gameList = gameList,
                    showLoading = false,
                )
            }
        }
    }

    /**
     * Any non-null value in the flow counts as logged in; the value itself is not inspected.
     */
    fun isUserLoggedIn(): Boolean = userSharedObservable.value != null

    private fun initialState() = Games247State()
}
