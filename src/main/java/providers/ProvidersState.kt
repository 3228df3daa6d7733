package providers

import state.UiState

/**
 * filteredProviders takes providers only at construction; copy(providers = …) keeps the old
 * filtered list.
 */
data class ProvidersState(
    val providers: List<Provider> = emptyList(),
    val filteredProviders: List<Provider> = providers,
    val query: String = "",
    val isSearchBarExtended: Boolean = false,
    val isLoggedIn: Boolean = false,
    val pageTitle: String? = null,
    override val showLoading: Boolean = false,
    val error: String? = null
) : UiState
