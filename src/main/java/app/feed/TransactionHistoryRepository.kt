/*
 * Loads a player's transaction history page by page, and the player's totals, through one of two
 * sets of API calls chosen by BuildConfigApp.IS_NEW_PLAT. getTransactionsPager builds a Pager
 * whose paging source calls back into this repository with a page index and a size. The filter's
 * transaction type then selects one request method, and a matching mapper turns the raw response
 * into a Result holding a count and the mapped list items. TransactionHistoryPagingSource uses
 * that count to decide whether another page follows, and reports errors as LoadResult.Error. Every
 * mapper reads the user's currency name at the moment it maps a page.
 */
package app.feed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import api2.PaymentHistoryApi
import api2.TransactionHistoryApi
import app.common.CurrencySymbols
import app.mapper.toHistoryItem
import app.mapper.toPlatTransactionItem
import app.mapper.toTransactionHistoryItem
import app.mapper.toTypedPaymentItem
import app.transactions2.TransactionHistoryEntity
import transactions.PlayerTotalTransactionsUseCase
import app.network.result.Result2 as Result
import app.api2.PaymentApi
import app.transactions2.TransactionFilterParams
import app.user.UserSharedObservable
import app.util4.intOrZero
import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.request.payments.PaymentHistoryNewPlatResponse
import com.telbelia.dynamicsapi.data.response.transactions.PlayerTotalTransactionHistoryResponse
import com.telbelia.dynamicsapi.data.response.transactions.TransactionsResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.transaction.OtherTransactionPlatRequest
import com.telbelia.universalapi.data.request.transaction.TransactionPlatRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.transaction.OtherTransactionResponse
import com.telbelia.universalapi.data.response.transaction.TransactionPlatResponse
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fetches transaction history from both the CD and CU networks.
 * Exposes a Pager for list paging and a one-shot call for totals.
 */
