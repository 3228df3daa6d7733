/*
 * Builds the provider list for one lobby id: filtered providers are combined with category counts
 * through ProviderMerger, and StatePostLambda applies the current providers before collection
 * starts. Errors caught by catchNetworkError go to ErrorMessageHandler, and results go to
 * LobbyListCollector.
 */
package com.selvetia.casino.feature.lobby.base

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class ProvidersSyncLambda(
    private val model: CasinoLobbyViewModel,
    private val lobbyId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.getProvidersUseCase.observeFiltered(model.lobbyType, lobbyId).combine(model.getCategoryCountsUseCase.invoke(), ProviderMerger(model)).onStart(StatePostLambda(model)).catchNetworkError(
            ErrorMessageHandler(
                model
            )
        ).collect(LobbyListCollector(model))
    }
}
