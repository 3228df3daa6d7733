/*
 * Collects the model's promotionInfoItem flow through PromotionInfoConsumer, so each non-null
 * promotion info reaches onResult while collection runs.
 */
package com.selvetia.app.application.details

import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoResponse

class PromotionInfoCollector(
    private val model: LiveMatchDetailsKotlinViewModel,
    private val onResult: (PromotionInfoResponse) -> Unit
) {
    suspend operator fun invoke() {
        model.telvaViaData.promotionInfoItem.collect(PromotionInfoConsumer(onResult))
    }
}
