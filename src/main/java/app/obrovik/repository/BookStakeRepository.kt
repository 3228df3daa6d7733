/*
 * Passes a stake-booking payload unchanged to BettingApi.bookStakesNew and returns its result.
 */
package app.obrovik.repository

import app.api3.BettingApi
import com.selvetia.app.model.rest.data.request.obrovik.BookStakePayload

internal class BookStakeRepository(
    private val bettingService: BettingApi,
) : BookStakeSource {

    override suspend fun bookStake(payload: BookStakePayload) = bettingService.bookStakesNew(payload)
}
