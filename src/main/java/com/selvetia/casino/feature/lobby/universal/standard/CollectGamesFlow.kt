package com.selvetia.casino.feature.lobby.universal.standard

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import kotlinx.coroutines.flow.Flow

/** Builds the games flow and collects into [uiStateHolder]. */
@Suppress("UNCHECKED_CAST")
suspend fun CULobbyStandardViewModel.collectGamesFlow(categoryId: Long) {
  // The filter's picks are read once; collecting suspends this call until the flow ends.
  val source = filterState
  (filterGames.invokeSortedLobby(
          lobbyType,
          categoryId,
          source.selectedThemes,
          source.selectedProviders,
          0,
          null,
          source.currentLimits.value,
          source.cdSelectedSortType,
        ) as Flow<PagingData<BaseGameEntity>>)
    .cachedIn(viewModelScope)
    .collect(StateCollector(this))
}
