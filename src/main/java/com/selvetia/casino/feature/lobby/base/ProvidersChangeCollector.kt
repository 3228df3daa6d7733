/*
 * Collector for provider lists: each emission replaces the providers in the model's state with an
 * immutable copy, then calls selectProviders with the id and filter keys given at construction.
 */
package com.selvetia.casino.feature.lobby.base

import com.selvetia.casino.domain.entity.providers.ProviderEntity
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

class ProvidersChangeCollector(
    private val model: CasinoLobbyViewModel,
    private val id: Long,
    private val filterKeys: Array<String>
) : FlowCollector<List<ProviderEntity>> {
    override suspend fun emit(value: List<ProviderEntity>) {
        return onProvidersChanged(value)
    }

    suspend fun onProvidersChanged(
        list: List<ProviderEntity>
    ): Unit {
        model.updateState(providers = list.toImmutableList())
        model.selectProviders(id, this.filterKeys)
    }
}
