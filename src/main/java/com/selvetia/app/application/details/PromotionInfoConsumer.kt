/*
 * Flow collector that skips null emissions and calls onResult with every non-null promotion info,
 * so the callback never receives null.
 */
package com.selvetia.app.application.details

import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PromotionInfoConsumer(
    private val onResult: (PromotionInfoResponse) -> Unit
) : FlowCollector<PromotionInfoResponse?> {
    override suspend fun emit(value: PromotionInfoResponse?) {
        if (value != null) {
            onResult(value)
        }
    }
}
