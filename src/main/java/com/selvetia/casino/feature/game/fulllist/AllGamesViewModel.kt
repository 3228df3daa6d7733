/*
 * Loads a paged game list for one lobby type and publishes it through a StateFlow of PagingData,
 * while screen state (login flag, category, loading, error) lives separately in the base class's
 * mutableState. On creation it loads once, either from a game list passed in or from a sorted
 * lobby query filtered by category and optional provider. refreshMostLiked writes into the same
 * paging flow, so whichever load emits last is what the screen shows. Like and favorite actions
 * run only for a logged-in user; otherwise the user is logged out and null is returned.
 */
package com.selvetia.casino.feature.game.fulllist

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.shared.UserState
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lobby.LobbyCategoryInvoker
import lobby.LobbyRefreshSource
import lobby.LobbyToggleSource
import lobby.LobbyTypeFlowSource
import app.games.AllGamesState

/**
 * Built only through Factory, since the lobby type, filters and preset games are supplied per
 * screen while the other dependencies are injected.
 */
class AllGamesViewModel @AssistedInject constructor(
    @Assisted("lobbyType") private val lobbyType: LobbyType,
    @Assisted("provider") private val provider: ProviderEntity?,
    @Assisted("category") private val category: CategoryEntity?,
    @Assisted("categoryId") private val categoryId: Long?,
    @Assisted("games") val games: List<Any>?,
    private val filterGames: LobbyCategoryInvoker,
    private val likeGame: LobbyToggleSource,
    private val addFavoriteGame: LobbyRefreshSource,
    private val userData: StateFlow<Any?>,
    private val getMostLikedGames: LobbyTypeFlowSource
) : BaseMviViewModel<AllGamesState>() {
    /**
     * Lazy, so the login flag is read once, on first access of initialState; later login changes
     * reach the state only through updateState.
     */
    private val defaultState by lazy {
        AllGamesState(isLoggedIn = isUserLoggedIn())
    }

    /**
     * Must stay declared above the init block, because Kotlin runs property initializers and init
     * blocks in order and loadInitialData writes to this flow.
     */
    private val gamesState = MutableStateFlow<PagingData<Any>>(PagingData.empty())

    init {
        loadInitialData(category, provider, categoryId)
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("lobbyType") lobbyType: LobbyType,
            @Assisted("provider") provider: ProviderEntity?,
            @Assisted("category") category: CategoryEntity?,
            @Assisted("categoryId") categoryId: Long?,
            @Assisted("games") games: List<Any>?
        ): AllGamesViewModel
    }

    override val initialState: AllGamesState get() = defaultState

    private fun isUserLoggedIn(): Boolean = userData.value != null

    /**
     * Every argument left out falls back to a reset value, not the current one (except category),
     * so updateState(error = msg) also sets showLoading to false, and updateState() clears both
     * loading and error.
     */
    private fun updateState(
        category: CategoryEntity? = currentState.category,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update { state ->
            state.copy(
                isLoggedIn = isUserLoggedIn(),
                category = category,
                showLoading = showLoading,
                error = error
            )
        }
    }

    /**
     * Read-only view of gamesState, empty until the first load emits.
     */
    fun getGames(): StateFlow<PagingData<Any>> = gamesState.asStateFlow()

    private fun loadInitialData(
        category: CategoryEntity?,
        provider: ProviderEntity?,
        categoryId: Long?
    ) {
        viewModelScope.launch(Dispatchers.IO + CategoryErrorHandler()) {
            // loadGames returns Unit, which is non-null, so the elvis branch runs only when
            // category is null; a given category therefore overrides categoryId.
            category?.let {
                loadGames(it, null, provider)
            } ?: loadGames(null, categoryId, provider)
        }
    }

    private suspend fun loadGames(
        category: CategoryEntity? = null,
        categoryId: Long? = null,
        provider: ProviderEntity? = null
    ) {
        // Games handed in directly are shown as they are when no filter is given
        if (provider == null && category == null && categoryId == null && !games.isNullOrEmpty()) {
            // Shown as one static page with no loading or error updates.
            gamesState.value = PagingData.from(games)
            return
        }

        // Id is taken from category first, then categoryId, then the lobby's cached category; for
        // example, category null and categoryId 7 gives 7.
        val categoryIdLocal = category?.id ?: categoryId ?: CategoryCache.getCategoryForLobby(
            lobbyType
        ).id

        // A non-positive id ends the load silently, leaving the list empty and the state
        // untouched.
        if (categoryIdLocal <= 0) return

        // The provider filter is a one-element list of its id, or null for no provider filter.
        filterGames.invokeSortedLobby(
            lobbyType, categoryIdLocal, null, provider?.id?.let { listOf(it) }, 0, null, null, null
        ).onStart { updateState(showLoading = true) }
            .catchNetworkError { updateState(error = it.errorMessage) }
            .cachedIn(viewModelScope).collect { state ->
                gamesState.value = state
                // Each emitted page clears loading and error while keeping the current category.
                updateState()
            }
    }

    fun refreshMostLiked() {
        // Replaces the paged category list with one in-memory page of most-liked games.
        viewModelScope.launch(Dispatchers.IO + RefreshErrorHandler()) {
            getMostLikedGames.observeLobbyType(lobbyType)
                .catchNetworkError {
                    updateState(error = it.errorMessage)
                }.onStart {
                    updateState(showLoading = true)
                }.collect(MostLikedCollector())
        }
    }

    fun setGameLike(gameId: Long, like: Boolean) =
        isUserLoggedIn().let { loggedIn ->
            if (loggedIn) {
                viewModelScope.launch(Dispatchers.IO + LikeErrorHandler()) {
                    // Returns the launched Job when logged in; the else branch returns null.
                    likeGame.getPlayerGames(like, lobbyType, gameId)
                }
            } else {
                UserState.logoutUser(true)
                null
            }
        }

    fun addToFavorites(gameId: Long, addFavorite: Boolean) =
        isUserLoggedIn().let { isLoggedIn ->
            if (isLoggedIn) {
                viewModelScope.launch(Dispatchers.IO + AddFavoriteErrorHandler()) {
                    addFavoriteGame.getPlayerGames(addFavorite, lobbyType, gameId)
                }
            } else {
                UserState.logoutUser(true)
                null
            }
        }

    /**
     * Turns each emitted list into static PagingData, overwriting whatever gamesState held.
     */
    private inner class MostLikedCollector : FlowCollector<List<Any>> {
        override suspend fun emit(games: List<Any>) {
            games.onMostLikedEmitted()
        }

        fun List<Any>.onMostLikedEmitted() {
            gamesState.value = PagingData.from(this)
        }
    }

    /**
     * Each handler only prints the exception, so a failure caught here leaves the screen state as
     * it was.
     */
    private class CategoryErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class RefreshErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class LikeErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class AddFavoriteErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
