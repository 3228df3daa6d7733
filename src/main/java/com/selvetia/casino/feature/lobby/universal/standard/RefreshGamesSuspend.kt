/*
 * Requests player games for lobbyType and categoryId from refreshSource, forwarding forceRefresh.
 */
package com.selvetia.casino.feature.lobby.universal.standard

suspend fun CULobbyStandardViewModel.refreshGamesSuspend(forceRefresh: Boolean, categoryId: Long) {
  refreshSource.getPlayerGames(forceRefresh, lobbyType, categoryId)
}
