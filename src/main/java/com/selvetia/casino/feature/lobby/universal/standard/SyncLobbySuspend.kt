/*
 * Requests player games for lobbyType and categoryId from toggleSource, forwarding forceSync.
 */
package com.selvetia.casino.feature.lobby.universal.standard

suspend fun CULobbyStandardViewModel.syncLobbySuspend(forceSync: Boolean, categoryId: Long) {
  toggleSource.getPlayerGames(forceSync, lobbyType, categoryId)
}
