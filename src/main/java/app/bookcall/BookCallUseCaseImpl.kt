/*
 * Builds a call request from a chosen date and time range: the range's hours are set on the given
 * calendar to form start and end timestamps, which go to ClientApi in a cold flow that emits a
 * translated confirmation on success and throws APIError otherwise.
 */
package app.bookcall

import app.api2.ClientApi
import app.contact.SelriTiaData
import app.format.formatCalendarIso
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.selritia.CreateCallPayload
import app.util4.parseIntOrZero
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BookCallUseCaseImpl(
    private val platClientService: ClientApi
) : BookCallFlow {

    override suspend fun selriTia(params: SelriTiaData): Flow<String> {
        val calendar: Calendar = params.date
        // The chosen time is a range of two "hour:minute" parts separated by an en dash.
        val timeParts = params.chosenTime?.name
            .orEmpty()
            .split("–")
        // Minutes and seconds are zeroed, so "9:30–11:00" gives a start of 9:00 and an end of
        // 11:00.
        calendar.apply {
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.HOUR_OF_DAY, timeParts.firstOrNull()?.split(":")?.firstOrNull().parseIntOrZero())
        }
        val startTime = calendar.formatCalendarIso()
        // Without an en dash, the first and last parts are the same, so start equals end.
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, timeParts.lastOrNull()?.split(":")?.firstOrNull().parseIntOrZero())
        }
        val endTime = calendar.formatCalendarIso()

        // The timestamps are fixed here, while the request is sent again on each collection.
        return flow {
            platClientService.createCallRequest(
                CreateCallPayload(
                    callTimeFrom = startTime,
                    callTimeTo = endTime,
                    reason = params.body,
                    mobileNumber = params.mobileNumber
                )
            ).also {
                if (it.isSuccess()) {
                    emit(TranslationsPrefService.account.successfulCallback)
                } else throw APIError(it.getError())
            }
        }
    }
}
