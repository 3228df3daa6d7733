/*
 * Holds the immutable UI state of the casino search screen: search history, provider lists,
 * suggested games, the query, and loading and error flags.
 */
package app.flags2

import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import state.UiState

/**
 * Only isLoggedIn has no default, so every instance must set it; the nullable lists keep "not
 * loaded" apart from an empty list.
 */
data class SearchCasinoScreenState(
    val searchHistory: List<String> = emptyList(),
    val providers: List<ProviderEntity>? = null,
    val filteredProviders: List<ProviderEntity>? = null,
    val suggestedGamesTitle: String? = null,
    val suggestedGames: List<BaseGameEntity>? = null,
    val showEmpty: Boolean = false,
    val isSearchBarFocused: Boolean = false,
    val query: String? = null,
    val isLoggedIn: Boolean,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState {
    /** A query of 3 or more characters is searched (SearchCasinoViewModel.onQueryChanged). */
    val isSearched: Boolean get() = (query?.length ?: 0) >= 3
}
