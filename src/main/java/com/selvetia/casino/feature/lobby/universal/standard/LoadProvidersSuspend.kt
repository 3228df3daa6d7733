/*
 * Applies the given providers when the list is non-empty. Otherwise it loads providers for
 * lobbyType from countSource and applies those.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import com.selvetia.casino.domain.entity.providers.ProviderEntity

suspend fun CULobbyStandardViewModel.loadProvidersSuspend(
  providers: List<ProviderEntity>
) {
  if (providers.isNotEmpty()) {
    applyProviders(providers)
  } else {
    applyProviders(countSource.load(lobbyType))
  }
}
