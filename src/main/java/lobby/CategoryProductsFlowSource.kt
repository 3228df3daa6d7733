/*
 * Builds a flow that emits one list of lobby items each time it is collected. It first asks the
 * category cache for the lobby's last played category, then fetches that category's games from the
 * local source or the category repository, chosen by the IS_NEW_PLAT build flag.
 */
package lobby

import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.data.configs.BuildConfigApp
import filter.FilterGameParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.casino.api.CategoryLocalSource
import app.casino.api.CategoryRepository

class CategoryProductsFlowSource(
    private val _dynamicsProductRepository: CategoryRepository,
    private val _platUniversalLobbyRepository: CategoryLocalSource,
    private val _categoryManager: CategoryCache,
) : LobbyStateSource {

    override fun observeLobbyState(lobby: LobbyType): Flow<List<Any>> =
        flow {
            // When the cache has no last played category, categoryId is null and the fetch is sent
            // without a category filter value.
            val categories = _categoryManager.getLastPlayedCategory(lobby)?.id
            // Both branches build identical FilterGameParams, so only the backing source changes
            // with the flag.
            if (BuildConfigApp.IS_NEW_PLAT.not()) {
                _platUniversalLobbyRepository.fetchGamesPage(
                    FilterGameParams(
                        lobby = lobby,
                        categoryId = categories,
                    )
                ).let { emit(it) }
            } else {
                _dynamicsProductRepository.fetchGames(
                    FilterGameParams(
                        lobby = lobby,
                        categoryId = categories,
                    )
                ).let { emit(it) }
            }
        }
}
