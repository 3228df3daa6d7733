package app.data

import app.api2.PaymentApi
import app.mapper.PaymentHistoryMapper
import app.network.result.Result2
import app.util4.toIntOrZero
import api2.PaymentHistoryApi
import b8.Pager
import b8.PagingConfig
import b8.PagingSource
import b8.PagingState
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.payment.CancelPaymentRequest
import com.telbelia.universalapi.data.request.payment.PaymentHistoryRequest
import java.io.IOException
import payment.PaymentFilterParams
import payment.PaymentHistoryItem
import payment.PaymentMainHistoryEntity
import retrofit2.HttpException

private const val PAYMENT_HISTORY_PAGE_SIZE = 12
private const val DEFAULT_PAGE_INDEX = 0

class PaymentRepositoryImpl(
	private val _paymentService: PaymentApi,
	private val _newPlatPaymentService: PaymentHistoryApi,
) : LongIdRepository {

	override suspend fun getPaymentReceipt(paymentId: Long): Result2<String> {
		val response = _newPlatPaymentService.getPaymentReceipt(paymentId)

		val data = response.body()
		// A successful response with no body is still reported as an error. A missing image
		// becomes an empty string.
		return if (response.isSuccessful && data != null) {
			Result2.Success(data.image.orEmpty())
		} else {
			Result2.Error(APIError(response.d().toString()))
		}
	}

	override suspend fun cancelPayment(paymentId: Long): Result2<Long> {
		return if (!BuildConfigApp.IS_NEW_PLAT) {
			val response = _paymentService.cancelPaymentRequest(
				body = CancelPaymentRequest(
					id = paymentId,
				)
			)
			val data = response.data
			if (response.isSuccess && data != null) {
				Result2.Success(data.paymentSystemId)
			} else {
				Result2.Error(APIError(response.error))
			}
		} else {
			val response = _newPlatPaymentService.cancelWithdrawals(paymentId)
			if (response.isSuccessful) {
				// The new-platform cancel returns no payment system id, so success is reported as
				// -1.
				Result2.Success(-1)
			} else {
				Result2.Error(APIError(response.d().toString()))
			}
		}
	}

	override suspend fun getPaymentHistory(filter: PaymentFilterParams): Pager<Int, PaymentHistoryItem> {
		// Prefetch distance equals the page size, so the next load starts when one full page of 12
		// items remains unseen.
		return Pager(PagingConfig(
			pageSize = PAYMENT_HISTORY_PAGE_SIZE,
			prefetchDistance = PAYMENT_HISTORY_PAGE_SIZE
		)
		) {
			// The factory builds a new source on each call, because a pager needs a fresh one
			// after every invalidation.
			PaymentHistoryPagingSource(pageSize = PAYMENT_HISTORY_PAGE_SIZE, requestParams = filter)
		}
	}

	private inner class PaymentHistoryPagingSource(
		private val pageSize: Int,
		private val requestParams: PaymentFilterParams,
	) : PagingSource<Int, PaymentHistoryItem>() {
		override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentHistoryItem> {
			return try {
				// Pages are zero-based. The first load has no key and starts at page 0.
				val page = params.key ?: DEFAULT_PAGE_INDEX
				val response = fetchPage(
					page = page,
					pageSize = pageSize,
					params = requestParams
				)

				if (response.isSuccess) {
					val responseSize = response.count.toIntOrZero()
					val paymentHistoryList = response.list.orEmpty()
					// A zero count, or one below the page size (for example 7 against 12), ends
					// paging whatever hasNext says.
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
				LoadResult.Error(e)
			} catch (e: HttpException) {
				LoadResult.Error(e)
			}
		}

		override fun getRefreshKey(state: PagingState<Int, PaymentHistoryItem>): Int? {
			// A refresh restarts next to the page closest to the anchor position. With no anchor,
			// null leaves the choice of initial key to paging.
			return state.anchorPosition?.let { anchorPosition ->
				state.closestPageToPosition(anchorPosition)?.h()?.plus(1)
					?: state.closestPageToPosition(anchorPosition)?.f()?.minus(1)
			}
		}

		private suspend fun fetchPage(
			page: Int,
			pageSize: Int,
			params: PaymentFilterParams,
		): PaymentMainHistoryEntity {
			return if (BuildConfigApp.IS_NEW_PLAT) {
				// Deposit goes to getDeposits. Every other type is fetched as withdrawals filtered
				// by withdrawalType.
				if (params.paymentType.ordinal == PaymentHistoryType.Deposit.ordinal) {
					val response = _newPlatPaymentService.getDeposits(
						fromDate = params.formatFromDate(),
						toDate = params.formatToDate(),
						page = page,
						pageSize = pageSize,
					)

					PaymentHistoryMapper.toPaymentHistoryResult(response, requestParams.paymentType)
				} else {
					val response = _newPlatPaymentService.getWithdrawals(
						fromDate = params.formatFromDate(),
						toDate = params.formatToDate(),
						page = page,
						pageSize = pageSize,
						type = params.withdrawalType.type,
					)

					PaymentHistoryMapper.toPaymentHistoryResult(response, requestParams.paymentType)
				}
			} else {
				val request = PaymentHistoryRequest(
					paymentTypeOrdinal = params.paymentType.ordinal,
					fromDate = params.formatToDate(),
					toDate = params.formatFromDate(),
					pageSize = pageSize,
					page = page,
				)
				val response = _paymentService.getPaymentRequests(request)
				PaymentHistoryMapper.toPaymentHistoryPage(response, requestParams.paymentType)
			}
		}
	}
}
