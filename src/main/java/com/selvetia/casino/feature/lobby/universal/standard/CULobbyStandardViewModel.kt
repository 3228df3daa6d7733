/*
 * Runs the standard casino lobby screen. Most state and loaders come from ICULobbyComponent
 * through delegation to CULobbyComponent; this view model starts them, keeps the user's filter
 * picks in a GameFilterState and builds the lobby's widget rows. The first loadFilteredLobby call
 * starts every loader once, and later calls only open a category from deep-link names once uiState
 * has categories. Filter changes go through applyFilters into filterCategory, which keeps a single
 * games job running. Each lobbyFlow emission rebuilds lobbyItems in a fixed order and publishes
 * them with updateState.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import casino.banners.BannerWrapper
import com.selvetia.casino.domain.enums.banners.CUBannerType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import casino.widget.GameGroupEntity
import app.jackpot.cache.JackpotCache
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import app.home.layout.SectionType
import game.jackpot.ProviderCategory
import app.resources.ViewIds
import app.util4.replaceContents
import androidx.lifecycle.ViewModel
import app.home.widgets.WidgetContent
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import kotlinx.collections.immutable.toImmutableList
import lobby.LobbyTimeSource
import usecases.GetCategoriesUseCase
import usecases.GetPlayerRecommendedGamesUseCase
import app.home.widgets.LobbyEntity
import app.home.widgets.WidgetItem
import widget.model.TopWinningGameEntityWrapper
import android.os.Bundle
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbySortType
import com.selvetia.data.analytics.CasinoAnalyticsManager
import filter.FilterLimits
import gamefilter2.GameFilterState
import lobby.LobbyCategoryInvoker
import app.lobby2.LobbyRepository
import app.mapper.toFilterData
import filter.FilterItemEntity
import filter.FilterSettingsEntity2
import lobby.LobbyFilteredSource
import lobby.LobbyFlowProvider
import lobby.LobbyRefreshSource
import lobby.LobbyToggleSource
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job

/**
 * ViewModel for standard lobby.
 */
