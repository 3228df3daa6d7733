package com.selvetia.app.application.details

import app.alleto.RepeatBetEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.filterIsInstance

class NetworkErrorCollector(
    private val model: LiveMatchDetailsKotlinViewModel,
    private val id: Int,
    private val amount: Long
) {
    suspend operator fun invoke() {
        // Network errors from the repeat bet go to BetUnavailableErrorHandler, and emitted items
        // go to JalveDorCollector.
        model.repeatBetUseCase.getRepeatBet(id, amount, false)
            .filterIsInstance<RepeatBetEntity>()
            .catchNetworkError(BetUnavailableErrorHandler(model)::onError)
            .collect(JalveDorCollector(model))
    }
}
