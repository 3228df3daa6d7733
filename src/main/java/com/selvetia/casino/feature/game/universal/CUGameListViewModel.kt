package com.selvetia.casino.feature.game.universal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import category.CategoryType
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.casino.routing.CUFilterSheetsRoute
import com.selvetia.common.arch.BaseMviViewModel
import app.common.CurrencySymbols
import filter.CUFilterSettingsEntity
import filter.FilterItemEntity
import filter.FilterLimits
import filter.FilterSettingsEntity
import filtersheet.FilterSheetItem
import gamefilter2.GameFilterState
import casino.lobby.categories.CUGameListScreenState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remote.loaders.BalanceLoader
import lobby.LobbyCategoryInvoker
import lobby.LobbyMixedSource
import app.mapper.toFilterData
import app.util4.replaceContents
import usecases.GetGameGroupsUseCase
import usecases.GetInPageNavigationWidgetUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel of the universal game list.
 *
 * Loads game groups, providers, filter translations and filter sheets, and keeps two filter states:
 * - [appliedFilterState] - the filters the shown game group is loaded with
 * - [filterState] - the filters being edited, whose changes are applied to the games at once
 *
 * Every launch has its own error handler (see classes at end of file).
 */
class CUGameListViewModel(
    val lobbyId: Long,
    val selectedGroupId: Long?,
    private val selectedProviderId: Long,
    private val selectedThemeId: Long?,
    private val getGameGroups: GetGameGroupsUseCase,
    private val getProviders: LobbyMixedSource,
    private val filterGames: LobbyCategoryInvoker,
    private val filterParams: BalanceLoader,
    private val getInPageNavigationWidget: GetInPageNavigationWidgetUseCase,
    private val userData: StateFlow<*>,
) : BaseMviViewModel<CUGameListScreenState>() {

    private var selectGameGroupJob: Job? = null

    private var applyGameGroupJob: Job? = null

    /**
     * Login status is read once, when the ViewModel is created.
     */
    private val initialUiState by lazy {
        CUGameListScreenState(
            isLoggedIn = userData.value != null
        )
    }

    private val _gamesPagingData by lazy {
        MutableStateFlow<PagingData<*>>(PagingData.empty<Any>())
    }

    // Event flow declaration
    private val _eventFlow = Channel<Unit>(Channel.CONFLATED)
    val eventFlow = _eventFlow.receiveAsFlow()

    internal val filterState: MutableState<GameFilterState> = mutableStateOf(GameFilterState())

    private val _activeFilters by lazy { mutableStateListOf<FilterSheetItem>() }

    /**
     * selectedProviderId is non-null, so the provider list always has one entry. A null
     * selectedThemeId gives an empty theme list. The currency code is read once, when the
     * ViewModel is created.
     */
    internal var appliedFilterState: GameFilterState by mutableStateOf(
        value = GameFilterState(
            currency = mutableStateOf(CurrencySymbols.getCurrencyCode()),
            selectedGroupId = selectedGroupId,
            selectedProviders = listOfNotNull(selectedProviderId),
            selectedThemes = listOfNotNull(selectedThemeId),
        )
    )

    init {
        loadGameGroups()
        viewModelScope.launch(
            InitErrorHandler() + Dispatchers.IO
        ) {
            // Runs before fetchFilterSheets because the sheet titles are read from
            // currentState.filterTranslations. fetchFilterSheets starts only after this collect
            // returns, which happens once the translation flow completes.
            loadCUFilterSettingsEntity()
            fetchFilterSheets()
        }
    }

    override val initialState: CUGameListScreenState
        get() = initialUiState

    val activeFilters: SnapshotStateList<FilterSheetItem>
        get() = _activeFilters

    val gamesPagingData: StateFlow<PagingData<*>>
        get() = _gamesPagingData.asStateFlow()

    /**
     * Parameters left out keep their current values, but showLoading and error are reset to false
     * and null on every call.
     */
    private fun setGameGroupsState(
        gamesList: List<CategoryEntity> = currentState.gameGroups,
        selectedGameGroup: CategoryEntity = currentState.selectedGameGroup,
        selectedGameGroupIndex: Int = currentState.selectedGameGroupIndex,
        filterTranslations: CUFilterSettingsEntity = currentState.filterTranslations,
        isShowLoading: Boolean = false,
        errorMessage: String? = null,
    ) {
        mutableState.update {
            it.copy(
                gameGroups = gamesList,
                selectedGameGroup = selectedGameGroup,
                selectedGameGroupIndex = selectedGameGroupIndex,
                filterTranslations = filterTranslations,
                showLoading = isShowLoading,
                error = errorMessage,
            )
        }
    }

    /**
     * Fetches filter-related sheets and themes.
     * It constructs a list of active filters and populates the themes and limitDefaultRange.
     */
    private suspend fun fetchFilterSheets() {
        // Appends to the list the UI observes. Sheets added here stay for the ViewModel's
        // lifetime.
        val activeFilterItems = _activeFilters

        activeFilterItems += listOf(
            FilterSheetItem(
                id = 1,
                title = currentState.filterTranslations.groupsTranslation,
                actionRoute = CUFilterSheetsRoute.CUFilterGameGroupsRoute,
            ),
            FilterSheetItem(
                id = 2,
                title = currentState.filterTranslations.providersTranslation,
                actionRoute = CUFilterSheetsRoute.CUFilterProvidersRoute,
            )
        )

        val entity: FilterSettingsEntity? = filterParams.load(lobbyId) as? FilterSettingsEntity

        // A null entity counts as having no themes, so the themes sheet is added only when at
        // least one theme exists.
        if (!entity?.themes.isNullOrEmpty()) {
            activeFilterItems += FilterSheetItem(
                id = 3,
                title = currentState.filterTranslations.themesTranslation,
                actionRoute = CUFilterSheetsRoute.CUFilterThemesRoute,
            )
        }

        // The stake range sheet appears only when limits are present. Ids 1 and 2 are always
        // added, so the ids run 1 to 4 with gaps where a sheet is left out.
        if (entity?.filterLimits != null) {
            activeFilterItems += FilterSheetItem(
                id = 4,
                title = currentState.filterTranslations.stakeRangeTranslation,
                actionRoute = CUFilterSheetsRoute.CUFilterStakeRangeRoute,
            )
        }

        appliedFilterState.themes.replaceContents(entity?.themes?.filterIsInstance<FilterItemEntity>())
        // A null entity or null limits set the default range to null.
        appliedFilterState.limitDefaultRange.value = entity?.filterLimits
    }

    /**
     * Fetches game groups asynchronously and sets the initial state with filtered games for the selected group.
     */
    private fun loadGameGroups() {
        viewModelScope.launch(GameGroupsErrorHandler() + Dispatchers.IO) {
            val list: List<CategoryEntity> = getGameGroups.load(lobbyId)

            // If no group matches selectedGroupId, including when it is null, the category comes
            // from CategoryCache and index 0 is used.
            val selectedWithIndex: IndexedValue<CategoryEntity>? = list
                .withIndex()
                .firstOrNull { it.value.id == selectedGroupId }

            val selected: CategoryEntity
            val selectedIndex: Int
            if (selectedWithIndex == null) {
                selected = CategoryCache.getCategoryById(lobbyId)
                selectedIndex = 0
            } else {
                selected = selectedWithIndex.value
                selectedIndex = selectedWithIndex.index
            }

            // Update state related to group
            appliedFilterState.groups.replaceContents(list.map(CategoryEntity::toFilterData))

            // Must run before setGameGroupsState below. selectGameGroup reads
            // currentState.selectedGameGroup for its recompute check, so that check still sees the
            // group held before this load.
            selectGameGroup(selected)

            setGameGroupsState(
                gamesList = list,
                selectedGameGroup = selected,
                selectedGameGroupIndex = selectedIndex,
            )
        }
    }

    /**
     * Collects the filter translations into the UI state.
     */
    private suspend fun loadCUFilterSettingsEntity() {
        getInPageNavigationWidget.load(lobbyId).collect { translations ->
            setGameGroupsState(filterTranslations = translations)
        }
    }

    /**
     * Loads the providers into the applied filter state.
     *
     * @param recompute Whether the providers have to be recomputed for the selected group
     */
    private fun loadProviders(recompute: Boolean) {
        viewModelScope.launch(ProvidersErrorHandler() + Dispatchers.IO) {
            getProviders.observe(lobbyId, recompute).collect { loaded ->
                val providers = (loaded as? List<*>).orEmpty().filterIsInstance<ProviderEntity>()
                appliedFilterState = appliedFilterState.copy(
                    providers = providers.map(ProviderEntity::toFilterData).toMutableList(),
                )
            }
        }
    }

    /**
     * Reloads the providers into the edited filter state.
     */
    private fun reloadFilterProviders() {
        val lobbyGroupId: Long? = CategoryCache.findCategoryByGroup(
            id = lobbyId,
            groupId = CategoryType.ALL
        )?.id
        var recompute = false
        val selectedId = currentState.selectedGameGroup.id
        // Providers are recomputed unless only the lobby group is involved
        if (lobbyGroupId == null || selectedId != lobbyGroupId) {
            // For example, with lobby group 10, current group 5, no selectedGroup and an
            // edited group id of 10, nothing differs from 10, so recompute stays false. With an
            // edited group id of 5, it becomes true.
            if (filterState.value.selectedGroup?.id != null ||
                filterState.value.selectedGroupId != lobbyGroupId
            ) {
                recompute = true
            }
        }
        viewModelScope.launch(ProvidersReloadErrorHandler() + Dispatchers.IO) {
            getProviders.observe(lobbyId, recompute).collect { loaded ->
                val providers = (loaded as? List<*>).orEmpty().filterIsInstance<ProviderEntity>()
                filterState.value = filterState.value.copy(
                    providers = providers.map(ProviderEntity::toFilterData).toMutableList(),
                )
            }
        }
    }

    /**
     * Selects a game group: stores it in the applied filter state and loads its games
     * with the applied filters.
     *
     * @param gameGroup Category entity to select
     */
    fun selectGameGroup(
        gameGroup: CategoryEntity = currentState.selectedGameGroup,
    ) {
        val lobbyGroupId: Long? = CategoryCache.findCategoryByGroup(
            id = lobbyId,
            groupId = CategoryType.ALL
        )?.id
        var indexChanged = false
        val selectedId = currentState.selectedGameGroup.id
        // Providers are recomputed unless only the lobby group is involved
        if (lobbyGroupId == null || selectedId != lobbyGroupId) {
            // Reads selectedGroupId before it is overwritten below. For example, with lobby
            // group 10, current group 5 and applied group id 5, the id 5 differs from 10, so
            // indexChanged is true. If the current group is 10, it stays false.
            if (appliedFilterState.selectedGroup?.id != null ||
                appliedFilterState.selectedGroupId != lobbyGroupId
            ) {
                indexChanged = true
            }
        }

        appliedFilterState = appliedFilterState.copy(
            selectedGroupId = gameGroup.id,
        )

        // Only the latest selection may write _gamesPagingData, so the previous paging collection
        // is cancelled first.
        selectGameGroupJob?.cancel()
        selectGameGroupJob = this.viewModelScope.launch(
            GameSelectErrorHandler() + Dispatchers.IO
        ) {
            // The delegated read happens when invokeCategory is called, so the limit in effect at
            // that moment is used.
            val limit by appliedFilterState.currentLimits
            // The Java interface takes the themes, then the providers, then no search text.
            filterGames.invokeCategory(
                lobbyId,
                gameGroup,
                appliedFilterState.selectedThemes,
                appliedFilterState.selectedProviders,
                null,
                limit,
            ).cachedIn(viewModelScope).collect { it ->
                _gamesPagingData.value = it
                // A provider load is started for each PagingData emitted for this group.
                loadProviders(indexChanged)
            }
        }
    }

    /**
     * Applies a game group to the edited filter state and loads its games with the edited filters.
     *
     * @param gameGroup Category entity to apply
     */
    fun applyGameGroup(
        gameGroup: CategoryEntity = currentState.selectedGameGroup
    ) {
        filterState.value = filterState.value.copy(
            selectedGroupId = gameGroup.id,
        )
        // Cancels the previous edited-filter load so that an older group's pages cannot overwrite
        // the newer ones.
        applyGameGroupJob?.cancel()
        applyGameGroupJob = this.viewModelScope.launch(
            SelectedGroupGamesErrorHandler() + Dispatchers.IO
        ) {
            // Uses the edited state, not appliedFilterState, so edits show up in the games before
            // they are applied.
            val limit by filterState.value.currentLimits
            filterGames.invokeCategory(
                lobbyId,
                gameGroup,
                filterState.value.selectedThemes,
                filterState.value.selectedProviders,
                null,
                limit,
            ).cachedIn(viewModelScope).collect { it ->
                _gamesPagingData.value = it
                reloadFilterProviders()
            }
        }
    }

    /**
     * Applies the edited filter state, reselects the current game group
     * and copies the applied state back into the edited one.
     */
    fun resetFilters() {
        // The order matters. Edits become the applied state first, then the group is reloaded with
        // them, and then the edited state is rebuilt from the applied one.
        appliedFilterState = filterState.value.copy()
        selectGameGroup(currentState.selectedGameGroup)
        updateSavedStateWithCurrentIds()
    }

    /**
     * Restores the edited filter state from the applied one and selects the applied game group
     * (or the lobby group with CategoryType.ALL) in the UI state.
     */
    fun selectDefaultGameGroup() {
        // Edits are discarded first, so the edited state matches the group chosen below.
        updateSavedStateWithCurrentIds()
        val defaultGameGroup: CategoryEntity? =
            currentState.gameGroups.find { item -> item.id == appliedFilterState.selectedGroupId }
                ?: CategoryCache.findCategoryByGroup(
                    id = lobbyId,
                    groupId = CategoryType.ALL
                )

        // Nothing changes when neither the applied group nor an ALL category is found. If the ALL
        // category is not in gameGroups, indexOf yields -1.
        defaultGameGroup?.let<CategoryEntity, Unit> { category ->
            setGameGroupsState(
                selectedGameGroup = category,
                selectedGameGroupIndex = currentState.gameGroups.indexOf(category)
            )
        }
    }

    /**
     * Emits a filter event to notify UI about state changes.
     * Used for filter state updates that require UI synchronization.
     */
    fun emitFilterEvent() {
        viewModelScope.launch {
            _eventFlow.send(Unit)
        }
    }

    /**
     * Selects the game group with the given id (or the lobby group) and loads its games.
     *
     * @param gameGroupId Id of the game group to select
     */
    fun selectGameGroupById(gameGroupId: Long) {
        // The cache fallback is paired with index 0. If the cache also has no ALL category, entity
        // is null and nothing is selected.
        val (entity, index) = currentState.gameGroups
            .withIndex()
            .firstOrNull { it.value.id == gameGroupId }
            ?.let { it.value to it.index }
            ?: (CategoryCache.findCategoryByGroup(id = lobbyId, groupId = CategoryType.ALL) to 0)

        if (entity != null) {
            setGameGroupsState(
                selectedGameGroup = entity,
                selectedGameGroupIndex = index
            )
            selectGameGroup(entity)
        }
    }

    /**
     * Applies the game group with the given id (or the lobby group) to the edited filter state.
     *
     * @param groupId Id of the game group to apply
     */
    fun applyGameGroupById(groupId: Long) {
        val (entity, index) = currentState.gameGroups
            .withIndex()
            .firstOrNull { it.value.id == groupId }
            ?.let { it.value to it.index }
            ?: (CategoryCache.findCategoryByGroup(id = lobbyId, groupId = CategoryType.ALL) to 0)

        // groupId is stored even when it is not in gameGroups. selectedGroup then holds the
        // fallback lobby group or null.
        filterState.value = filterState.value.copy(
            selectedGroupId = groupId,
            selectedGroup = entity,
        )
        if (entity != null) {
            setGameGroupsState(
                selectedGameGroup = entity,
                selectedGameGroupIndex = index
            )
            applyGameGroup(entity)
        }
    }

    /**
     * Sets the limit filter value.
     *
     * @param limit FilterLimits to set, or null to clear the limit
     */
    fun setLimit(limit: FilterLimits?) {
        filterState.value.currentLimits.value = limit
        // When no edited group entity is set, the games are reloaded for the group shown in the UI
        // state.
        applyGameGroup(filterState.value.selectedGroup ?: currentState.selectedGameGroup)
    }

    /**
     * Toggles provider selection.
     * If providerId is 0, selects "All" providers (clears all other selections).
     * Otherwise, toggles the specified provider and removes "All" if individual providers are selected.
     * If no providers are selected, ensures "All" is selected.
     *
     * @param providerId Provider ID to toggle (0 for "All")
     * @param select Whether to select (true) or deselect (false)
     */
    fun toggleProvider(providerId: Long, select: Boolean) {
        // Update selected provider IDs list
        val currentState = filterState.value
        // A set, so selecting the same provider twice keeps one id. For example, {0} with 7
        // selected gives {7}, and {7} with 7 deselected gives {}, which becomes {0}.
        val currentProviders = currentState.selectedProviders.toMutableSet()
        val allProvidersId: Long = 0L

        if (providerId == allProvidersId) {
            // "All" selected - clear everything else
            currentProviders.clear()
            currentProviders.add(allProvidersId)
        } else {
            // Toggle specific provider
            if (select) {
                currentProviders.add(providerId)
            } else {
                currentProviders.remove(providerId)
            }
            // Remove "All" when specific providers are selected
            currentProviders.remove(allProvidersId)
            // If no providers selected, ensure "All" is selected
            if (currentProviders.isEmpty()) {
                currentProviders.add(allProvidersId)
            }
        }

        // Update state
        filterState.value = currentState.copy(selectedProviders = currentProviders.toList())
    }

    /**
     * Toggles theme selection.
     * Updates selected theme IDs list and applies the selected game group to refresh games.
     *
     * @param themeId Theme ID to toggle
     * @param select Whether to select (true) or deselect (false)
     */
    fun toggleTheme(themeId: Long, select: Boolean) {
        // Update selected theme IDs list
        val currentState = filterState.value
        val currentThemes = if (select) {
            // The list is not deduplicated, so selecting the same theme twice stores its id twice.
            currentState.selectedThemes + themeId
        } else {
            currentState.selectedThemes - themeId
        }

        // Update state
        filterState.value = currentState.copy(selectedThemes = currentThemes)
        applyGameGroup(filterState.value.selectedGroup ?: this.currentState.selectedGameGroup)
    }

    /**
     * Clears all filters and resets to default game group.
     * Calls selectLobbyGroup, clearProviders, clearThemes, clearLimit, resetFilters and selectGameGroup.
     */
    fun clearAllFilters() {
        // Order: the lobby group and cleared values go into the edited state, resetFilters makes
        // them applied, and the final selectGameGroup reloads the group now held in currentState.
        // If there is no ALL category, the previously selected group is kept.
        selectLobbyGroup()
        clearProviders()
        clearThemes()
        clearLimit()
        resetFilters()
        selectGameGroup()
    }

    /**
     * Clears the limit filter by setting it to null.
     */
    fun clearLimit() {
        filterState.value.currentLimits.value = null
    }

    /**
     * Selects the lobby group (All category) as the current filter.
     * Updates state and applies the selected group to refresh games.
     */
    fun selectLobbyGroup() {
        val lobbyGroup = CategoryCache.findCategoryByGroup(
            id = lobbyId,
            groupId = CategoryType.ALL
        ) ?: return

        filterState.value = filterState.value.copy(
            selectedGroupId = lobbyGroup.id,
        )
        applyGameGroup(lobbyGroup)
        // The lobby group is shown at index 0, whatever its position in gameGroups.
        setGameGroupsState(
            selectedGameGroup = lobbyGroup,
            selectedGameGroupIndex = 0
        )
    }

    /**
     * Clears provider selection and sets it to "All".
     */
    fun clearProviders() {
        // 0L is the "All" provider id, as in toggleProvider.
        filterState.value = filterState.value.copy(selectedProviders = listOf(0L))
    }

    /**
     * Clears theme selection.
     */
    fun clearThemes() {
        filterState.value = filterState.value.copy(selectedThemes = emptyList())
    }

    /**
     * Copies the applied filter state into the edited filter state,
     * with fresh copies of its lists and limit.
     */
    fun updateSavedStateWithCurrentIds() {
        // Fresh lists and a fresh MutableState are needed because setLimit and clearLimit write
        // filterState.value.currentLimits.value in place. A shared MutableState would change the
        // applied limit as well.
        filterState.value = appliedFilterState.copy(
            selectedGroupId = appliedFilterState.selectedGroupId,
            providers = appliedFilterState.providers.toMutableList(),
            selectedProviders = appliedFilterState.selectedProviders.toList(),
            selectedThemes = appliedFilterState.selectedThemes.toList(),
            currentLimits = mutableStateOf(appliedFilterState.currentLimits.value),
        )
    }

    override fun onCleared() {
        // Cancel all active Jobs to prevent orphaned coroutines
        selectGameGroupJob?.cancel()
        selectGameGroupJob = null
        applyGameGroupJob?.cancel()
        applyGameGroupJob = null

        super.onCleared()
    }

    interface Factory {
        fun create(
            lobbyId: Long,
            selectedGroupId: Long?,
            selectedProviderId: Long,
            selectedThemeId: Long?,
        ): CUGameListViewModel
    }

    companion object
}

/**
 * Error handler for loading game groups.
 */
private class GameGroupsErrorHandler(
    private val onError: ((Throwable) -> Unit)? = null,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Every launch in this file creates its handler without onError, so failures are only printed
     * and the UI state is not updated.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}

/**
 * Error handler for loading providers into the applied filter state.
 */
private class ProvidersErrorHandler(
    private val onError: ((Throwable) -> Unit)? = null,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}

/**
 * Error handler for reloading providers into the edited filter state.
 */
private class ProvidersReloadErrorHandler(
    private val onError: ((Throwable) -> Unit)? = null,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}

/**
 * Error handler for selecting a game group.
 */
private class GameSelectErrorHandler(
    private val onError: ((Throwable) -> Unit)? = null,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}

/**
 * Error handler for fetching games for a specific group.
 */
private class SelectedGroupGamesErrorHandler(
    private val onError: ((Throwable) -> Unit)? = null,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Call custom error handler if provided
        onError?.invoke(exception)
    }
}

/**
 * Error handler for the initial loading of filter translations and filter sheets.
 */
private class InitErrorHandler(
    private val onError: ((Throwable) -> Unit)? = null,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Call custom error handler if provided
        onError?.invoke(exception)
    }
}
