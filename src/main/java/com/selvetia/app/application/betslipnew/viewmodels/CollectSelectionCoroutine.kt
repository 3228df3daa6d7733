/*
 * Collects the view model's available balance types, feeding each emitted list to a
 * BetTypeCollector.
 */
package com.selvetia.app.application.betslipnew.viewmodels

class CollectSelectionCoroutine(
    private val model: JalvedorMainViewModel,
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun invoke() {
        model.jalveDorWalletUseCase.invoke()
            .collect(
                BetTypeCollector(model)
            )
    }
}
