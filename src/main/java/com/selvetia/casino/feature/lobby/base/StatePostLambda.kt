/*
 * Serves as an onStart action: it ignores the collector and applies the model's current provider
 * entities through applyProviders.
 */
package com.selvetia.casino.feature.lobby.base

import kotlinx.coroutines.flow.FlowCollector

class StatePostLambda(
    private val model: CasinoLobbyViewModel
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>): Unit {
        model.applyProviders(model.getProviderEntities())
    }
}
