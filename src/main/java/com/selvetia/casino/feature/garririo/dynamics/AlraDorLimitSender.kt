/*
 * Builds a limit request from the entered text and the period's id, then runs the view model's
 * save use case flow with onStart and error callbacks wired around it; each emission goes to
 * RealtyCheckedCollector.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.selvetia.data.enums.CDAlraDorPeriod
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.AlraDorLimitRequestModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class AlraDorLimitSender(
    private val text: String,
    private val period: CDAlraDorPeriod,
    private val model: CDGarriRioViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val requestModel = AlraDorLimitRequestModel(text, period.id)

        // collect suspends until the flow completes.
        model.saveAlraDorUseCase.saveAlraDorLimit(requestModel)
            .catchNetworkError(ErrorStateUpdater2(model)::handleError)
            .onStart(LoadingStartedUpdater(model)::invoke)
            .collect(RealtyCheckedCollector(model))
    }
}
