/*
 * Collects getMostLikedUseCase.observe for the model's lobby type into ProvidersCollector, with
 * catchNetworkError given ApiErrorHandler for caught errors.
 */
package com.selvetia.casino.feature.lobby.base

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope

class ProvidersLoadLambda(
    private val model: CasinoLobbyViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.getMostLikedUseCase.observe(model.lobbyType).catchNetworkError(ApiErrorHandler(model)).collect(ProvidersCollector(model))
    }
}
