package state

import com.selvetia.casino.domain.entity.providers.ProviderEntity

/** The universal lobby's providers screen: the providers shown, and whether they load or failed. */
data class CUProvidersUiState(
    val providers: List<ProviderEntity> = emptyList(),
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
