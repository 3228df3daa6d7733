/*
 * Supplies paged game history for the given filter params and returns that pager's flow. On the
 * new platform the pager comes from the dynamics repository, otherwise from the transactions
 * repository. Nullable params are passed through unchanged.
 */
package app.menu

import androidx.paging.PagingData
import app.history.GameHistoryFilterParams
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import bets.history.DynamicsGameHistoryRepository
import bets.history.TransactionsRepository
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow

class ParentComponent(
    private val _dynamicsGameHistoryRepository: DynamicsGameHistoryRepository,
    private val _universalGameHistoryRepository: TransactionsRepository
) : GameFilter {

    override suspend fun fetchGameHistory(params: GameHistoryFilterParams?): Flow<PagingData<GameHistoryEntity>> =
        when {
            BuildConfigApp.IS_NEW_PLAT -> {
                _dynamicsGameHistoryRepository.getGameHistoryPager(params)
            }

            else -> {
                _universalGameHistoryRepository.getGameHistoryPager(params)
            }
        }.flow
}
