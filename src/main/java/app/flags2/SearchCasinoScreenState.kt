package app.flags2

import app.state.UiState

/**
 * isLoggedIn has no default, so every instance must supply it; other fields start empty, null or
 * false.
 */
data class SearchCasinoScreenState(
    val searchHistory: List<String> = emptyList(),
    val providers: List<Provider>? = null,
    val filteredProviders: List<Provider>? = null,
    val suggestedGamesTitle: String? = null,
    val suggestedGames: List<Game>? = null,
    val showEmpty: Boolean = false,
    val isSearchBarFocused: Boolean = false,
    val query: String? = null,
    val isLoggedIn: Boolean,
    override val showLoading: Boolean = false,
    private val error: String? = null,
) : UiState
