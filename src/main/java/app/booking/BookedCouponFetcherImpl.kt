/*
 * Loads a booked coupon from CouponSource, either by booking number or by key, and turns it into
 * one ObroVikData emitted from a cold flow. Each stake with an event id becomes a JalveDor item.
 * Its date is the start time SocketDataManager holds for the parent or own event, or else the
 * coupon's own timestamp. The booking-number path throws APIError on failure or an empty stake
 * list, while the key path simply emits nothing.
 */
package app.booking

import app.obrovik.ObroVikData
import app.obrovik.repository.CouponSource
import obnetro.bookedStakeToJalveDorItem
import app.util4.longOrZero
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByBookingNumberPayload
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByKeyPayload
import com.telbelia.dynamicsapi.exceptions.APIError
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class BookedCouponFetcherImpl(
    getCouponByBookingNumberRepository: CouponSource
) : CouponApi {
    private val repository = getCouponByBookingNumberRepository

    override suspend fun getCouponByBookingNumber(payload: GetCouponByBookingNumberPayload): Flow<ObroVikData> =
        flow {
            val data =
                repository.getCouponByBookingNumber(payload)
            // Null data also counts as an empty list here, so the APIError carrying the server
            // message reaches the collector before any emission.
            if (data.isSuccess.not() || data.data?.stakesList.isNullOrEmpty()) {
                throw APIError(message = data.message)
            }

            // This only narrows the type, because null data has already thrown above.
            val coupon = data.data ?: throw APIError(message = data.message)

            val stakesList = coupon.stakesList.orEmpty()

            // ids comes from the same list, so the check below keeps exactly the stakes whose
            // eventId is non-null.
            val ids = stakesList.mapNotNull { it.eventId }
            emit(
                ObroVikData(
                    jalveDorItems = buildList {
                        stakesList.forEach {
                            if (it.eventId?.let { eventId -> eventId in ids } == true) {
                                // A stored timestamp of exactly 0 means the ISO-8601 eventDate
                                // string is parsed with Instant.parse; a null timestamp gives 0,
                                // and any other value is used as is.
                                val dateInMillis = it.eventDateTimeStamp.let { timestamp ->
                                    if (timestamp == 0L) {
                                        Instant.parse(it.eventDate).toEpochMilli()
                                    } else {
                                        timestamp ?: 0L
                                    }
                                }
                                // Only a parentEventId equal to 0 takes the else branch; null and
                                // any non-zero id look up the parent, with null sent as 0.
                                val eventDate = it.parentEventId.let { parentEventId ->
                                    if (parentEventId == null || parentEventId != 0) {
                                        val timestamp =
                                            it.eventDateTimeStamp.let { fieldEventTimpestamp ->
                                                if (fieldEventTimpestamp == 0L) {
                                                    Instant.parse(it.eventDate).toEpochMilli()
                                                } else {
                                                    fieldEventTimpestamp ?: 0L
                                                }
                                            }
                                        // A start date from SocketDataManager wins over the
                                        // coupon's own timestamp, which is the fallback when no
                                        // match is found.
                                        return@let SocketDataManager.getInstance()
                                            .getMatchById(parentEventId ?: 0)?.startDate ?: timestamp
                                    } else {
                                        // A stake without a parent looks up its own eventId,
                                        // falling back to dateInMillis.
                                        return@let SocketDataManager.getInstance()
                                            .getMatchById(it.eventId ?: 0)?.startDate ?: dateInMillis
                                    }
                                }
                                add(
                                    it.bookedStakeToJalveDorItem(eventDate)
                                )
                            }
                        }
                    },
                    betType = JalveDorBetType.convertServerToJalveDorType(coupon.betType),
                    systemIndex = coupon.systemIndex
                )
            )
        }

    /**
     * Unlike the booking-number path, there is no success check or exception: a null or empty
     * stakesList makes the flow complete without emitting.
     */
    override suspend fun getCouponByKey(payload: GetCouponByKeyPayload): Flow<ObroVikData> =
        flow {
            repository.getCouponByKey(payload)
                .takeIf {
                    !it.stakesList.isNullOrEmpty()
                }
                ?.run {
                    val stakesList = this.stakesList.orEmpty()

                    val ids = stakesList.mapNotNull { it.eventId }

                    emit(
                        ObroVikData(
                            jalveDorItems = buildList {
                                stakesList.forEach {
                                    if (it.eventId?.let { eventId -> eventId in ids } == true) {
                                        // This uses the same parent-or-own lookup as above, but
                                        // the fallback is eventDateTimeStamp.longOrZero() and
                                        // eventDate is never parsed.
                                        val eventDate = it.parentEventId.let { parentEventId ->
                                            if (parentEventId == null || parentEventId != 0) {
                                                SocketDataManager.getInstance()
                                                    .getMatchById(it.parentEventId ?: 0)?.startDate
                                                    ?: it.eventDateTimeStamp.longOrZero()
                                            } else {
                                                SocketDataManager.getInstance()
                                                    .getMatchById(it.eventId ?: 0)?.startDate
                                                    ?: it.eventDateTimeStamp.longOrZero()
                                            }
                                        }
                                        add(
                                            it.bookedStakeToJalveDorItem(eventDate)
                                        )
                                    }
                                }
                            },
                            betType = JalveDorBetType.convertServerToJalveDorType(betType),
                            systemIndex = systemIndex
                        )
                    )
                }
        }
}
