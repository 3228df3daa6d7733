package com.selvetia.casino.feature.game.details

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.lobby3.LobbyCache
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.selvetia.data.shared.UserState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import gamedetails.GameDetailsState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lazylist.LazyGameList
import lobby.LobbyRefreshSource

/**
 * Details of one casino game: its state, the related games that the pager pages through, and the
 * favorite and like actions. isWidget marks a details model that backs a lobby widget card.
 */
@HiltViewModel(assistedFactory = GameDetailsViewModel.Factory::class)
class GameDetailsViewModel @AssistedInject constructor(
    @Assisted private val game: BaseGameEntity,
    @Assisted private val isWidget: Boolean,
    @Assisted private val relatedGameList: List<BaseGameEntity>?,
    @Assisted private val relatedGameListLazy: LazyGameList?,
    private val userData: StateFlow<UserShared?>,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val sharedPrefs: SharedPrefs,
    private val addFavoriteProduct: LobbyRefreshSource,
) : BaseMviViewModel<GameDetailsState>() {

    override val initialState: GameDetailsState by lazy {
        GameDetailsState(game = game, isLoggedIn = userData.value != null)
    }

    /**
     * The paged related games, or the plain list (the opened game alone when there is none). The
     * plain list is held in a state flow, so the screen has its items at its first frame and pages
     * to the opened game's index.
     */
    val gamesFlow: LazyGameList =
        relatedGameListLazy ?: MutableStateFlow(PagingData.from(relatedGameList ?: listOf(game)))

    /** The stored self-exclusion text (as the app bars read it); a non-empty one blocks real-money play. */
    val elroRoMessage: String
        get() = sharedPrefs.elroRoPeriod

    private val pageName: String
        get() = if (isWidget) "lobby_widget" else "game_details"

    /**
     * A guest is sent to log in and nothing is changed; null is returned then. A player's favourite
     * is added or removed as the lobby card's heart does it (the cache and the back end).
     */
    fun toggleFavorite(gameId: Long, isFavorite: Boolean): Job? {
        if (userData.value == null) {
            UserState.logoutUser(logout = true)
            return null
        }
        return viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() } + Dispatchers.IO) {
            addFavoriteProduct.getPlayerGames(isFavorite, game.lobbyType, gameId)
        }
    }

    /** Likes are kept by LobbyCache in the removed/blocked set that BaseGameEntity.isHighlighted reads. */
    fun toggleLike(gameId: Long, isLiked: Boolean): Job? {
        if (userData.value == null) {
            UserState.logoutUser(logout = true)
            return null
        }
        return viewModelScope.launch {
            if (isLiked) LobbyCache.addRemovedAndBlocked(gameId) else LobbyCache.clearRemovedAndBlocked(gameId)
        }
    }

    fun onFavoriteClicked() = game.let {
        casinoAnalyticsManager.onCasinoFavoritesClick(it.title, it.id, pageName, null, it.tags, category(it))
    }

    fun onLikeClicked() = game.let {
        casinoAnalyticsManager.onCasinoLikeButtonClick(it.title, it.id, pageName, null, it.tags, category(it))
    }

    fun onDemoPlayClicked(entity: BaseGameEntity) {
        casinoAnalyticsManager.onCasinoButtonDemoClickEvent(
            entity.title, entity.id, pageName, null, entity.tags, category(entity),
        )
    }

    fun onPlayClicked(entity: BaseGameEntity) {
        casinoAnalyticsManager.onCasinoButtonPlayClickEvent(
            entity.title, entity.id, pageName, null, entity.tags, category(entity),
        )
    }

    /** Clears the loading flag and the message once a launch has been handed on. */
    fun resetLaunchState() {
        mutableState.update { it.copy(showLoading = false, error = null) }
    }

    private fun category(entity: BaseGameEntity): Long = entity.providerKey

    @AssistedFactory
    interface Factory {
        fun create(
            game: BaseGameEntity,
            isWidget: Boolean,
            relatedGameList: List<BaseGameEntity>?,
            relatedGameListLazy: LazyGameList?,
        ): GameDetailsViewModel
    }
}
