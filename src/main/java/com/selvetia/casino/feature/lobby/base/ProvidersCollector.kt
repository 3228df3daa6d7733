/*
 * Writes each non-empty provider list into the model's providersState, keeping at most its first
 * ten entries, then calls updateState with no arguments.
 */
package com.selvetia.casino.feature.lobby.base

import com.selvetia.casino.domain.entity.providers.ProviderEntity
import formatting.replaceContents
import kotlinx.coroutines.flow.FlowCollector

class ProvidersCollector(
    private val model: CasinoLobbyViewModel
) : FlowCollector<List<ProviderEntity>> {
    override suspend fun emit(value: List<ProviderEntity>) {
        return onProvidersLoaded(value)
    }

    suspend fun onProvidersLoaded(
        list: List<ProviderEntity>
    ): Unit {
        // An empty list changes nothing, so earlier contents stay in place.
        if (list.isNotEmpty()) {
            model.providersState.replaceContents(list.take(10))
            model.updateState()
        }
    }
}
