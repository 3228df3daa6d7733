/*
 * Combines filtered providers for the category with per-provider counts, and re-runs the merge
 * whenever either source emits. Each merged list goes to a ListUpdateCollector.
 * ApplyStateCoroutine runs before the first value arrives. Network errors from upstream are passed
 * to NetworkErrorCoroutine.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * Builds the providers flow: filtered providers combined with their counts.
 * Keeps providers that have a count, are default providers or are selected in the filter.
 */
@Suppress("UNCHECKED_CAST")
suspend fun CULobbyStandardViewModel.collectProvidersFlow(categoryId: Long) {
      combine(
          filteredSource.invoke(lobbyType, categoryId, true, false) as Flow<List<ProviderEntity>>,
          providerCountsFlow.invoke() as Flow<Map<Long, Int>>,
        ) { providers, counts ->
          providers
            .map { provider ->
              val count = counts[provider.id] ?: if (filterState.selectedProviders.contains(provider.id)) 0 else null
              // The count is counts[id]; if that is missing it is 0 for a provider selected in the
              // filter and null otherwise. So a selected provider with no count entry still gets
              // 0.
              provider.copy(count = count)
            }
            .filter { provider ->
              val isSelected = filterState.selectedProviders.contains(provider.id)
              // The selection check keeps providers the user has selected even when hasCount and
              // isDefaultProvider are both false.
              provider.hasCount || provider.isDefaultProvider || isSelected
            }
        }
    .onStart { ApplyStateCoroutine(this@collectProvidersFlow)() }
    .catchNetworkError { NetworkErrorCoroutine(this@collectProvidersFlow)(it) }
    .collect(ListUpdateCollector(this))
}
