package usecases

import app.home.widgets.ImageItemEntity
import app.home.widgets.LobbyEntity
import app.links.ActionLinkEntity
import casino.widget.ProviderGamesEntity
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import filter.CUFilterSettingsEntity
import filter.FilterSettingsEntity
import kotlinx.coroutines.flow.Flow

/*
 * The casino lobby's loaders, one per widget kind or lobby list, as CasinoLobbyViewModel calls
 * them. Widget loaders take the lobby type and the widget's id.
 */

interface GetLobbyActionLinksUseCase {
    suspend operator fun invoke(lobbyType: LobbyType, widgetId: Long): List<ActionLinkEntity>
}

interface GetLobbyCategoriesUseCase {
    suspend operator fun invoke(lobbyType: LobbyType, widgetId: Long): List<CategoryEntity>
}

interface GetTopXGamesUseCase {
    suspend operator fun invoke(lobbyType: LobbyType, widgetId: Long): List<BaseGameEntity>
}

interface GetRandomizerGamesUseCase {
    suspend operator fun invoke(lobbyType: LobbyType, widgetId: Long): List<BaseGameEntity>
}

interface GetProviderWithGamesUseCase {
    suspend operator fun invoke(lobbyType: LobbyType, widgetId: Long): List<ProviderGamesEntity>
}

interface GetLobbyProvidersUseCase {
    suspend operator fun invoke(lobbyType: LobbyType, widgetId: Long): List<ProviderEntity>
}

interface GetLobbyWidgetImagesUseCase {
    suspend operator fun invoke(lobbyType: LobbyType, widgetId: Long): List<ImageItemEntity>
}

interface GetLastPlayedGamesUseCase {
    suspend operator fun invoke(lobbyType: LobbyType): List<BaseGameEntity>
}

interface GetFavoriteGamesUseCase {
    suspend operator fun invoke(lobbyType: LobbyType): List<BaseGameEntity>
}

interface GetPlayerRecommendedGamesUseCase {
    suspend operator fun invoke(lobbyType: LobbyType): List<BaseGameEntity>
}

interface GetCategoriesUseCase {
    suspend operator fun invoke(lobbyType: LobbyType): List<CategoryEntity>
}

interface GetGameFilterSettingsNewUseCase {
    suspend operator fun invoke(lobbyType: LobbyType): List<FilterSettingsEntity>
}

/** Refreshes the per-category game counts of a lobby for the given category. */
interface GetCategoryGameCountsUseCase {
    suspend operator fun invoke(lobbyType: LobbyType, categoryId: Long)
}

/** The lobby's game groups for the given categories. */
interface GetHomeGameGroupsUseCase {
    operator fun invoke(lobbyType: LobbyType, categories: List<CategoryEntity>): Flow<LobbyEntity>
}

/** The game groups of a universal lobby, by the lobby's id. */
interface GetGameGroupsUseCase {
    suspend fun load(lobbyId: Long): List<CategoryEntity>
}

/** The labels of a universal lobby's in-page navigation: the filter sheets' titles and texts. */
interface GetInPageNavigationWidgetUseCase {
    fun load(lobbyId: Long): Flow<CUFilterSettingsEntity>
}
