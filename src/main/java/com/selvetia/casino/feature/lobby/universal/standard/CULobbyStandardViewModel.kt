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
import app.home.layout.SectionType
import game.jackpot.ProviderCategory
import app.resources.ViewIds
import util.replaceContents
import app.home.widgets.LobbyEntity
import app.home.widgets.WidgetItem
import widget.model.TopWinningGameEntityWrapper

/**
 * ViewModel for standard lobby.
 */
class CULobbyStandardViewModel : ICULobbyComponent by CULobbyComponent() {

    private fun loadLobbyType() {
        launchCoroutine(CallbackExceptionHandler(null)) {
            lobbyMenuLoader.load(lobbyType)
        }
    }

    private fun collectLobbyData() {
        launchCoroutine(CallbackExceptionHandler(null)) {
            // Network errors end this flow and only set networkError. Each emitted list replaces
            // the player recommended games.
            lobbyRepository.getLobbyItems(lobbyType)
                .catchNetworkError { error ->
                    updateState(networkError = error.errorMessage)
                }.collect(LobbyListCollectorHolder())
        }
    }

    private inner class LobbyListCollectorHolder : FlowCollector<List<WidgetItem>> {
        override suspend fun emit(value: List<WidgetItem>) {
            collectList(value)
        }
    }

    private suspend fun collectList(result: List<WidgetItem>) {
        playerRecommendedGames.replaceContents(result)
        updateState()
    }

    private fun applyBanners(banners: List<BannerWrapper>, bannerGroupId: Long) {
        launchCoroutine(CallbackExceptionHandler(null)) {
            // An empty banner list means none came with the lobby, so they are fetched by group
            // id. Otherwise, if every group is a Story group, the pager is emptied.
            if (banners.isNotEmpty()) {
                // Only non-story banners are shown in the pager
                val tempCollectable =
                    banners.find { banner -> banner.group.type != CUBannerType.Story }?.banners
                        ?: emptyList()
                bannerList.replaceContents(tempCollectable)
            } else {
                loadBanners(bannerGroupId)
            }
        }
    }

    private fun loadCategoriesData() {
        launchCoroutine(CallbackExceptionHandler(null)) {
            categoriesRepository.getCategories(lobbyType)
                .catchNetworkError { error ->
                    updateState(networkError = error.errorMessage)
                }.collect(CategoriesCollector())
        }
    }

    private suspend fun collectLobby(
        menuItems: Array<String>,
        menuIconItems: Array<String>,
        defaultCategoryId: Int,
        defaultBannerGroupId: Long?,
    ) {
        // catch only handles errors from upstream of lobbyFlow. It logs them and ends collection.
        // Exceptions thrown while building items in collectItems go to the coroutine's exception
        // handler instead.
        lobbyFlow
            .catch { error -> error.printStackTrace() }
            .collect(LobbyItemsCollector(menuItems, menuIconItems, defaultCategoryId, defaultBannerGroupId))
    }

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
        // The list is cleared before the null check, so a null lobby leaves lobbyItems empty
        // without any state update.
        lobbyItems.clear()

        if (result == null) return

        lobbyItems.add(WidgetItem.Story(0L, ViewIds.story))
        lobbyItems.add(
            WidgetItem.Banner(
                0L,
                ViewIds.banner,
                items = uf0.a_2.d(bannerList),
                type = SectionType.StandardPager(config.aspectRatio),
            )
        )

        // Sport jackpots are left out of this widget.
        lobbyItems.add(
            WidgetItem.DirectJackPots(
                1L,
                ViewIds.jackpot,
                defaultId = -1,
                items = uf0.a_2.d(JackpotCache.jackpotState.filter { jackpot -> jackpot.type != ProviderCategory.Sport })
            )
        )

        // Each relum jackpot gets its own widget. Its items stay null while the cache has no entry
        // for that id.
        for (relumJackpot in result.relumJackPots) {

            // This is called before the cache is read below, for each id and setId pair.
            updateRelumJackpot(relumJackpot.id, relumJackpot.setId)

            lobbyItems.add(
                WidgetItem.RelumJackPots(
                    relumJackpot.id,
                    ViewIds.jackpot,
                    setId = relumJackpot.setId,
                    items = JackpotCache.relumJackpots.value[relumJackpot.id]?.let { uf0.a_2.d(it) },
                )
            )
        }

        lobbyItems.add(
            WidgetItem.PlayerRecommendedGames(
                2L,
                ViewIds.player_recommended,
                gameGroup = GameGroupEntity(
                    type = SectionType.LegacyHorizontalRow,
                    items = playerRecommendedGames,
                    isTimeLastUpdatedHidden = true
                )
            )
        )

        lobbyItems.add(
            WidgetItem.MostLikedGames(
                2L,
                ViewIds.most_liked,
                gameGroup = GameGroupEntity(
                    type = SectionType.LegacyHorizontalRow,
                    items = mostLikedGames,
                    isTimeLastUpdatedHidden = true
                )
            )
        )

        lobbyItems.add(
            WidgetItem.TopProviders(
                3L,
                ViewIds.top_providers,
                providers = uf0.a_2.d(topProvidersList)
            )
        )

        // An empty configured title falls back to the translated top winners text. The same title
        // is used for the wrapper and the widget.
        val title = selvaBexTitle.ifEmpty { TranslationsPrefService.general.selvaBex }

        lobbyItems.add(
            WidgetItem.SelvaBex(
                4L,
                ViewIds.top_winners,
                topWins = uf0.a_2.d(
                    listOf(
                        TopWinningGameEntityWrapper(
                            id = selvaBexTypeId,
                            title = title,
                            games = topWinningGames
                        )
                    )
                ),
                title = title,
                id = selvaBexTypeId,
            )
        )

        if (BuildConfigApp.FOOTER_IN_CASINO) {
            lobbyItems.add(
                WidgetItem.InformationFooter(
                    Int.MAX_VALUE,
                    widgetItems = uf0.a_2.d(loadFooterItems())
                )
            )
        }

        setLobbyEntity(result)

        val categories = result.categories
        loadCategories(categories)

        setProviders(result.providers)

        setBannersAndPage(
            banners = result.banners,
            webPageId = result.webPageId
        )

        updateMostLikedGames(result.mostLikedGames)

        // filteredGames is reset only when no filter settings remain. This happens before the new
        // filters are applied.
        if (filterSettings.isEmpty()) {
            filteredGames = null
        }

        setFilters(result.filters)

        updateCategoryState()

        // Null categories are published as an empty list.
        setCategories(categories.orEmpty())
        // State is published with the rebuilt lobbyItems before the per-category items are loaded.
        updateState(result, lobbyItems, isLoading = false)
        loadItemsWithState(
            categories, menuItems, menuIconItems, defaultCategoryId, defaultBannerGroupId
        )

    }

    /**
     * This handler only prints the stack trace when callback is null, which is how every call here
     * builds it. A failed launch is then just logged, with no state change.
     */
    private class CallbackExceptionHandler(private val callback: ((Throwable) -> Unit)?) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            callback?.invoke(exception)
        }
    }

    private inner class CategoriesCollector : FlowCollector<List<LobbyEntity>?> {
        override suspend fun emit(value: List<LobbyEntity>?) {
            collectCategories(value)
        }
    }

    /**
     * A null category list clears the categories rather than keeping the old ones.
     */
    private suspend fun collectCategories(result: List<LobbyEntity>?) {
        setCategories(result.orEmpty())
    }
}
