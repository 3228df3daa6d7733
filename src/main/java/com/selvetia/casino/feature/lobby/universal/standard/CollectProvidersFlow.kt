package com.selvetia.casino.feature.lobby.universal.standard

import ag0.i_2
import com.telbelia.dynamicsapi.exceptions.catchNetworkError

/**
 * Builds the providers flow: filtered providers combined with their counts.
 * Keeps providers that have a count, are default providers or are selected in the filter.
 */
suspend fun CULobbyStandardViewModel.collectProvidersFlow(categoryId: Long) {
  i_2.T(
      i_2.m(
          filteredSource.observeFiltered(lobbyType, categoryId),
          providerCountsFlow.invoke(),
        ) { providers, counts ->
          providers
            .map { provider ->
              val count = counts[provider.id] ?: if (filterStateHolder.selectedProviderIds().contains(provider.id)) 0 else null
              // Example: with counts {7: 3}, provider 7 gets 3, selected provider 9 gets 0, and
              // unselected provider 5 gets null.
              provider.copy(count = count)
            }
            .filter { provider ->
              val isSelected = filterStateHolder.selectedProviderIds().contains(provider.id)
              // Selected providers pass even when hasCount() is false, so a chosen filter stays in
              // the list.
              provider.hasCount() || provider.isDefaultProvider() || isSelected
            }
        },
      applyStateCoroutine(this),
    )
    .catchNetworkError(networkErrorCoroutine(this))
    .collect(ListUpdateCollector(this))
}
