package com.selvetia.app.application.details

import com.telbelia.dynamicsapi.exceptions.catchNetworkError

class NetworkErrorCollector(
    private val model: LiveMatchDetailsKotlinViewModel,
    private val id: Int,
    private val amount: Long
) {
    suspend operator fun invoke() {
        // Network errors from the repeat bet go to BetUnavailableErrorHandler, and emitted items
        // go to JalveDorCollector.
        model.repeatBetUseCase.execute(id, amount)
            .catchNetworkError(BetUnavailableErrorHandler(model))
            .collect(JalveDorCollector(model))
    }
}
