/*
 * Holds the provider list for CUAllProvidersScreen and exposes it, with a null list turned into an
 * empty one, as the initial MVI state.
 */
package com.selvetia.casino.feature.lobby.universal.providers

import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.common.arch.BaseMviViewModel
import state.CUProvidersUiState

class CUProvidersViewModel(
    private val providers: List<ProviderEntity>?
) : BaseMviViewModel<CUProvidersUiState>() {

    /**
     * Built once on first access, so every read of initialState returns the same instance.
     */
    private val initialUiState: CUProvidersUiState by lazy { CUProvidersUiState(providers = providers.orEmpty()) }

    override val initialState: CUProvidersUiState
        get() = initialUiState

    companion object

    interface Factory {
        fun create(providers: List<ProviderEntity>?): CUProvidersViewModel
    }
}
