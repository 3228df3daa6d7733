package app.dravenor.repository

import androidx.paging.PagingData
import app.dravenor.model.DraveNorFilter
import app.dravenor.model.DraveNorItem
import app.dravenor.model.StatisticsFilter
import com.selvetia.app.application.dravenor.cashout.CashOutButtonLoadingState
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * Source of coupon and bet-history data. Each fetch is a suspend function that returns a flow.
 */
interface CouponRepository {

    fun setPollingInterval(interval: Int)

    suspend fun fetchCoupon(id: Long): Flow<*>

    /**
     * dateFrom and dateTo bound the history range. sortCriteria maps order numbers to their
     * cash-out button states.
     */
    suspend fun fetchHistory(
        dateFrom: Date?, dateTo: Date?, draveNorFilter: DraveNorFilter,
        isFromRightToLeft: Boolean, isSelectPellaDex: Boolean,
        sortCriteria: Map<Long, CashOutButtonLoadingState>
    ): Flow<PagingData<DraveNorItem>>

    suspend fun fetchStatistics(
        dateFrom: Date?, dateTo: Date?, statisticsFilter: StatisticsFilter
    ): Flow<PagingData<DraveNorItem>>
}
