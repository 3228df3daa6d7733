package com.selvetia.casino.feature.lobby.universal.standard

import com.selvetia.casino.domain.entity.providers.ProviderEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that applies each emitted list and clears the loading flags.
 */
internal class ListUpdateCollector(
    private val model: CULobbyStandardViewModel,
) : FlowCollector<List<ProviderEntity>> {
    override suspend fun emit(value: List<ProviderEntity>) {
        model.applyProviders(value)
        // The loading flag clears on every emission, but only after the list is applied.
        model.updateState(isLoading = false)
    }
}
