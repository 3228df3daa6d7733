package com.selvetia.casino.feature.lobby.universal.standard

import androidx.lifecycle.viewModelScope
import b8.e_2

/** Builds the games flow and collects into [uiStateHolder]. */
suspend fun CULobbyStandardViewModel.collectGamesFlow(categoryId: Long) {
  // The source is read once and converted with lobbyIdOf; collecting suspends this call until the
  // flow ends.
  val source = filterStateHolder.source()
  e_2.a(
      buildLobbyFlow(
          categoryId,
          filterStateHolder.selectedProviderIds(),
          filterStateHolder.selectedFilters(),
          lobbyIdOf(source),
          filterStateHolder.filterOptions(),
        ),
      viewModelScope,
    )
    .collect(StateCollector(this))
}
