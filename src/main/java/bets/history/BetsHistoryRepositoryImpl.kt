/*
 * Loads a user's bet history from the transaction service in two ways: as one bet's list of
 * operations, and as a paged stream for Jetpack Paging. Each Pager builds a new inner paging
 * source. That source sends the filter with the requested page index, maps the returned bets and
 * works out the neighbouring page keys from the response count. Both paths read the current user
 * from the shared StateFlow at call time to pick the currency, and fall back to a build-configured
 * currency id.
 */
package bets.history

import api2.TransactionHistoryApi
import app.common.CurrencySymbols
import app.extensions.PagingErrorFactory
import app.history.GameHistoryFilterParams
import app.history.HistoryDetailsEntity
import app.mapper.toBetsHistoryEntity
import app.mapper.toOperationHistoryEntity
import app.mapper.toRequestParams
import app.network.result.Result2 as Result
import app.util4.intOrZero
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.StateFlow
import retrofit2.HttpException
import java.io.IOException

class BetsHistoryRepositoryImpl(
    private val _transactionService: TransactionHistoryApi,
    private val _userShared: StateFlow<UserShared?>
) : DynamicsGameHistoryRepository {

    override suspend fun fetchGameHistory(
        betId: Long,
        betProvider: String?
    ): Result<List<HistoryDetailsEntity>> {
        // Exceptions thrown by this call are not caught here and reach the caller; only an
        // unsuccessful HTTP status becomes an error result.
        val response = _transactionService.getTransactionInfo(betId, betProvider)
        return if (response.isSuccessful) {
            // A successful response with no body gives an empty list, not an error.
            val result = response.body()?.map {
                it.toOperationHistoryEntity(_userShared.formatCurrency())
            } ?: emptyList()
            Result.Success(result)
        } else {
            Result.Error(APIError(response.errorBody()?.string()))
        }
    }

    override suspend fun getGameHistoryPager(filterParams: GameHistoryFilterParams): Pager<Int, GameHistoryEntity> {
        // Page size and prefetch distance are both 12, with placeholders on; the factory makes a
        // new source each time, because a PagingSource cannot be reused once it is invalidated.
        return Pager(
            PagingConfig(
                12,
                12,
                true
            )
        ) { BetsHistoryPagingSource(filterParams) }
    }

    /**
     * It is inner so that it can use the outer fetchBets and currency lookup.
     */
    private inner class BetsHistoryPagingSource(
        private val filterParams: GameHistoryFilterParams
    ) : PagingSource<Int, GameHistoryEntity>() {

        // Loads one page of bets; page keys start at 0.
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GameHistoryEntity> {
            // Only IOException and HttpException become paging errors; any other exception
            // propagates.
            return try {
                val page = params.key ?: 0
                val response = fetchBets(filterParams.copy(page = page))
                if (response.isSuccessful) {
                    val body = response.body()
                    val items =
                        body?.bets?.map {
                            it.toBetsHistoryEntity(CurrencySymbols.currencyCodeFor(_userShared.formatCurrency()))
                        } ?: emptyList()

                    // Example: page 0 with 12 items and a count of 30 gets next key 1; an empty
                    // page, or a count no larger than this page's item count, gives a null next
                    // key and ends paging.
                    val totalCount = body?.count.intOrZero()
                    LoadResult.Page(
                        items,
                        if (page == 0) null else page - 1,
                        if (items.isNotEmpty() && totalCount > items.size) page + 1 else null
                    )
                } else {
                    PagingErrorFactory.createError()
                }
            } catch (e: IOException) {
                PagingErrorFactory.createError()
            } catch (e: HttpException) {
                PagingErrorFactory.createError()
            }
        }

        // Derives the refresh key from the page closest to the anchor position.
        override fun getRefreshKey(state: PagingState<Int, GameHistoryEntity>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                val anchorPage = state.closestPageToPosition(anchorPosition)
                // Example: an anchor page with prevKey 2 refreshes from page 3; with no anchor the
                // key is null, which load treats as page 0.
                anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
            }
        }
    }

    private suspend fun fetchBets(filters: GameHistoryFilterParams) =
        _transactionService.getBetsHistory(filters.toRequestParams())

    /**
     * Resolves the currency from the current [_userShared] value, falling back to
     * [BuildConfigApp.CURRENCY_ID], and passes it through [CurrencySymbols.currencyCodeFor].
     */
    private fun StateFlow<UserShared?>.formatCurrency(): String {
        val currShortName = this.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
        return CurrencySymbols.currencyCodeFor(currShortName)
    }
}
