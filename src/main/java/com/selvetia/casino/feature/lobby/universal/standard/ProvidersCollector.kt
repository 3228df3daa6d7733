/*
 * For each provider list, first stores it in the model, then updates the providers UI state with a
 * value built from the list by uf0.a_2.c. Only after both is notifyProvidersChanged called.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import com.selvetia.casino.domain.entity.providers.ProviderEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector: receives providers, updates model state and UI state, fires [notifyProvidersChanged].
 */
internal class ProvidersCollector(
    private val model: CULobbyStandardViewModel,
) : FlowCollector<List<ProviderEntity>> {
    override suspend fun emit(value: List<ProviderEntity>) = onListReceived(value)
    private suspend fun onListReceived(list: List<ProviderEntity>) {
        model.storeProviders(list)
        model.updateState(providers = uf0.a_2.c(list))
        // Called last, after the list has been stored and the state updated.
        model.notifyProvidersChanged(list)
    }
}
