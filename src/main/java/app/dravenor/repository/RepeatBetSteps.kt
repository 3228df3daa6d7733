package app.dravenor.repository

import app.dravenor.mapper.fromRepeatBet
import com.selvetia.app.model.rest.data.request.bet.GetOfferMarketsPayload
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.bet.GetOfferMarketsResponse
import com.selvetia.app.model.rest.data.response.obroVik.BookedStakeResponse
import com.selvetia.app.model.rest.data.response.obroVik.GetCouponByBookingNumberResponse
import com.selvetia.app.model.rest.data.response.repeatebet.RepeatBetResponse
import com.selvetia.app.model.rest.data.response.repeatebet.SimilarStakes
import kotlinx.coroutines.flow.FlowCollector

/** What RepeatBetRepository's flow emits: loading first, then an error or the RepeatBetResult. */
sealed interface RepeatBetState {
    object Loading : RepeatBetState

    data class Error(val message: String?) : RepeatBetState
}

fun loadingState(): RepeatBetState = RepeatBetState.Loading

fun errorState(message: String?): RepeatBetState = RepeatBetState.Error(message)

/** Thrown for a successful answer that can't be used; the view model's catchNetworkError ends the loading. */
class ErrorResponseException(msg: String) : Exception(msg)

fun emptyObjectDataExceptionMessage() = "Empty response object"

/** Calls onSuccess with the data of a successful answer, otherwise onError with its error message. */
inline fun <T> ResponseData<T>.handleResponse(onSuccess: (T?) -> Unit, onError: (String?) -> Unit) =
    if (isSuccess) onSuccess(data) else onError(errorMessage)

/** The booked coupon's stakes. */
class BookedCouponEntries(val entries: List<BookedStakeResponse>)

fun processRepeatBetResponse(response: GetCouponByBookingNumberResponse?) =
    BookedCouponEntries(response?.stakesList.orEmpty())

fun RepeatBetResponse.isSingleBet() = betType == 1

/** The bet's stakes as offer-market requests. */
fun RepeatBetResponse.toOfferFormat() = stakesList.orEmpty().map { GetOfferMarketsPayload(it.eventId, it.stakeId) }

/** A single bet is repeated with those of its stakes that are still offered. */
suspend fun FlowCollector<RepeatBetState>.processSingleBetSuccess(
    bet: RepeatBetResponse, similarStakes: SimilarStakes?, offers: List<GetOfferMarketsResponse?>,
) {
    val offered = offers.mapNotNull { it?.stakeId }.toSet()
    emit(RepeatBetResult(bet.fromRepeatBet().couponStakeEntity.filterNotNull().filter { it.stakeId in offered }))
}

suspend fun FlowCollector<RepeatBetState>.processBetListSuccess(bet: RepeatBetResponse, isDecimalOdds: Boolean) {
    emit(RepeatBetResult(bet.fromRepeatBet().couponStakeEntity.filterNotNull()))
}
