/*
 * Serves payment receipts, cancellations and paged payment history, choosing the backend by
 * BuildConfigApp.IS_NEW_PLAT, except receipts, which always use the newer service. History goes
 * through a Paging 3 Pager whose factory builds an inner PagingSource. That source turns page keys
 * into service calls through fetchPage, gets a mapped PaymentMainHistoryEntity back and decides
 * the next key. Failures come back as Result2.Error or LoadResult.Error instead of being thrown.
 */
package app.data

import app.api2.PaymentApi
import app.mapper.toPaymentHistoryPage
import app.mapper.toPaymentHistoryResult
import app.network.result.Result2
import api2.PaymentHistoryApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.transactions2.TransactionItemEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.payment.CancelPaymentRequest
import com.telbelia.universalapi.data.request.payment.PaymentHistoryRequest
import java.io.IOException
import payment.PaymentFilterParams
import payment.PaymentMainHistoryEntity
import retrofit2.HttpException

/**
 * Used both as the request size and as the threshold that marks a short, final page.
 */
private const val PAYMENT_HISTORY_PAGE_SIZE = 12
private const val DEFAULT_PAGE_INDEX = 0

class PaymentRepositoryImpl(
	private val _paymentService: PaymentApi,
	private val _newPlatPaymentService: PaymentHistoryApi,
) : LongIdRepository {

	override suspend fun getPaymentReceipt(paymentId: Long): Result2<String> {
		val response = _newPlatPaymentService.getPaymentReceipt(paymentId)

		val data = response.body()
		// A successful response with a null body counts as an error, and a missing image becomes
		// an empty string.
		return if (response.isSuccessful && data != null) {
			Result2.Success(data.image.orEmpty())
		} else {
			Result2.Error(APIError(response.errorBody()?.string()))
		}
	}

	override suspend fun cancelPayment(paymentId: Long): Result2<Long> {
		return if (!BuildConfigApp.IS_NEW_PLAT) {
			val response = _paymentService.cancelPaymentRequest(
				body = CancelPaymentRequest(
					requestId = paymentId,
				)
			)
			val data = response.data
			if (response.isSuccess() && data != null) {
				Result2.Success(data.paymentSystemId)
			} else {
				Result2.Error(APIError(response.getError()))
			}
		} else {
			val response = _newPlatPaymentService.cancelWithdrawals(paymentId)
			if (response.isSuccessful) {
				// The newer call yields no id, so success carries a fixed -1 and not data from the
				// response.
				Result2.Success(-1)
			} else {
				Result2.Error(APIError(response.errorBody()?.string()))
			}
		}
	}

	override suspend fun getPaymentHistory(filter: PaymentFilterParams): Pager<Int, TransactionItemEntity> {
		return Pager(PagingConfig(
			pageSize = PAYMENT_HISTORY_PAGE_SIZE,
			prefetchDistance = PAYMENT_HISTORY_PAGE_SIZE
		)
		) {
			// The factory runs again on each invalidation, so every generation gets a new source
			// over the same filter.
			PaymentHistoryPagingSource(pageSize = PAYMENT_HISTORY_PAGE_SIZE, requestParams = filter)
		}
	}

	private inner class PaymentHistoryPagingSource(
		private val pageSize: Int,
		private val requestParams: PaymentFilterParams,
	) : PagingSource<Int, TransactionItemEntity>() {
		override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionItemEntity> {
			return try {
				// A null key means the initial load, which starts at page 0.
				val page = params.key ?: DEFAULT_PAGE_INDEX
				val response = fetchPage(
					page = page,
					pageSize = pageSize,
					params = requestParams
				)

				if (response.isSuccess) {
					val responseSize = response.count
					val paymentHistoryList = response.list.orEmpty().filterIsInstance<TransactionItemEntity>()
					// With page size 12, a count of 12, hasNext true and a non-empty list give
					// nextKey page + 1. A count of 7, no items or hasNext false end paging.
					val requestSize = responseSize == 0 || responseSize < PAYMENT_HISTORY_PAGE_SIZE
					val endOfPaginationReached = paymentHistoryList.isEmpty() || !response.hasNext || requestSize
					LoadResult.Page(
						data = paymentHistoryList,
						prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1,
						nextKey = if (endOfPaginationReached) null else page + 1
					)
				} else {
					LoadResult.Error(APIError(response.error))
				}
			} catch (e: IOException) {
				// Only these two exception types become LoadResult.Error, and any other exception
				// propagates out of load.
				LoadResult.Error(e)
			} catch (e: HttpException) {
				LoadResult.Error(e)
			}
		}

		/**
		 * Reloads around the anchor. A neighbour with prevKey 1 yields 2, the first page (prevKey
		 * null, nextKey 1) yields 0, and a null result reloads from page 0.
		 */
		override fun getRefreshKey(state: PagingState<Int, TransactionItemEntity>): Int? {
			return state.anchorPosition?.let { anchorPosition ->
				state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
					?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
			}
		}

		private suspend fun fetchPage(
			page: Int,
			pageSize: Int,
			params: PaymentFilterParams,
		): PaymentMainHistoryEntity {
			return if (BuildConfigApp.IS_NEW_PLAT) {
				// Deposit goes to getDeposits. Every other type is fetched as withdrawals, the pending
				// ones only when withdrawalType says so.
				if (params.type.ordinal == PaymentHistoryType.Deposit.ordinal) {
					val response = _newPlatPaymentService.getDeposits(
						fromDate = params.formatFromDate(),
						toDate = params.formatToDate(),
						page = page,
						takeCount = pageSize,
					)

					response.toPaymentHistoryResult(requestParams.type)
				} else {
					val response = _newPlatPaymentService.getWithdrawalHistory(
						fromDate = params.formatFromDate(),
						toDate = params.formatToDate(),
						page = page,
						takeCount = pageSize,
						isPending = params.withdrawalType.type,
					)

					response.toPaymentHistoryResult(requestParams.type)
				}
			} else {
				// The legacy request pages by offset, so page 2 skips 2 × 12 = 24 records, and the
				// type is sent as its enum ordinal.
				val request = PaymentHistoryRequest(
					type = params.type.ordinal,
					createdFrom = params.formatFromDate(),
					createdBefore = params.formatToDate(),
					takeCount = pageSize,
					skipCount = page * pageSize,
				)
				val response = _paymentService.getPaymentRequests(request)
				response.toPaymentHistoryPage(requestParams.type)
			}
		}
	}
}