class CULobbyStandardViewModel(
    lobbyType: LobbyType,
    getPlayerRecommendedGames: GetPlayerRecommendedGamesUseCase,
    getCategories: GetCategoriesUseCase,
    getBanners: LobbyTimeSource,
    internal val filterGames: LobbyCategoryInvoker,
    private val analytics: CasinoAnalyticsManager,
    filterRepository: LobbyRepository,
    filteredSource: LobbyFilteredSource,
    providerCountsFlow: LobbyFlowProvider,
    refreshSource: LobbyRefreshSource,
    toggleSource: LobbyToggleSource,
    userData: StateFlow<UserShared?>,
) : ViewModel(),
    ICULobbyComponent by CULobbyComponent(
        lobbyType, getPlayerRecommendedGames, getCategories, getBanners, analytics,
        filterRepository, filteredSource, providerCountsFlow, refreshSource, toggleSource, userData,
    ) {

    /**
     * Builds the view model for one LobbyType, the only argument the caller passes here.
     */
    interface Factory {
        fun create(lobbyType: LobbyType): CULobbyStandardViewModel
    }

    /**
     * Holds the filter picks (themes, providers, limits, sort). applyFilters reads its defaults
     * from here, onGameClick logs from here, and loadCategoryPage and the settings overload of
     * applyFilters write to it.
     */
    internal val filterState = GameFilterState()

    /**
     * Set by the first loadFilteredLobby call so the loaders and collectors start once per
     * instance. It is never reset.
     */
    private var isStarted = false

    /**
     * The running games collection. filterCategory cancels it before starting a new one, so only
     * one collectGamesFlow started here is active at a time.
     */
    private var filterJob: Job? = null

    /**
     * The pending deep-link match. A newer deep link cancels it, so only the latest one opens a
     * category.
     */
    private var deepLinkJob: Job? = null

    /** Deep-link extras: category names and provider names select the lobby's filter. */
    fun handleExtras(extras: Bundle) {
        // Bundle.getStringArray gives null for a missing key. If both keys are missing, the call
        // only starts the loaders.
        loadFilteredLobby(extras.getStringArray("gameCategoryNames"), extras.getStringArray("providerName"))
    }

    /**
     * Starts the lobby's loaders on the first call. Then the first category matching one of
     * [columns] is opened, filtered by the lobby's providers matching [rows].
     */
    fun loadFilteredLobby(columns: Array<String>? = null, rows: Array<String>? = null) {
        if (!isStarted) {
            isStarted = true
            loadLobbyType()
            collectLobbyData()
            loadCategoriesData()
            // The categories observer and the providers collector are launched after the three
            // loaders. Each coroutine gets a CallbackExceptionHandler with no callback.
            launchCoroutine(CallbackExceptionHandler(null)) { LobbyCategoriesObserver(this@CULobbyStandardViewModel)(this) }
            // selectedCategoryId is read when this coroutine body runs.
            launchCoroutine(CallbackExceptionHandler(null)) { collectProvidersFlow(selectedCategoryId) }
            launchCoroutine(CallbackExceptionHandler(null)) {
                // The loading state is set before collection begins, and collectItems clears it
                // through updateState(isLoading = false) on the first non-null lobby.
                setLoadingSuspend()
                // The first collection has no menu names or icons, default category 0 and no
                // banner group.
                collectLobby(emptyArray(), emptyArray(), 0, null)
            }
        }
        // With neither array there is nothing to match. If only one array is given, the other is
        // treated as empty.
        if (columns == null && rows == null) return
        deepLinkJob?.cancel()
        // A deep link comes before the lobby has loaded: its names are matched once the categories and providers are there.
        deepLinkJob = launchCoroutine(CallbackExceptionHandler(null)) {
            // Suspends until uiState holds at least one category. If none ever arrive, the job
            // waits until it is cancelled.
            val categories = uiState.first { it.categories.isNotEmpty() }.categories
            // Categories are tried in list order, and the first one that matchesName any entry of
            // columns wins, whatever order columns has. A null columns matches nothing.
            val category = categories.firstOrNull { category -> columns.orEmpty().any { category.matchesName(it) } }
            // With no matching category, the current selected category is used. A null rows
            // becomes an empty provider-name array.
            ListFetchCoroutine(this@CULobbyStandardViewModel, category?.id ?: selectedCategoryId, rows ?: emptyArray())()
        }
    }

    internal fun currentCategoryId(): Long = selectedCategoryId

    /** Opens [categoryId] filtered by the stored providers whose names match [providerNames]. */
    internal fun loadCategoryPage(categoryId: Long, providerNames: Array<String>) {
        // Only ProviderEntity entries of uiState's providers count. An empty providerNames gives
        // an empty selection, which replaces the previous one.
        filterState.selectedProviders = uiState.value.providers.filterIsInstance<ProviderEntity>()
            .filter { provider -> providerNames.any { provider.matchesName(it) } }
            .map { it.id }
        // Passing the category here also makes it the selected one, through filterCategory.
        applyFilters(categoryId = categoryId)
    }

    fun onLimitChange(limits: FilterLimits?) {
        // Only stores the limits. Games are not reloaded until applyFilters runs.
        filterState.currentLimits.value = limits
    }

    /**
     * Writes each argument into filterState, then reloads the category. An omitted argument keeps
     * its stored value, except sortType, which defaults to null and so clears any earlier sort.
     */
    fun applyFilters(
        themes: List<Long> = filterState.selectedThemes,
        providers: List<Long> = filterState.selectedProviders,
        limits: FilterLimits? = filterState.currentLimits.value,
        sortType: LobbySortType? = null,
        categoryId: Long = selectedCategoryId,
    ) {
        filterState.selectedThemes = themes
        filterState.selectedProviders = providers
        filterState.currentLimits.value = limits
        filterState.cdSelectedSortType = sortType
        filterCategory(categoryId)
    }

    fun onCategoryClick(category: CategoryEntity) {
        // The click is logged with the lobby type's title. The category then reloads with the
        // filter picks unchanged.
        analytics.onCategoryClickEvent(category.id, lobbyType.title)
        filterCategory(category.id)
    }

    /** Pages the category's games with the filter's picks; a newer call cancels the older one so its pages don't win. */
    private fun filterCategory(categoryId: Long) {
        // Set before the launch so currentCategoryId and applyFilters' default see the new
        // category at once.
        selectedCategoryId = categoryId
        filterJob?.cancel()
        filterJob = launchCoroutine(CallbackExceptionHandler(null)) { collectGamesFlow(categoryId) }
    }

    /** The lobby's filter settings: its themes (the first one selected) and its stake range. */
    fun applyFilters(settings: FilterSettingsEntity2) {
        filterState.themes.replaceContents(settings.filterItems)
        // take(1) gives an empty selection, not a failure, when there are no filter items.
        filterState.selectedThemes = settings.filterItems.take(1).map(FilterItemEntity::id)
        filterState.limitDefaultRange.value = settings.limits
        // Any limits the user chose are dropped so the new default range applies.
        filterState.currentLimits.value = null
        // Publishes the new filter options without reloading games.
        updateState()
    }

    /**
     * Returns only the ProviderEntity entries of topProvidersList.
     */
    internal fun buildInitialList(): List<ProviderEntity> = topProvidersList.filterIsInstance<ProviderEntity>()

    /** The lobby's providers: its top providers and the filter's provider choices. */
    internal fun applyProviders(providers: List<ProviderEntity>) {
        // Both lists are replaced together so the top-providers row and the filter's provider
        // choices hold the same providers.
        topProvidersList.replaceContents(providers)
        filterState.providers.replaceContents(providers.map { it.toFilterData() })
    }

    fun setGameFavorite(gameId: Long, isFavorite: Boolean) {
        // Each call launches its own coroutine with the given id and flag. A failure there is only
        // printed by the handler.
        launchCoroutine(CallbackExceptionHandler(null)) { refreshGamesSuspend(isFavorite, gameId) }
    }

    fun setGameLike(gameId: Long, isLiked: Boolean) {
        launchCoroutine(CallbackExceptionHandler(null)) { syncLobbySuspend(isLiked, gameId) }
    }

    fun onGameClick(game: BaseGameEntity) {
        // The event carries the filter picks and the category that are current at click time.
        analytics.onCasinoGameClickEvent(
            game.title, filterState.selectedProviders, filterState.selectedThemes, selectedCategoryId, lobbyType.id,
        )
    }

    private fun loadLobbyType() {
        launchCoroutine(CallbackExceptionHandler(null)) {
            lobbyMenuLoader.load(lobbyType)
        }
    }

    private fun collectLobbyData() {
        launchCoroutine(CallbackExceptionHandler(null)) {
            // Errors that catchNetworkError passes on go to ErrorMessageAction with this scope.
            // Each emitted list reaches collectList through LobbyListCollectorHolder.
            lobbyRepository.getLobbyItems(lobbyType)
                .catchNetworkError { error -> ErrorMessageAction(this@CULobbyStandardViewModel)(this, error) }.collect(LobbyListCollectorHolder())
        }
    }

    private inner class LobbyListCollectorHolder : FlowCollector<List<BaseGameEntity>> {
        override suspend fun emit(value: List<BaseGameEntity>) {
            collectList(value)
        }
    }

    private suspend fun collectList(result: List<BaseGameEntity>) {
        // Each emission replaces the whole list, which collectItems also hands to the
        // PlayerRecommendedGames row, then republishes state.
        playerRecommendedGames.replaceContents(result)
        updateState()
    }

    private fun applyBanners(banners: List<BannerWrapper>, bannerGroupId: Long) {
        launchCoroutine(CallbackExceptionHandler(null)) {
            // With banners present, the first group whose type isn't Story fills the pager, and no
            // such group gives an empty pager. With no banners at all, the banners of
            // bannerGroupId are loaded instead.
            if (banners.isNotEmpty()) {
                // Only non-story banners are shown in the pager
                val tempCollectable =
                    banners.find { banner -> banner.group.bannerType != CUBannerType.Story }?.banners
                        ?: emptyList()
                bannerList.replaceContents(tempCollectable)
            } else {
                loadBanners(bannerGroupId)
            }
        }
    }

    private fun loadCategoriesData() {
        launchCoroutine(CallbackExceptionHandler(null)) {
            // Same error path as the lobby items. A null category list from the repository is
            // stored as empty by collectCategories.
            categoriesRepository.getCategories(lobbyType)
                .catchNetworkError { error -> ErrorMessageAction(this@CULobbyStandardViewModel)(this, error) }.collect(CategoriesCollector())
        }
    }

    private suspend fun collectLobby(
        menuItems: Array<String>,
        menuIconItems: Array<String>,
        defaultCategoryId: Int,
        defaultBannerGroupId: Long?,
    ) {
        // An error is printed and ends this collection, so later lobby emissions are not received.
        lobbyFlow
            .catch { error -> error.printStackTrace() }
            .collect(LobbyItemsCollector(menuItems, menuIconItems, defaultCategoryId, defaultBannerGroupId))
    }

    /**
     * Carries the menu defaults given to collectLobby unchanged into every collectItems call.
     */
    private inner class LobbyItemsCollector(
        private val menuItems: Array<String>,
        private val menuIconItems: Array<String>,
        private val defaultCategoryId: Int,
        private val defaultBannerGroupId: Long?,
    ) : FlowCollector<LobbyEntity?> {
        override suspend fun emit(value: LobbyEntity?) {
            collectItems(value, menuItems, menuIconItems, defaultCategoryId, defaultBannerGroupId)
        }
    }

    private suspend fun collectItems(
        result: LobbyEntity?,
        menuItems: Array<String>,
        menuIconItems: Array<String>,
        defaultCategoryId: Int,
        defaultBannerGroupId: Long?,
    ) {
        // Cleared before the null check, so a null lobby leaves no rows and returns without
        // updating state.
        lobbyItems.clear()

        if (result == null) return

        // Rows go in a fixed order: story, banner pager, direct jackpots, one row per Relum
        // jackpot, recommended, most liked, top providers, SelvaBex, then the optional footer.
        lobbyItems.add(WidgetItem.Story(0L, ViewIds.story))
        lobbyItems.add(
            WidgetItem.Banner(
                0L,
                ViewIds.banner,
                widgetLayoutType = SectionType.StandardPager(bannerAspectRatio),
                data = bannerList.toImmutableList(),
            )
        )

        lobbyItems.add(
            WidgetItem.DirectJackPots(
                1L,
                ViewIds.jackpot,
                setId = -1,
                data = JackpotCache.getJackpotState().filter { jackpot -> jackpot.type != ProviderCategory.Sport }.toImmutableList()
            )
        )

        // Only RelumJackpots content becomes rows. updateRelumJackpot runs for each one before its
        // row is added, and the row's data is the cached list for its id, or null when the cache
        // has none.
        for (relumJackpot in result.relumJackPots.filterIsInstance<WidgetContent.RelumJackpots>()) {

            updateRelumJackpot(relumJackpot.id, relumJackpot.setId)

            lobbyItems.add(
                WidgetItem.RelumJackPots(
                    relumJackpot.id,
                    ViewIds.jackpot,
                    setId = relumJackpot.setId,
                    data = JackpotCache.getRelumJackpots().value[relumJackpot.id]?.toImmutableList(),
                )
            )
        }

        lobbyItems.add(
            WidgetItem.PlayerRecommendedGames(
                2L,
                ViewIds.player_recommended,
                data = GameGroupEntity(
                    widgetLayoutType = SectionType.LegacyHorizontalRow,
                    games = playerRecommendedGames,
                )
            )
        )

        lobbyItems.add(
            WidgetItem.MostLikedGames(
                2L,
                ViewIds.most_liked,
                data = GameGroupEntity(
                    widgetLayoutType = SectionType.LegacyHorizontalRow,
                    games = mostLikedGames,
                )
            )
        )

        lobbyItems.add(
            WidgetItem.TopProviders(
                3L,
                ViewIds.top_providers,
                data = topProvidersList.toImmutableList()
            )
        )

        // The stored title is used unless it is empty, in which case the translated general title
        // is used.
        val title = selvaBexTitle.ifEmpty { TranslationsPrefService.general.selvaBex }

        lobbyItems.add(
            WidgetItem.SelvaBex(
                4L,
                ViewIds.top_winners,
                data = listOf(
                    TopWinningGameEntityWrapper(
                        widgetTypeId = selvaBexTypeId,
                        title = title,
                        topWinningGameEntityList = topWinningGames
                    )
                ).toImmutableList(),
                title = title,
                typeId = selvaBexTypeId,
            )
        )

        // The footer row is added only when the build config enables it.
        if (BuildConfigApp.FOOTER_IN_CASINO) {
            lobbyItems.add(
                WidgetItem.InformationFooter(
                    Int.MAX_VALUE,
                    data = loadFooterItems().toImmutableList()
                )
            )
        }

        // After the rows are built, the entity, its categories, providers, banners, most-liked
        // games and filters are handed to the component in this order.
        setLobbyEntity(result)

        val categories = result.categories
        loadCategories(categories)

        setProviders(result.providers)

        setBannersAndPage(
            banners = result.banners,
            webPageId = result.webPageId
        )

        updateMostLikedGames(result.mostLikedGames)

        // With no filter settings, any earlier filtered games are dropped before the new filters
        // are set.
        if (filterSettings.isEmpty()) {
            filteredGames = null
        }

        setFilters(result.filters)

        updateCategoryState()

        setCategories(categories.orEmpty())
        // Publishes the rebuilt rows and ends loading. loadItemsWithState then gets the categories
        // along with the menu defaults.
        updateState(result, lobbyItems, isLoading = false)
        loadItemsWithState(
            categories, menuItems, menuIconItems, defaultCategoryId, defaultBannerGroupId
        )

    }

    /**
     * Acts as the coroutine context's exception handler under CoroutineExceptionHandler's key. It
     * prints the throwable, then calls the callback if one is set; every use in this class passes
     * null, so it only prints.
     */
    private class CallbackExceptionHandler(private val callback: ((Throwable) -> Unit)?) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            callback?.invoke(exception)
        }
    }

    private inner class CategoriesCollector : FlowCollector<List<CategoryEntity>?> {
        override suspend fun emit(value: List<CategoryEntity>?) {
            collectCategories(value)
        }
    }

    private suspend fun collectCategories(result: List<CategoryEntity>?) {
        // A null category list is stored as an empty one.
        setCategories(result.orEmpty())
    }
}
