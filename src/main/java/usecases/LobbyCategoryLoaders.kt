package usecases

import api2.LobbyApi
import app.casino.api.CategoryLocalSource
import app.casino.api.CategoryRepository
import app.home.widgets.LobbyEntity
import app.lobby2.LobbyRepository
import app.mapping.CategoryMapper
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.badges.BadgeType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import filter.FilterGameParams
import filter.FilterSettingsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A lobby's categories (its game groups, the main category first), as the splash caches them; a
 * lobby not cached yet is fetched and cached. A failed reply gives none.
 */
class LobbyCategoriesLoader(
    private val lobbyApi: LobbyApi,
    private val sharedPrefs: SharedPrefs,
) : GetCategoriesUseCase {
    override suspend fun invoke(lobbyType: LobbyType): List<CategoryEntity> {
        CategoryCache.getCategoryListByLobby(lobbyType)?.takeIf { it.isNotEmpty() }?.let { return it }
        val isLoggedIn = sharedPrefs.isLoggedIn
        val response = lobbyApi.getGroups(lobbyName = lobbyType.id, lang = sharedPrefs.languageCode, isLoggedIn = isLoggedIn)
        val groups = response.body()?.takeIf { response.isSuccessful } ?: return emptyList()
        val categories = CategoryMapper().mapAll(groups).toMutableList()
        if (!BuildConfigApp.isProjectX) categories.add(0, CategoryCache.mainCategory)
        CategoryCache.putLobbyCategories(lobbyType = lobbyType, categories = categories, fromServer = isLoggedIn)
        return categories
    }
}

/** A category-group widget's categories, in the server's order. A failed reply gives none. */
class LobbyWidgetCategoriesLoader(
    private val lobbyApi: LobbyApi,
    private val sharedPrefs: SharedPrefs,
) : GetLobbyCategoriesUseCase {
    override suspend fun invoke(lobbyType: LobbyType, widgetId: Long): List<CategoryEntity> =
        lobbyApi.getLobbyHomeWidgetGameGroups(lobbyType.id, widgetId, lang = sharedPrefs.languageCode,
            isLoggedIn = sharedPrefs.isLoggedIn).body()?.lobbyHomeWidgetGameGroups.orEmpty()
            .filter { it.enabled }
            .sortedBy { it.priority }
            .map {
                CategoryEntity(id = it.gameGroupId.toLong(), name = it.name, defaultName = it.name,
                    badgeType = BadgeType.getBadgesById(it.badgeId), uniqueName = it.uniqueUrlName, iconUrl = it.iconUrl)
            }
}

/** The lobby's game filter (themes and stake limits), in the form the lobby's filter sheet reads. */
class LobbyFilterSettingsLoader(
    private val filterRepository: LobbyRepository,
) : GetGameFilterSettingsNewUseCase {
    override suspend fun invoke(lobbyType: LobbyType): List<FilterSettingsEntity> =
        filterRepository.getFilterItems(lobbyType).map { FilterSettingsEntity(it.currencyId, it.filterItems, it.limits) }
}

/** Asks for the first game of the category, which brings the lobby's per-category counts up to date. */
class LobbyCategoryCountsLoader(
    private val productRepository: CategoryRepository,
) : GetCategoryGameCountsUseCase {
    override suspend fun invoke(lobbyType: LobbyType, categoryId: Long) {
        productRepository.fetchGames(FilterGameParams(lobbyType, categoryId = categoryId, count = 1))
    }
}

/** The games the platform recommends to the player. */
class LobbyRecommendedGamesLoader(
    private val productSource: CategoryLocalSource,
) : GetPlayerRecommendedGamesUseCase {
    override suspend fun invoke(lobbyType: LobbyType): List<BaseGameEntity> =
        productSource.fetchPartnerLobbyItems(lobbyType)
}

/** The lobby with the given categories as its game groups. */
class LobbyHomeGameGroupsLoader : GetHomeGameGroupsUseCase {
    override fun invoke(lobbyType: LobbyType, categories: List<CategoryEntity>): Flow<LobbyEntity> =
        flow { emit(LobbyEntity(lobby = lobbyType, categories = categories)) }
}
