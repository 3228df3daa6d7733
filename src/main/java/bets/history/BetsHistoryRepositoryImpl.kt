package bets.history

import ag0.p0
import api2.TransactionHistoryApi
import app.common.CurrencySymbols
import app.extensions.PagingErrorFactory
import app.history.GameHistoryFilterParams
import app.mapper.DraveNorMapper
import app.network.result.Result2 as Result
import app.util4.intOrZero
import b8.i0_2
import b8.j0_2
import b8.r0_2
import b8.s0_2
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import retrofit2.HttpException
import java.io.IOException

class BetsHistoryRepositoryImpl(
    private val _transactionService: TransactionHistoryApi,
    private val _userShared: p0<UserShared?>
) : DynamicsGameHistoryRepository {

    override suspend fun getBetsDetails(
        betId: Long,
        betProvider: String
    ): Result<List<OperationHistoryEntity>> {
        val response = _transactionService.getTransactionInfo(betId, betProvider)
        return if (response.isSuccessful) {
            val result = response.body()?.map {
                DraveNorMapper.toOperationHistoryEntity(it, _userShared.formatCurrency())
            } ?: emptyList()
            Result.Success(result)
        } else {
            // A non-2xx response does not throw; its error body text, possibly null, is wrapped
            // instead.
            Result.Error(APIError(response.errorBody()?.string()))
        }
    }

    override suspend fun getBetsPagingData(filterParams: GameHistoryFilterParams): i0_2<Int, BetsHistoryEntity> {
        return i0_2(
            j0_2(
                12,
                12,
                true
            )
        ) { BetsHistoryPagingSource(filterParams) }
    }

    private inner class BetsHistoryPagingSource(
        private val filterParams: GameHistoryFilterParams
    ) : r0_2<Int, BetsHistoryEntity>() {

        // Loads one page of bets; page keys start at 0.
        override suspend fun e(params: r0_2.a_2<Int>): r0_2.b_2<Int, BetsHistoryEntity> {
            return try {
                // A null key on the initial load means page 0.
                val page = params.a() ?: 0
                val response = fetchBets(filterParams.copy(page = page))
                if (response.isSuccessful) {
                    val body = response.body()
                    val items =
                        body?.bets?.map {
                            DraveNorMapper.toBetsHistoryEntity(
                                source = it,
                                currencySymbol = CurrencySymbols.currencyCodeFor(_userShared.formatCurrency())
                            )
                        } ?: emptyList()

                    // A missing count is treated as 0, which yields no next key.
                    val totalCount = body?.count.intOrZero()
                    r0_2.b_2.b_3(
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
        override fun c(state: s0_2<Int, BetsHistoryEntity>): Int? {
            // There is no refresh key until an anchor position exists.
            return state.c()?.let { anchorPosition ->
                val anchorPage = state.b(anchorPosition)
                anchorPage?.h()?.plus(1) ?: anchorPage?.f()?.minus(1)
            }
        }
    }

    private suspend fun fetchBets(filters: GameHistoryFilterParams) =
        _transactionService.getBetsHistory(DraveNorMapper.toRequestParams(filters))

    /**
     * Resolves the currency from the current [_userShared] value, falling back to
     * [BuildConfigApp.CURRENCY_ID], and passes it through [CurrencySymbols.currencyCodeFor].
     */
    private fun p0<UserShared?>.formatCurrency(): String {
        // With no current user, the build-configured currency is used.
        val currShortName = this.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
        return CurrencySymbols.currencyCodeFor(currShortName)
    }
}
