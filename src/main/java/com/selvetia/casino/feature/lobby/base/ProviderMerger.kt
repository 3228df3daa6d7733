/*
 * Combines a provider list with a map of counts keyed by provider id to produce the providers to
 * keep. A first pass copies each provider with its count from the map. A second pass drops
 * providers that have no count, unless they are a default provider or are selected in the model's
 * filterState.
 */
package com.selvetia.casino.feature.lobby.base

import com.selvetia.casino.domain.entity.providers.ProviderEntity

class ProviderMerger(
    private val model: CasinoLobbyViewModel
) : suspend (List<ProviderEntity>, Map<Long, Int>) -> List<ProviderEntity> {
    override suspend fun invoke(
        p1: List<ProviderEntity>,
        p2: Map<Long, Int>
    ): List<ProviderEntity> {
        return mergeProviders(p1, p2)
    }

    suspend fun mergeProviders(
        providers: List<ProviderEntity>,
        providerMap: Map<Long, Int>
    ): List<ProviderEntity> {
        val list = ArrayList<ProviderEntity>()
        for (item in providers) {
            var integer: Int? = providerMap.get(item.id)
            // Selected providers missing from the counts map get a count of 0
            if (integer == null && isProviderPinned(
                    model,
                    item.id
                )
            ) {
                integer = 0
            }
            list.add(item.copy(count = integer))
        }
        val collection = ArrayList<ProviderEntity>()
        for (providerEntity in list) {
            val contains =
                model.filterState.selectedProviderIds
                    .contains(
                        providerEntity.id
                    )
            val isDefaultProvider = providerEntity.isDefaultProvider

            // Example: with counts {1 to 4}, provider 2 is not in the map and not selected, so it
            // is copied with count null; it is then dropped unless hasCount is true or it is a
            // default provider.
            if (!providerEntity.hasCount() &&
                !isDefaultProvider
            && !contains)
            continue

            collection.add(providerEntity)
        }
        return collection
    }

    companion object {
        private fun isProviderPinned(model: CasinoLobbyViewModel, id: Long): Boolean {
            return model.filterState.selectedProviderIds.contains(id)
        }
    }
}
