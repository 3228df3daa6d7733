/*
 * Feeds userData to UserLoadContinuation only when its UserIdMapper key changes; collectLatest
 * cancels an unfinished run once a newer value arrives.
 */
package com.selvetia.casino.feature.lobby.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class FilteredCollectLambda(
    private val model: CasinoLobbyViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.userData.distinctUntilChangedBy(UserIdMapper).collectLatest(UserLoadContinuation(model))
    }
}
