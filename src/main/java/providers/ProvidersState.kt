/*
 * Immutable provider-screen state; filteredProviders defaults to the full providers list, so a
 * state built without a query shows every provider.
 */
package providers

import com.selvetia.casino.domain.entity.providers.ProviderEntity
import state.UiState

data class ProvidersState(
    val providers: List<ProviderEntity> = emptyList(),
    val filteredProviders: List<ProviderEntity> = providers,
    val query: String = "",
    val isSearchBarExtended: Boolean = false,
    val isLoggedIn: Boolean = false,
    val pageTitle: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
