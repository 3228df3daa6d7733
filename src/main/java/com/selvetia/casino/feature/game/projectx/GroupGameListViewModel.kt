/*
 * Drives a screen that lists paged games for one game group inside a lobby, along with a provider
 * filter. The initial state resolves the lobby type and group from the assisted arguments or saved
 * state; if either cannot be resolved, it falls back to an error state built on the main category.
 * The init block starts background loads of the player's liked and favourite games and of the
 * lobby detail, whose grid type goes into LobbyCache. loadProviders subscribes to provider counts
 * and then calls applyFilters, which runs the game query and pushes each page into gamesState. The
 * filterState selections are shared by both paths and serve as updateState's defaults.
 */
package com.selvetia.casino.feature.game.projectx

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.lobby3.LobbyCache
import com.selvetia.casino.domain.entity.game.GameEntity
import app.home.widgets.LobbyEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbySortType
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import app.common.CurrencySymbols
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.consent2.AppDialogManager
import app.util4.replaceContents
import filter.FilterLimits
import gamefilter2.GameFilterState
import app.casino.gamelist.GroupGameListState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lobby.LobbyCategoryInvoker
import lobby.LobbyDetailSource
import lobby.LobbyMenuLoader
import lobby.LobbyMixedSource
import app.mapper.toFilterData

/**
 * The two assisted values take priority over the saved-state keys "lobbyTypeAlias" and
 * "gameGroupId".
 */
