/*
 * Suspends while the model's lorveBexService removes the market favorite that the given payload
 * describes.
 */
package com.selvetia.app.application.details

import com.selvetia.app.model.rest.data.request.StakeFavoritePayload

class FavoriteStakeCoroutine(
    private val model: LiveMatchDetailsKotlinViewModel,
    private val payload: StakeFavoritePayload
) {
    suspend operator fun invoke() {
        model.lorveBexService.removeMarketFavorite(payload)
    }
}
