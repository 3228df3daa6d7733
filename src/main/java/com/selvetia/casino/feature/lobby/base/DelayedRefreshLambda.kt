/*
 * Collects the model's observeGames(5000L) flow and passes each value to RefreshCollector, which
 * calls fetchFooterStatus.
 */
package com.selvetia.casino.feature.lobby.base

import kotlinx.coroutines.CoroutineScope

class DelayedRefreshLambda(
    private val model: CasinoLobbyViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.observeGames(5000L).collect(RefreshCollector(model))
    }
}