internal class TransactionHistoryRepository(
    private val service: TransactionHistoryApi,
    /** CU network. */
    private val cuPaymentService: PaymentApi,
    /** CD network – used for deposits and withdrawals. */
    private val cdPaymentService: PaymentHistoryApi,
    private val userSharedObservable: UserSharedObservable,
    private val prefs: SharedPrefs,
) : FeedSource {

    /**
     * Maps the response of the SportJackpot request sent by fetchNewPlatHistory. The count in the
     * pair is the number of history entries in this one response, so the paging source ends the
     * list as soon as a page holds fewer entries than its page size.
     */
    private fun mapOtherTransactionHistory(data: ResponseData<*>): Result<Pair<Int, List<Any>>> =
        if (data.isSuccess()) {
            // The cast expects data to be an OtherTransactionResponse or null; a null response or
            // a null history gives an empty page.
            val response = data.data as OtherTransactionResponse?
            val items = response?.history?.map { it.toHistoryItem(getCurrencyCode()) } ?: emptyList()
            Result.Success(Pair(response?.history?.size.intOrZero(), items))
        } else {
            Result.Error(APIError(data.getError()))
        }

    /**
     * Maps a paginated [TransactionPlatResponse] to the [Result] expected by [TransactionHistoryPagingSource].
     */
    private fun mapTransactionsResponse(data: ResponseData<*>): Result<Pair<Int, List<Any>>> =
        if (data.isSuccess()) {
            // The cast expects a TransactionPlatResponse or null; a null response or a null
            // transaction list gives an empty page.
            val response = data.data as TransactionPlatResponse?
            val items = response?.transactions?.map { it.toPlatTransactionItem(getCurrencyCode()) } ?: emptyList()
            // The count comes from the response's own count field, and the paging source compares
            // it with the page size to decide whether the list has ended.
            Result.Success(Pair(response?.count.intOrZero(), items))
        } else {
            Result.Error(APIError(data.getError()))
        }

    /**
     * This is read on every mapping call, so a page mapped after the user's currency changes uses
     * the new name. With no user or no currency name, it falls back to an empty string.
     */
    private fun getCurrencyCode(): String = userSharedObservable.value?.currencyShortName ?: ""

    // ---------------------------------------------------------------------------
    // CU payment service calls
    // ---------------------------------------------------------------------------

    private suspend fun requestNewPlatBalanceAdjustments(
        start: String,
        end: String,
        limit: Int,
        skip: Int,
    ): ResponseData<*> = cuPaymentService.getTransactionHistory(
        body = TransactionPlatRequest(
            createdBefore = end,
            createdFrom = start,
            currencyId = userSharedObservable.value?.currencyShortName,
            language = prefs.languageCode,
            operationTypeIds = listOf(21, 22, 33, 34, 44, 54, 55, 56, 57, 27, 102, 64),
            takeCount = limit,
            skipCount = skip * limit,
        )
    )

    /**
     * Unlike the TransactionPlatRequest calls, this request sends no currency or language, and it
     * pages by a one-based page number: page index 0 becomes page 1, and index 2 becomes page 3.
     */
    private suspend fun requestNewPlatSportJackpot(
        start: String,
        end: String,
        limit: Int,
        skip: Int,
    ): ResponseData<*> = cuPaymentService.getBuyBonusTransactionHistory(
        body = OtherTransactionPlatRequest(
            top = limit,
            fromDate = start,
            toDate = end,
            page = skip + 1,
        )
    )

    /**
     * The page index is turned into a row offset here: page 2 with limit 12 gives skipCount 24.
     * This request goes to getTransactionHistoryAll, while balance adjustments use
     * getTransactionHistory.
     */
    private suspend fun requestNewPlatReferrerHistory(
        start: String,
        end: String,
        limit: Int,
        skip: Int,
    ): ResponseData<*> = cuPaymentService.getTransactionHistoryAll(
        body = TransactionPlatRequest(
            createdBefore = end,
            createdFrom = start,
            currencyId = userSharedObservable.value?.currencyShortName,
            language = prefs.languageCode,
            operationTypeIds = listOf(44),
            takeCount = limit,
            skipCount = skip * limit,
        )
    )

    /**
     * This has the same request shape and endpoint as the referrer request, and differs only in
     * its operation type id list.
     */
    private suspend fun requestNewPlatCashback(
        start: String,
        end: String,
        limit: Int,
        skip: Int,
    ): ResponseData<*> = cuPaymentService.getTransactionHistoryAll(
        body = TransactionPlatRequest(
            createdBefore = end,
            createdFrom = start,
            currencyId = userSharedObservable.value?.currencyShortName,
            language = prefs.languageCode,
            operationTypeIds = listOf(116, 117),
            takeCount = limit,
            skipCount = skip * limit,
        )
    )

    /**
     * Chooses the request and mapper for the filter's type, with bounds taken from the filter's
     * time text. Only four transaction types are handled on this path.
     */
    private suspend fun fetchNewPlatHistory(
        filter: TransactionFilterParams,
        limit: Int,
        skip: Int
    ): Result<Pair<Int, List<Any>>> {
        return when (filter.transactionType) {
            TransactionType.BalanceAdjustments ->
                mapTransactionsResponse(requestNewPlatBalanceAdjustments(filter.fromTimeText, filter.toTimeText, limit, skip))
            TransactionType.ReferrerHistory ->
                mapTransactionsResponse(requestNewPlatReferrerHistory(filter.fromTimeText, filter.toTimeText, limit, skip))
            TransactionType.Cashback ->
                mapTransactionsResponse(requestNewPlatCashback(filter.fromTimeText, filter.toTimeText, limit, skip))
            // Any other type falls to the else branch and returns an error result, which load
            // passes on as LoadResult.Error.
            TransactionType.SportJackpot ->
                mapOtherTransactionHistory(requestNewPlatSportJackpot(filter.fromTimeText, filter.toTimeText, limit, skip))
            else -> Result.Error(APIError("No Such a transaction"))
        }
    }

    // ---------------------------------------------------------------------------
    // Common calls
    // ---------------------------------------------------------------------------

    private suspend fun requestBalanceAdjustments(start: String, end: String, limit: Int, skip: Int) =
        service.getBalanceAdjustmentsHistory(start, end, skip, limit)
    /**
     * These helpers take (limit, skip), but the API methods take (skip, limit), so the order is
     * swapped here. The raw page index is passed unchanged, not multiplied by the limit.
     */
    private suspend fun requestReferrerHistory(start: String, end: String, limit: Int, skip: Int) =
        service.getReferrerHistory(start, end, skip, limit)
    private suspend fun requestCashback(start: String, end: String, limit: Int, skip: Int) =
        service.getCashbackHistory(start, end, skip, limit)
    private suspend fun requestSportJackpot(start: String, end: String, limit: Int, skip: Int) =
        service.getSportJackpotHistory(start, end, skip, limit)
    private suspend fun requestBonuses(start: String, end: String, limit: Int, skip: Int) =
        service.getGalveTra(start, end, skip, limit)
    private suspend fun requestBuyPromoSpin(start: String, end: String, limit: Int, skip: Int) =
        service.getBuyActivationHistory(start, end, skip, limit)
    private suspend fun requestCasinoJackpot(start: String, end: String, limit: Int, skip: Int) =
        service.getCasinoJackpotHistory(start, end, skip, limit)
    private suspend fun requestCasinoTax(start: String, end: String, limit: Int, skip: Int) =
        service.getCasinoTaxHistory(start, end, skip, limit)

    // CD payment calls
    private suspend fun requestDeposits(start: String, end: String, limit: Int, skip: Int) =
        cdPaymentService.getDeposits(start, end, skip, limit)
    /**
     * Pending and completed withdrawals share one endpoint and differ only in the isPending flag.
     */
    private suspend fun requestPendingWithdrawals(start: String, end: String, limit: Int, skip: Int) =
        cdPaymentService.getWithdrawalHistory(start, end, skip, limit, isPending = true)
    private suspend fun requestWithdrawals(start: String, end: String, limit: Int, skip: Int) =
        cdPaymentService.getWithdrawalHistory(start, end, skip, limit)

    /**
     * The body is expected to be a TransactionsResponse or null. On an unsuccessful response, the
     * error body text becomes the APIError message.
     */
    private fun mapCdTransactions(w: Response<*>): Result<Pair<Int, List<Any>>> =
        if (w.isSuccessful) {
            val body = w.body() as TransactionsResponse?
            val items = body?.transactions?.map { it.toTransactionHistoryItem(getCurrencyCode()) } ?: emptyList()
            Result.Success(Pair(body?.count.intOrZero(), items))
        } else Result.Error(APIError(w.errorBody()?.string()))

    /**
     * The type is passed through to each mapped item, which lets Deposit and PendingDeposit share
     * requestDeposits and still map differently.
     */
    private fun mapPaymentRequests(type: TransactionType, w: Response<*>): Result<Pair<Int, List<Any>>> =
        if (w.isSuccessful) {
            val body = w.body() as PaymentHistoryNewPlatResponse?
            val items = body?.paymentRequests?.map { it.toTypedPaymentItem(type, getCurrencyCode()) } ?: emptyList()
            Result.Success(Pair(body?.count.intOrZero(), items))
        } else Result.Error(APIError(w.errorBody()?.string()))

    private suspend fun fetchCdHistory(
        filter: TransactionFilterParams,
        limit: Int,
        skip: Int
    ): Result<Pair<Int, List<Any>>> {
        // This when has no else branch. Because it is a return expression, it must cover every
        // TransactionType, so adding a new type stops compilation until the type is handled here.
        return when (filter.transactionType) {
            // These calls use the filter's date text, while the payment types further down use its
            // time text.
            TransactionType.BalanceAdjustments ->
                mapCdTransactions(requestBalanceAdjustments(filter.fromDateText, filter.toDateText, limit, skip))
            TransactionType.ReferrerHistory ->
                mapCdTransactions(requestReferrerHistory(filter.fromDateText, filter.toDateText, limit, skip))
            TransactionType.Cashback ->
                mapCdTransactions(requestCashback(filter.fromDateText, filter.toDateText, limit, skip))
            TransactionType.SportJackpot ->
                mapCdTransactions(requestSportJackpot(filter.fromDateText, filter.toDateText, limit, skip))
            TransactionType.Bonuses ->
                mapCdTransactions(requestBonuses(filter.fromDateText, filter.toDateText, limit, skip))
            TransactionType.BuyPromoSpin ->
                mapCdTransactions(requestBuyPromoSpin(filter.fromDateText, filter.toDateText, limit, skip))
            TransactionType.CasinoJackpot ->
                mapCdTransactions(requestCasinoJackpot(filter.fromDateText, filter.toDateText, limit, skip))
            TransactionType.CasinoTax ->
                mapCdTransactions(requestCasinoTax(filter.fromDateText, filter.toDateText, limit, skip))
            TransactionType.Deposit ->
                mapPaymentRequests(TransactionType.Deposit, requestDeposits(filter.fromTimeText, filter.toTimeText, limit, skip))
            TransactionType.Withdrawal ->
                mapPaymentRequests(TransactionType.Withdrawal, requestWithdrawals(filter.fromTimeText, filter.toTimeText, limit, skip))
            TransactionType.PendingWithdrawal ->
                mapPaymentRequests(TransactionType.PendingWithdrawal, requestPendingWithdrawals(filter.fromTimeText, filter.toTimeText, limit, skip))
            TransactionType.PendingDeposit -> {
                // Within this class, fetchCdHistory is called only when IS_NEW_PLAT is true, so a
                // PendingDeposit filter ends here with NotSupportByCDException. load catches only
                // IOException and HttpException, so this exception is not turned into
                // LoadResult.Error.
                if(BuildConfigApp.IS_NEW_PLAT) throw NotSupportByCDException()
                // This sends the same request as Deposit; only the type handed to the mapper
                // differs.
                mapPaymentRequests(TransactionType.PendingDeposit, requestDeposits(filter.fromTimeText, filter.toTimeText, limit, skip))
            }
        }
    }

    // ---------------------------------------------------------------------------
    // FeedSource implementation
    // ---------------------------------------------------------------------------

    /**
     * The totals as PlayerTotalTransactionsUseCase reads them (CurrencySymbols' code, not the user's
     * currencyShortName used by the list mappers); a failed answer becomes the error result.
     */
    override suspend fun getTotalTransactions(): Result<List<TransactionHistoryEntity>> =
        try {
            // A new use case is built around service and invoked. Only APIError becomes
            // Result.Error; any other exception reaches the caller.
            Result.Success(PlayerTotalTransactionsUseCase(service)())
        } catch (e: APIError) {
            Result.Error(e)
        }

    /**
     * The factory lambda creates a new paging source on each call, which Paging needs because an
     * invalidated PagingSource cannot load again.
     */
    override suspend fun getTransactionsPager(filter: TransactionFilterParams): Pager<Int, Any> =
        Pager(
            config = PagingConfig(pageSize = 12, prefetchDistance = 12),
            pagingSourceFactory = { createHistoryPagingSource(filter) }
        )

    /**
     * The size given to the source is what reaches the API. load ignores params.loadSize, so the
     * config's page size and initial load size do not change how many rows each request asks for.
     */
    private fun createHistoryPagingSource(
        filter: TransactionFilterParams,
    ): PagingSource<Int, Any> {
        // The lambda receives (skip, limit) and hands them on in the fetch functions' (limit,
        // skip) order.
        return TransactionHistoryPagingSource(pageSize = 12) { skip, limit ->
            if(BuildConfigApp.IS_NEW_PLAT)
                // When IS_NEW_PLAT is true, the branch with the common and CD payment calls is
                // used; when it is false, the CU payment branch is used.
                fetchCdHistory(filter, limit, skip)
            else
                fetchNewPlatHistory(filter, limit, skip)
        }
    }

    // ---------------------------------------------------------------------------
    // Paging source
    // ---------------------------------------------------------------------------

    private class TransactionHistoryPagingSource(
        private val pageSize: Int,
        private val apiCall: suspend (skip: Int, limit: Int) -> Result<Pair<Int, List<Any>>>,
    ) : PagingSource<Int, Any>() {

        /**
         * Keys are page indexes starting at 0, not item offsets. Each request method converts the
         * index to whatever its API expects.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
            // The first load, or a refresh with no key, starts at page 0.
            val skip = params.key ?: 0
            return try {
                when (val result = apiCall(skip, pageSize)) {
                    is Result.Error -> LoadResult.Error(result.error)
                    is Result.Success -> {
                        val transactions = result.data.second
                        val count = result.data.first
                        // For example, with pageSize 12 and a count of 7, nextKey is null and the
                        // list ends. With a count of 12, nextKey is skip + 1, and another request
                        // follows that may come back empty.
                        val endOfPaginationReached = count == 0 || count < pageSize
                        // prevKey stops at page 0, so page 3 points back to page 2.
                        LoadResult.Page(
                            data = transactions,
                            prevKey = if (skip == 0) null else skip - 1,
                            nextKey = if (endOfPaginationReached) null else skip + 1
                        )
                    }
                }
            } catch (e: IOException) {
                // Network and HTTP failures thrown during the request become load errors that
                // Paging can show. Other exception types propagate.
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        }

        /**
         * Recovers the index of the page holding the anchor. If the closest page has prevKey 2,
         * the refresh starts at 3. On the first page, prevKey is null, so nextKey 1 minus 1 gives
         * 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
            // Without an anchor this returns null, and load then starts again from page 0.
            val anchor = state.anchorPosition ?: return null
            return state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
