/*
 * Holds the screen state for one category's game list: login status, lobby type, the category,
 * grid layout, chosen provider ids and providers, plus UiState's loading and error fields.
 */
package app.casino.gamelist

import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.lobby3.LobbyCache
import state.UiState

/**
 * When no gridType is passed, it is read from LobbyCache for the given lobbyType.
 */
data class GroupGameListState(
    val isLoggedIn: Boolean,
    val lobbyType: LobbyType,
    val gameGroup: CategoryEntity,
    val gridType: GameListGridType = LobbyCache.getGridType(lobbyType),
    val selectedProviderIds: List<Long> = emptyList(),
    val providers: ImmutableList<ProviderEntity>? = persistentListOf(),
    override val showLoading: Boolean = false,
    override val error: String? = null,
): UiState
