/*
 * Wraps apiBettingService.setUnlimitBetPopupSeen in a cold flow that makes the call on each
 * collection and emits its one result.
 */
package app.injection2

import app.api3.BettingApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BettingRepositoryImpl(
    private val apiBettingService: BettingApi
) : SuspendItemLoader {

    override suspend fun loadItem(itemId: Long): Flow<Any?> = flow {
        emit(apiBettingService.setUnlimitBetPopupSeen(itemId))
    }
}
