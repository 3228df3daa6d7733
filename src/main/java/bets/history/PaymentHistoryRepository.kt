/*
 * Loads one transaction's details and a paged bet history from the payment service, mapping
 * response DTOs to domain entities. fetchGameHistory makes a single request and wraps the outcome
 * in Result. getGameHistoryPager builds a Pager whose factory makes a new BetPagingSource each
 * time it is invoked. Each source fetches pages through requestPage, passing a copy of the filter
 * that carries the page index. Both paths call resolveCurrencyCode while mapping, so entities use
 * the user's currency at that moment.
 */
package bets.history

import app.api2.PaymentApi
import app.common.CurrencySymbols
import app.extensions.PagingErrorFactory
import app.format.parseIsoMicrosToMillis
import app.history.HistoryDetailsEntity
import app.history.GameHistoryFilterParams
import app.mapper.toPlatDraveNorRequest
import app.mapper.toPlatBetsHistoryEntity
import app.mapper.toTransactionHistoryEntity
import app.network.result.Result2 as Result
import app.util4.orZero
import app.user.UserSharedObservable
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.game.history.TransactionRequest
import retrofit2.HttpException
import java.io.IOException

class PaymentHistoryRepository(
    private val _paymentService: PaymentApi,
    private val _userShared: UserSharedObservable
) : TransactionsRepository {

    override suspend fun fetchGameHistory(transactionId: Long, date: String?): Result<List<HistoryDetailsEntity>> {
        // The date string is turned into epoch millis, and the request carries that value.
        val dateMillis = parseIsoMicrosToMillis(date)
        val url = "${Config.platformUrlV2}Payments/GetTransactionInfo"
        val request = TransactionRequest(transactionId, dateMillis)

        val response = _paymentService.getTransactionHistoryByUrl(url, request)
        if (response.isSuccessful) {
            val body = response.body()
            // Success needs both a 2xx status and a body whose isSuccess() is true; a null body
            // gives an Error with a null message.
            return if (body?.isSuccess() == true) {
                // mapNotNull drops null transactions, and a missing data or transactions field
                // gives an empty list rather than an error.
                Result.Success(body.data?.transactions?.mapNotNull {
                    it?.toTransactionHistoryEntity(resolveCurrencyCode())
                }.orEmpty())
            } else {
                Result.Error(APIError(body?.message))
            }
        }
        // Reached only on a non-2xx status; the raw error body text becomes the error message.
        return Result.Error(APIError(response.errorBody()?.string()))
    }

    override suspend fun getGameHistoryPager(filterParams: GameHistoryFilterParams): Pager<Int, GameHistoryEntity> {
        // Loads 12 items per page and prefetches when 12 items remain, with placeholders enabled.
        return Pager(
            config = PagingConfig(
                pageSize = 12,
                prefetchDistance = 12,
                enablePlaceholders = true,
            ),
            pagingSourceFactory = { BetPagingSource(filterParams) }
        )
    }

    private suspend fun requestPage(
        filterParams: GameHistoryFilterParams
    ) = _paymentService.getBetsHistory(filterParams.toPlatDraveNorRequest())

    // ----- PagingSource (nested) -------------------------------------------

    private inner class BetPagingSource(
        private val filterParams: GameHistoryFilterParams,
    ) : PagingSource<Int, GameHistoryEntity>() {

        override suspend fun load(
            params: LoadParams<Int>
        ): LoadResult<Int, GameHistoryEntity> = try {
            // The filter's page is the first page to load, and a negative value is raised to 0; a
            // load with no key starts there.
            val start = filterParams.page.coerceAtLeast(0)
            val pageIndex = params.key ?: start
            // The return statements inside this block end load itself with an error result.
            val body = pageIndex.let {
                val response = requestPage(filterParams.copy(page = pageIndex))
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody?.isSuccess() == true) {
                        responseBody.data
                    } else {
                        return PagingErrorFactory.createError()
                    }
                } else {
                    return PagingErrorFactory.createError()
                }
            }
            val entities = body?.bets?.map { dto ->
                dto.toPlatBetsHistoryEntity(resolveCurrencyCode())
            }.orEmpty()

            val total = body?.count.orZero()

            // prevKey is null at the starting page, so paging never goes back past the filter's
            // page; with start 2 and pageIndex 3, prevKey is 2.
            LoadResult.Page(
                data = entities,
                prevKey = if (pageIndex == start) null else pageIndex - 1,
                nextKey = if (entities.isEmpty() || total <= entities.size) null else pageIndex + 1,
            )
        } catch (e: IOException) {
            PagingErrorFactory.createError()
        } catch (e: HttpException) {
            PagingErrorFactory.createError()
        }

        override fun getRefreshKey(state: PagingState<Int, GameHistoryEntity>): Int? {
            // With no anchor, the refresh uses the initial key; otherwise the closest page's
            // prevKey + 1 or nextKey - 1 gives that page's own index.
            val anchor = state.anchorPosition ?: return null
            return state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    /** Null-safe currency code. Falls back to the default currency if there is no user or no currency name. */
    private fun resolveCurrencyCode(): String {
        val shortName = _userShared.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
        return CurrencySymbols.currencyCodeFor(shortName)
    }
}
