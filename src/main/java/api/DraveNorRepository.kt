/*
 * Pages a user's order history and auto-bet history from the account service, and cancels auto
 * bets, for the WalletApi interface. Each public pager builder gives Paging a factory that makes a
 * fresh inner PagingSource for each generation. Those sources call the private request helpers,
 * which add the language id from shared prefs. Pages are keyed by a cursor made from the last
 * item's date plus a page-counter suffix. After a refresh, the order source can fetch everything
 * in one request sized by setRetryLimit, so that value is shared state read by load.
 */
package api

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api3.BetOrderApi
import app.format.formatIsoDateTimeZ
import app.format.toUtcDate
import app.util4.boolToInt
import com.selvetia.app.model.rest.data.response.dravenor.AutoDraveNorResponse
import com.selvetia.app.model.rest.data.response.dravenor.DraveNorResponse
import com.selvetia.app.model.rest.data.response.repeatebet.GetOrderByStatusResponse
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.exceptions.APIError
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

class DraveNorRepository(
    private val sharedPrefs: SharedPrefs,
    private val apiAccountServiceV2: BetOrderApi
) : WalletApi {

    /**
     * Size used for the single request after an order-history refresh; it stays 0 until
     * setRetryLimit is called, and setRetryLimit never sets it below 20.
     */
    private var pageSize: Int = 0
    private val sportUrl = if ("".isEmpty()) Config.sportUrlV2 else ""
    private var orderSource: OrderHistorySource? = null
    /**
     * Cancels the auto bet with the given id.
     */
    override suspend fun fetchBalance(id: Long) =
        apiAccountServiceV2.cancelOrder(Config.sportUrlV2 + "BettingMobileService/CancelAutoBet", id)

    /**
     * Calls GetOrders on sportUrl, sending onlyOpened as an int through boolToInt; the language id
     * is read from prefs on each call, so every page uses the current value.
     */
    private suspend fun requestOrders(
        token: String?,
        headerAuthorization: String?,
        startPage: Int,
        onlyOpened: Boolean,
        pageSize: Int,
    ): Response<GetOrderByStatusResponse> =
        apiAccountServiceV2.getOrdersByStatus(
            sportUrl + "AccountMobileService/GetOrders",
            sharedPrefs.languageId,
            token,
            headerAuthorization,
            startPage,
            onlyOpened.boolToInt(),
            pageSize,
        )

    /**
     * Builds the pager for the order history
     *
     * @param token Current token
     */
    override suspend fun placeBet(
        token: String?,
        headerAuthorization: String?,
        startPage: Int,
        onlyOpened: Boolean
    ): Pager<String, DraveNorResponse> =
        Pager(config = PagingConfig(pageSize = OrderHistoryPageSize)) {
            // Pager calls this for each new generation, including after invalidation, so each
            // generation gets its own source with counters starting at 0.
            newOrderSource(token, headerAuthorization, startPage, onlyOpened)
        }

    private fun newOrderSource(token: String?, headerAuthorization: String?, startPage: Int, onlyOpened: Boolean): PagingSource<String, DraveNorResponse> =
        OrderHistorySource(token, headerAuthorization, startPage, onlyOpened).also {
            orderSource = it
        }

    /**
     * Unlike requestOrders, this always uses Config.sportUrlV2 and sends no onlyOpened flag.
     */
    private suspend fun requestAutoDraveNor(
        token: String?,
        headerAuthorization: String?,
        startPage: Int,
        pageSize: Int,
    ): Response<List<AutoDraveNorResponse>> =
        apiAccountServiceV2.getAutoDraveNor(
            Config.sportUrlV2 + "AccountMobileService/GetAutoDraveNor",
            sharedPrefs.languageId,
            token,
            headerAuthorization,
            startPage,
            pageSize,
        )

    /**
     * Builds the pager for the auto bet history
     *
     * @param token Current token
     */
    override suspend fun cancelBet(
        token: String?,
        headerAuthorization: String?,
        startPage: Int
    ): Pager<String, AutoDraveNorResponse> =
        Pager(config = PagingConfig(pageSize = OrderHistoryPageSize)) {
            newAutoBetSource(token, headerAuthorization, startPage)
        }

    private fun newAutoBetSource(token: String?, headerAuthorization: String?, startPage: Int): PagingSource<String, AutoDraveNorResponse> =
        AutoDraveNorSource(token, headerAuthorization, startPage)

    /**
     * Example: a limit of 5 gives 20 and a limit of 60 gives 60; the value only affects
     * order-history loads made after getRefreshKey has run.
     */
    override fun setRetryLimit(limit: Int) {
        pageSize = if (limit < OrderHistoryPageSize) OrderHistoryPageSize else limit
    }

    private inner class OrderHistorySource(
        private val token: String?,
        private val headerAuthorization: String?,
        private val startPage: Int,
        private val onlyOpened: Boolean,
    ) : PagingSource<String, DraveNorResponse>() {

        /**
         * Counter appended to each next key and stripped from the incoming key, so it has to equal
         * the value used when that key was built.
         */
        private var pageIndex = 0
        /**
         * Value that pageIndex returns to on a refresh load; nothing here changes it from 0.
         */
        private var firstPageIndex = 0
        /**
         * Set by getRefreshKey and cleared once the next load ends, on success or on any of the
         * failure paths.
         */
        private var skipInitialRefreshPage = false

        override suspend fun load(params: LoadParams<String>): LoadResult<String, DraveNorResponse> =
            try {
                // After a refresh, reload everything loaded so far in one request
                val currentPageSize = if (skipInitialRefreshPage) {
                    pageSize
                } else {
                    OrderHistoryPageSize
                }.also {
                    if (skipInitialRefreshPage) {
                        // Restarts the counter so the key suffixes built from this load start
                        // over.
                        pageIndex = firstPageIndex
                    }
                }
                val keyHeaderAuthorization =
                    if (params.key != null)
                        // Example: the key "<date>_3" arrives while pageIndex is 3, so "_3" is
                        // removed and the bare date goes out in the header-authorization argument;
                        // with no key, the constructor's headerAuthorization is used.
                        params.key!!.removeSuffix("_$pageIndex")
                    else headerAuthorization

                // startPage is the same on every load, so the position in the history comes only
                // from the key.
                val response =
                    requestOrders(
                        token,
                        keyHeaderAuthorization,
                        startPage,
                        onlyOpened,
                        currentPageSize,
                    )

                // Advanced before success is known; the suffix of the next key built below uses
                // this new value.
                pageIndex += 1

                if (response.isSuccessful) {
                    val list = response.body()?.value ?: listOf()
                    if (skipInitialRefreshPage) {
                        // Undoes the increment above for a refresh load, for example 0 becomes 1
                        // at the increment and goes back to 0 here, so the following key ends in
                        // "_0".
                        pageIndex = firstPageIndex
                        skipInitialRefreshPage = false
                    }
                    val nextCursor: String? = if (list.isNotEmpty()) {
                        // A next key is made only when the page holds at least 20 items; a page
                        // with fewer items, even from a larger refresh request, ends paging.
                        if (OrderHistoryPageSize <= list.size) {
                            // The cursor is the last item's dateTime converted to UTC and written
                            // as an ISO timestamp, followed by "_" and the counter.
                            list.lastOrNull()?.dateTime?.toUtcDate()
                                .run {
                                    // Create end point
                                    formatIsoDateTimeZ(this) + "_$pageIndex"
                                }
                        } else null
                    } else null

                    // prevKey is always null, so paging only moves forward.
                    LoadResult.Page(
                        data = list,
                        prevKey = null,
                        nextKey = nextCursor,
                    )
                } else {
                    // Clearing the flag on every failure path means a retry asks for the default
                    // 20 items instead of pageSize.
                    skipInitialRefreshPage = false
                    LoadResult.Error(APIError(response.errorBody()?.string()))
                }
            } catch (ex: IOException) {
                skipInitialRefreshPage = false
                LoadResult.Error(ex)
            } catch (ex: HttpException) {
                skipInitialRefreshPage = false
                LoadResult.Error(ex)
            }

        /**
         * Returns null so the refresh starts with no key, and flags that the next load should
         * fetch pageSize items in one request.
         */
        override fun getRefreshKey(state: PagingState<String, DraveNorResponse>): String? {
            skipInitialRefreshPage = true
            return null
        }
    }

    /**
     * Uses the same cursor scheme as OrderHistorySource but has no refresh path: every load asks
     * for 20 items and getRefreshKey returns null.
     */
    private inner class AutoDraveNorSource(
        private val token: String?,
        private val headerAuthorization: String?,
        private val startPage: Int,
    ) : PagingSource<String, AutoDraveNorResponse>() {

        private var pageIndex = 0

        override fun getRefreshKey(state: PagingState<String, AutoDraveNorResponse>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, AutoDraveNorResponse> =
            try {
                val keyHeaderAuthorization =
                    if (params.key != null)
                        params.key!!.removeSuffix("_$pageIndex")
                    else headerAuthorization

                val response =
                    requestAutoDraveNor(
                        token,
                        keyHeaderAuthorization,
                        startPage,
                        OrderHistoryPageSize,
                    )

                pageIndex += 1

                if (response.isSuccessful) {
                    // The response body is the list itself, so a null body gives an empty page
                    // with no next key.
                    val list = response.body() ?: listOf()
                    val nextCursor: String? = if (list.isNotEmpty()) {
                        if (OrderHistoryPageSize <= list.size) {
                            list.lastOrNull()?.dateTime?.toUtcDate()
                                .run {
                                    // Create end point
                                    formatIsoDateTimeZ(this) + "_${pageIndex}"
                                }
                        } else null
                    } else null

                    LoadResult.Page(
                        data = list,
                        prevKey = null,
                        nextKey = nextCursor,
                    )
                } else {
                    LoadResult.Error(APIError(response.errorBody()?.string()))
                }
            } catch (ex: IOException) {
                LoadResult.Error(ex)
            } catch (ex: HttpException) {
                LoadResult.Error(ex)
            }
    }

    companion object {
        private const val OrderHistoryPageSize = 20
    }
}