internal class GroupGameListViewModel @AssistedInject constructor(
    savedStateHandle: SavedStateHandle,
    @Assisted private val lobbyTypeAlias: String?,
    @Assisted private val gameGroupId: Long?,
    private val getProvidersWithCounts: LobbyMixedSource,
    private val filterGames: LobbyCategoryInvoker,
    private val userData: StateFlow<*>,
    private val getPlayerLikeAndFavoriteGames: LobbyMenuLoader,
    private val getLobbies: LobbyDetailSource,
    private val eventDelegate: EventDelegate,
) : BaseMviViewModel<GroupGameListState>() {

    /**
     * Holds the running game query; each applyFilters call replaces it and onCleared cancels it.
     */
    private var job: Job? = null

    /**
     * For example, a null alias and no saved key give a null type, which yields Casino with error
     * "Invalid lobby type: null" and no loading indicator.
     */
    override val initialState: GroupGameListState by lazy {
        val typeAlias = lobbyTypeAlias ?: savedStateHandle.get<String>("lobbyTypeAlias")
        val type = typeAlias?.let { LobbyType.findByAlias(it) }

        if (type == null) {
            return@lazy GroupGameListState(
                lobbyType = LobbyType.Casino,
                gameGroup = CategoryCache.mainCategory,
                isLoggedIn = isLoggedIn,
                showLoading = false,
                error = "Invalid lobby type: $typeAlias"
            )
        }

        // If the group id is null from both sources, or no cached category matches it, the next
        // branch returns an error state.
        val groupId = gameGroupId ?: savedStateHandle.get<Long>("gameGroupId")

        val group = groupId?.let { CategoryCache.findCategoryByLobbyAndId(type, it) }

        if (group == null) {
            return@lazy GroupGameListState(
                lobbyType = type,
                gameGroup = CategoryCache.mainCategory,
                isLoggedIn = isLoggedIn,
                showLoading = false,
                error = "Game group not found for groupId=$groupId"
            )
        }

        // Only this fully resolved path starts with showLoading set to true.
        return@lazy GroupGameListState(
            lobbyType = type,
            gameGroup = group,
            isLoggedIn = isLoggedIn,
            showLoading = true
        )
    }

    /**
     * Starts as empty paging data, so collectors see an empty list until the first query emits.
     */
    private val gamesState by lazy {
        MutableStateFlow(PagingData.empty<GameEntity>())
    }

    /**
     * Both loads read currentState.lobbyType, so when the alias is invalid they run for the Casino
     * fallback.
     */
    init {
        viewModelScope.launch(InitExceptionHandler() + Dispatchers.IO) {
            getPlayerLikeAndFavoriteGames(currentState.lobbyType)
        }
        viewModelScope.launch(LoadExceptionHandler() + Dispatchers.IO) {
            // collectLatest drops the work for an older emission when a newer one arrives; entries
            // that are not LobbyEntity, or that lack a lobby or grid type, are skipped.
            getLobbies.observeDetail(currentState.lobbyType).collectLatest {
                val entry = it as? LobbyEntity
                val lobby = entry?.lobby ?: return@collectLatest
                val gridType = entry?.gridType ?: return@collectLatest
                LobbyCache.putGridType(lobby, gridType)
            }
        }
    }

    val uiStateFlow
        get() = gamesState.asStateFlow()

    /**
     * The currency code is read once, when the view model is built.
     */
    val filterState by mutableStateOf(
        GameFilterState(currency = mutableStateOf(CurrencySymbols.getCurrencyCode()))
    )

    /**
     * Evaluated on every read, so it reflects the current value of userData.
     */
    private val isLoggedIn: Boolean
        get() = userData.value != null

    /**
     * The list defaults rerun the current selections, but sortType defaults to null, so a bare
     * applyFilters() after a sort clears the sort type.
     */
    fun applyFilters(
        selectedThemeIds: List<Long> = filterState.selectedThemes,
        selectedProviderIds: List<Long> = filterState.selectedProviders,
        limits: FilterLimits? = filterState.currentLimits.value,
        sortType: LobbySortType? = null
    ) {
        filterState.selectedThemes = selectedThemeIds
        filterState.selectedProviders = selectedProviderIds
        filterState.currentLimits.value = limits
        filterState.cdSelectedSortType = sortType
        updateState(showLoading = true)
        // Cancelling the previous query keeps a stale result from overwriting gamesState after
        // newer filters are chosen.
        job?.cancel()
        job = viewModelScope.launch(UpdateExceptionHandler() + Dispatchers.IO) {
            val currentLimits by filterState.currentLimits
            // cachedIn keeps the paging data in viewModelScope, so the UI can collect it again
            // without restarting the query.
            @Suppress("UNCHECKED_CAST")
            (filterGames.invokeSortedLobby(
                currentState.lobbyType,
                currentState.gameGroup.id,
                filterState.selectedThemes,
                filterState.selectedProviders,
                0,
                null,
                currentLimits,
                filterState.cdSelectedSortType,
            ) as Flow<PagingData<GameEntity>>)
                .cachedIn(viewModelScope)
                .collect { data ->
                    gamesState.value = data
                    // With the defaults this clears showLoading and error on every emitted page.
                    updateState()
                }
        }
        // This runs on the calling thread right after the launch, without waiting for results.
        AppDialogManager.postLoadingVisibility(visible = true)
    }

    fun loadProviders() {
        updateState(showLoading = true)
        getProvidersWithCounts.observeMixed(
            currentState.lobbyType,
            true,
            currentState.gameGroup.id,
            true
        ).onEach {
            // Providers are kept if they are the default or have a count; an empty result leaves
            // the state unchanged.
            val filteredProviders = it.filter { provider-> provider.isDefaultProvider || provider.hasCount }
            if (!filteredProviders.isNullOrEmpty()) {
                refreshProviders(filteredProviders)
                // Falls back to the first provider when nothing is selected yet
                val selectedProviderIds = filterState.selectedProviders.ifEmpty {
                    // For example, with no selection and providers with ids [7, 9], the selection
                    // becomes [7].
                    filteredProviders.take(1).map { provider -> provider.id }
                }
                filterState.selectedProviders = selectedProviderIds
                updateState(providers = filteredProviders.toImmutableList(), selectedProviderIds = selectedProviderIds)
            }
        }.catch { }.launchIn(viewModelScope)

        // This runs immediately rather than after providers arrive, so the first query uses the
        // selection at call time; later provider emissions update the selection but do not rerun
        // the query.
        applyFilters()
    }

    private fun refreshProviders(providers: List<ProviderEntity>) {
        // Replaces the filter's provider list with mapped entries in the same order.
        filterState.providers.replaceContents(providers.map { it.toFilterData() })
    }

    /**
     * Omitted values carry over current state, except showLoading and error, which reset to false
     * and null on every call.
     */
    private fun updateState(
        providers: ImmutableList<ProviderEntity>? = currentState.providers,
        selectedProviderIds: List<Long> = filterState.selectedProviders,
        loggedIn: Boolean = currentState.isLoggedIn,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                isLoggedIn = loggedIn,
                selectedProviderIds = selectedProviderIds,
                providers = providers,
                showLoading = showLoading,
                error = error
            )
        }
    }

    fun navigateToProfile(bundle: Bundle? = null) {
        // The event is posted from a viewModelScope coroutine, so it is dropped if the scope is
        // already cancelled.
        viewModelScope.launch { eventDelegate.postEvent(AppEvent.NavigateToProfile(bundle)) }
    }

    fun onLogoClick() {
        viewModelScope.launch { eventDelegate.postEvent(AppEvent.AppLogoClickEvent) }
    }

    override fun onCleared() {
        job?.cancel()
        job = null
        super.onCleared()
    }

    /**
     * These three handlers behave the same: each prints the stack trace, then calls the optional
     * callback; none of the handlers here is given one.
     */
    class UpdateExceptionHandler(onError: ((Throwable) -> Unit)? = null) :
        CoroutineExceptionHandler by CoroutineExceptionHandler({ _, throwable ->
            throwable.printStackTrace()
            onError?.invoke(throwable)
        })

    class InitExceptionHandler(onError: ((Throwable) -> Unit)? = null) :
        CoroutineExceptionHandler by CoroutineExceptionHandler({ _, throwable ->
            throwable.printStackTrace()
            onError?.invoke(throwable)
        })

    class LoadExceptionHandler(onError: ((Throwable) -> Unit)? = null) :
        CoroutineExceptionHandler by CoroutineExceptionHandler({ _, throwable ->
            throwable.printStackTrace()
            onError?.invoke(throwable)
        })

    /**
     * Supplies the two assisted values at creation; all other dependencies come from injection.
     */
    @AssistedFactory
    interface GroupGameListViewModelFactory {

        fun create(
            lobbyTypeAlias: String?,
            gameGroupId: Long?,
        ): GroupGameListViewModel
    }

    companion object
}
