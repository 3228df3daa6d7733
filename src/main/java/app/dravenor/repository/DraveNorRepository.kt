/*
 * Adapts WalletApi calls to the CouponRepository interface, formatting dates into the strings the
 * API receives and turning paged results into DraveNorItem variants. History rows are sorted into
 * variants by bet type and carry a cash-out button state looked up by order number, while
 * statistics rows all become AutoDraveNor items. A single coupon fetch is wrapped in a one-shot
 * Flow.
 */
package app.dravenor.repository

import androidx.paging.PagingData
import androidx.paging.map
import api.WalletApi
import app.dravenor.mapper.toAutoBetEntity
import app.dravenor.mapper.toDraveNorEntity
import app.dravenor.model.DraveNorFilter
import app.dravenor.model.DraveNorItem
import app.dravenor.model.StatisticsFilter
import app.format.formatIsoDate
import app.format.formatIsoDateTimeZ
import app.format.toUtcDate
import com.selvetia.app.application.dravenor.cashout.CashOutButtonLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.Response
import java.util.Date

class DraveNorRepository(
    private val draveNorRepository: WalletApi
) : CouponRepository
{
    // Forwards the value as given to setRetryLimit, with no range check on zero or negative
    // values.
    override fun setPollingInterval(value: Int)
    {
        draveNorRepository.setRetryLimit(value)
    }

    // Cold flow: the request runs on each collection and emits exactly one Response whatever its
    // status, while an exception from fetchBalance propagates to the collector.
    override suspend fun fetchCoupon(orderNumber: Long): Flow<Response<*>> = flow()
    {
        val response = draveNorRepository.fetchBalance(orderNumber)
        emit(response)
    }

    override suspend fun fetchHistory(
        startDate: Date?,
        endDate: Date?,
        filter: DraveNorFilter,
        isPending: Boolean,
        useIsoTime: Boolean,
        cashOutStates: Map<Long, CashOutButtonLoadingState>
    ): Flow<PagingData<DraveNorItem>>
    {
        // The start date takes the UTC ISO date-time form when useIsoTime is set and the plain ISO
        // date form otherwise, while the end date always takes the UTC date-time form; with
        // useIsoTime false, a null startDate gives a null from.
        val from = if (useIsoTime) formatIsoDateTimeZ(startDate?.toUtcDate()) else startDate?.let(::formatIsoDate)
        val to = formatIsoDateTimeZ(endDate?.toUtcDate())

        val response = draveNorRepository.placeBet(from, to, filter.code, isPending)

        // Each DTO looks up its cash-out state by orderNumber, falling back to None when the map
        // has no entry, so a missing key never stops the mapping.
        return response.flow.map { state ->
            state.map { dto ->
                val loadingState = cashOutStates[dto.orderNumber]
                    ?: CashOutButtonLoadingState.None

                val mapped = dto.toDraveNorEntity(loadingState)
                // betType 1 becomes SingleDraveNor, 3 becomes TalsaVoHistory, and any other value,
                // such as 0 or 2, falls through to SystemDraveNor.
                when (mapped.betType) {
                    1 -> DraveNorItem.SingleDraveNor(mapped)
                    3 -> DraveNorItem.TalsaVoHistory(mapped)
                    else -> DraveNorItem.SystemDraveNor(mapped)
                }
            }
        }
    }

    override suspend fun fetchStatistics(
        startDate: Date?,
        endDate: Date?,
        statisticsFilter: StatisticsFilter,
    ): Flow<PagingData<DraveNorItem>>
    {
        // Unlike fetchHistory, the start date here always uses the plain ISO date form, with no
        // useIsoTime switch.
        val start = startDate?.let(::formatIsoDate)
        val end = formatIsoDateTimeZ(endDate?.toUtcDate())
        val response = draveNorRepository.cancelBet(start, end, statisticsFilter.type)
        return response.flow.map { state ->
            state.map { item ->
                val entity = item.toAutoBetEntity()
                // Statistics rows are all mapped to AutoDraveNor, with no bet-type check.
                DraveNorItem.AutoDraveNor(entity)
            }
        }
    }
}
