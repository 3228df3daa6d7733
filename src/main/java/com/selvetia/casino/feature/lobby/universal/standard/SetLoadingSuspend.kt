/*
 * Sets isLoading to true in the model's UI state through updateState.
 */
package com.selvetia.casino.feature.lobby.universal.standard

internal suspend fun CULobbyStandardViewModel.setLoadingSuspend() {
  updateState(isLoading = true)
}
