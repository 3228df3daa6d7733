/*
 * Builds a repeat-bet flow that emits a loading state and then chains up to three API calls, each
 * started only inside the previous call's success handler. The coupon list for the booking number
 * is checked first; only a non-empty result leads to fetching the coupon by bet number, and a
 * single bet then also needs its offer markets. A failed call emits an error state, and nothing
 * after it runs.
 */
package app.dravenor.repository

import api.CouponApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RepeatBetRepository(
    private val repeatBetRepository: CouponApi
) : RepeatBetUseCase
{
    override fun getRepeatBet(bookingNumber: Int, betNumber: Long, isEuroOdds: Boolean): Flow<*> = flow()
    {
        emit(loadingState())

        // If processRepeatBetResponse yields no entries, nothing more is emitted after the loading
        // state.
        repeatBetRepository.getCouponList(bookingNumber).handleResponse(
            onSuccess = { response ->
                val successModel = processRepeatBetResponse(response)
                if (successModel.entries.isNotEmpty())
                {
                    // A null coupon body is thrown as ErrorResponseException instead of being
                    // emitted through errorState.
                    repeatBetRepository.getCouponByBetNumber(betNumber).handleResponse(
                        onSuccess = { data ->
                            val betListData = data
                                ?: throw ErrorResponseException(msg = emptyObjectDataExceptionMessage())
                            if (betListData.isSingleBet())
                            {
                                // Null or empty offer markets also throw; the non-single branch
                                // passes the inverse of isEuroOdds to processBetListSuccess, so
                                // true arrives there as false.
                                repeatBetRepository.getOfferMarketsList(betListData.toOfferFormat()).handleResponse(
                                    onSuccess = { offerDetails ->
                                        if (offerDetails.isNullOrEmpty()) throw ErrorResponseException("Offer Markets are empty")
                                        processSingleBetSuccess(betListData, null, offerDetails)
                                    },
                                    onError = { errorResponse ->
                                        emit(errorState(errorResponse))
                                    }
                                )
                            }
                            else processBetListSuccess(betListData, !isEuroOdds)
                        },
                        onError = { errorResponse ->
                            emit(errorState(errorResponse))
                        }
                    )
                }
            },
            onError = { errorMessage ->
                emit(errorState(errorMessage))
            }
        )
    }
}
